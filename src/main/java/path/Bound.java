/*
 * Immutable tree path compared segment by segment; contains tests for a prefix, and child builds a
 * path one segment longer without changing this one.
 */
package path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sync.ChildKey;

/**
 * A path in the tree, as its segment names from the root. Paths order depth first: segment by
 * segment, with an ancestor before its descendants.
 */
public final class Bound implements Comparable<Bound> {
  public final List<String> segments;

  public Bound(List<String> segments) {
    // Copying before wrapping means later changes to the caller's list cannot alter this path.
    this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
  }

  @Override
  public int compareTo(Bound other) {
    int n = Math.min(segments.size(), other.segments.size());
    for (int i = 0; i < n; i++) {
      int c = segments.get(i).compareTo(other.segments.get(i));
      if (c != 0) {
        return c;
      }
    }
    // Only a tie over the shared prefix reaches here, so the shorter path comes first: [a] before
    // [a, b], while [a, b] precedes [b] because "a" < "b" at index 0.
    return Integer.compare(segments.size(), other.segments.size());
  }

  /** True when other is this path or lies below it. */
  public boolean contains(Bound other) {
    // The size test runs first so subList is never asked for an end past the size of other.
    return segments.size() <= other.segments.size()
        && other.segments.subList(0, segments.size()).equals(segments);
  }

  public Bound child(ChildKey key) {
    List<String> longer = new ArrayList<>(segments);
    longer.add(key.name);
    return new Bound(longer);
  }

  @Override
  public String toString() {
    return "/" + String.join("/", segments);
  }
}
