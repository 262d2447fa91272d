/*
 * Base for leaf nodes: subclasses supply the value, the ordering and the hash text, while this
 * class fixes the tree behaviour. A leaf is never empty, has no children, and turns into a
 * ChildrenSummary when a non-priority child is added.
 */
package app.sync;

import java.util.Collections;
import java.util.Iterator;

/** A leaf value with a priority. It has no children. */
public abstract class Node implements Summary {
  public final Summary priority;

  protected Node(Summary priority) {
    this.priority = priority;
  }

  /** Orders nodes of different kinds. */
  public abstract int kindCode();

  /** Orders this against another node of the same kind. */
  public abstract int compareSameKind(Node other);

  public abstract Object getValue();

  public abstract String hashString(Summary.HashVersion version);

  /** Returns a node with this value and the given priority summary. */
  public abstract Summary withChildren(Summary priority);

  /** The start of hashString: empty without a priority, else the priority's hash. */
  public String hashPrefix(Summary.HashVersion version) {
    if (priority.isEmpty()) {
      return "";
    }
    // A priority is itself a leaf.
    return "priority:" + ((Node) priority).hashString(version) + ":";
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public Summary getPriority() {
    return priority;
  }

  @Override
  public Summary getChild(ChildKey key) {
    return key.equals(ChildKey.PRIORITY) ? priority : EmptySummary.INSTANCE;
  }

  @Override
  public Summary withChild(ChildKey key, Summary child) {
    if (key.equals(ChildKey.PRIORITY)) {
      return withChildren(child);
    }
    if (child.isEmpty()) {
      // For example, withChild(a, EmptySummary.INSTANCE) on a leaf returns that same leaf, not a
      // node of children.
      return this;
    }
    // A leaf that gains a child becomes a node of children and keeps only its priority.
    return ChildrenSummary.EMPTY.withChild(key, child).withChild(ChildKey.PRIORITY, priority);
  }

  @Override
  public Iterator<Item> iterator() {
    return Collections.emptyIterator();
  }
}
