/*
 * Singleton for the empty node: every query returns the instance itself, and adding a non-empty,
 * non-priority child builds a real ChildrenSummary from ChildrenSummary.EMPTY.
 */
package app.sync;

import java.util.Collections;
import java.util.Iterator;

/** The node with no value, no children and no priority. */
public final class EmptySummary implements Summary {
  public static final EmptySummary INSTANCE = new EmptySummary();

  private EmptySummary() {}

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public Summary getPriority() {
    // Returning itself means chained getPriority calls never reach null.
    return this;
  }

  @Override
  public Summary getChild(ChildKey key) {
    return this;
  }

  @Override
  public Summary withChild(ChildKey key, Summary child) {
    // An empty node has no priority to set.
    if (child.isEmpty() || key.equals(ChildKey.PRIORITY)) {
      return this;
    }
    return ChildrenSummary.EMPTY.withChild(key, child);
  }

  @Override
  public Iterator<Item> iterator() {
    return Collections.emptyIterator();
  }
}
