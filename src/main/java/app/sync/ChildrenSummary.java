/*
 * Immutable node with children: withChild copies the sorted map into a new instance, so existing
 * summaries never change, and the priority is kept beside the map rather than in it.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A node that holds children, sorted by key, and a priority. */
public final class ChildrenSummary implements Summary {
  public static final ChildrenSummary EMPTY =
      new ChildrenSummary(new TreeMap<>(), EmptySummary.INSTANCE);

  private final TreeMap<ChildKey, Summary> children;
  private final Summary priority;

  private ChildrenSummary(TreeMap<ChildKey, Summary> children, Summary priority) {
    this.children = children;
    this.priority = priority;
  }

  @Override
  public boolean isEmpty() {
    // Only children count, so a node that holds nothing but a priority still reports empty.
    return children.isEmpty();
  }

  @Override
  public Summary getPriority() {
    return priority;
  }

  @Override
  public Summary getChild(ChildKey key) {
    if (key.equals(ChildKey.PRIORITY)) {
      return priority;
    }
    Summary child = children.get(key);
    return child != null ? child : EmptySummary.INSTANCE;
  }

  @Override
  public Summary withChild(ChildKey key, Summary child) {
    if (key.equals(ChildKey.PRIORITY)) {
      // The children map is shared here, not copied, since no instance ever changes its own map.
      return new ChildrenSummary(children, child);
    }
    TreeMap<ChildKey, Summary> copy = new TreeMap<>(children);
    // Dropping empty children keeps isEmpty true when no real child is left; for example,
    // EMPTY.withChild(a, EmptySummary.INSTANCE) has no entries.
    if (child.isEmpty()) {
      copy.remove(key);
    } else {
      copy.put(key, child);
    }
    return new ChildrenSummary(copy, priority);
  }

  @Override
  public Iterator<Item> iterator() {
    // Items are copied in key order, so removing through the iterator never touches the map.
    List<Item> items = new ArrayList<>(children.size());
    for (Map.Entry<ChildKey, Summary> e : children.entrySet()) {
      items.add(new Item(e.getKey(), e.getValue()));
    }
    return items.iterator();
  }
}
