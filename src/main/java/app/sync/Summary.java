/*
 * Contract shared by EmptySummary, ChildrenSummary and Node; in the shown implementations
 * withChild leaves the receiver unchanged and returns the result.
 */
package app.sync;

/**
 * A node of the synced tree: a leaf value, an empty node or a node with children. Its priority is
 * kept apart from the children and is reached through {@link ChildKey#PRIORITY}.
 */
public interface Summary extends Iterable<Item> {
  enum HashVersion {
    V1,
    V2
  }

  boolean isEmpty();

  Summary getPriority();

  /** Returns the child under key, or EmptySummary.INSTANCE where there is none. */
  Summary getChild(ChildKey key);

  /** Returns a copy with the child under key replaced; an empty child removes it. */
  Summary withChild(ChildKey key, Summary child);
}
