/*
 * Converts plain values into summaries recursively: null gives the empty node, a String gives a
 * StringNode with no priority, and a Map is folded child by child through withChild, starting from
 * ChildrenSummary.EMPTY.
 */
package app.sync;

import java.util.Map;

/**
 * Builds a summary from plain data: null, a String, or a Map of names to such values, where the
 * name ".priority" sets the priority.
 */
public final class SummaryFactory {
  private SummaryFactory() {}

  public static Summary fromValue(Object value) {
    if (value == null) {
      return EmptySummary.INSTANCE;
    }
    if (value instanceof String) {
      return new StringNode((String) value, EmptySummary.INSTANCE);
    }
    if (value instanceof Map) {
      Summary result = ChildrenSummary.EMPTY;
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        // A non-String key throws ClassCastException, and a null value becomes an empty child,
        // which is dropped.
        result = result.withChild(new ChildKey((String) e.getKey()), fromValue(e.getValue()));
      }
      return result;
    }
    throw new IllegalArgumentException("Unsupported value: " + value);
  }
}
