package app.sync;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import path.Bound;
import util.Checks;
import wire.RangeSpec;

/**
 * Applies an update to the part of a tree that lies between an exclusive start and an inclusive
 * end.
 */
public final class RangeMerge {
  /**
   * Null bounds mean open ends: with no lower bound every path counts as after it, and with no
   * upper bound every path counts as before it.
   */
  public final Bound lower;
  public final Bound upper;
  public final Summary snap;

  public RangeMerge(RangeSpec arg) {
    List<String> startPath = arg.startPath;
    lower = startPath != null ? new Bound(startPath) : null;
    List<String> endPath = arg.endPath;
    upper = endPath != null ? new Bound(endPath) : null;
    snap = SummaryFactory.fromValue(arg.data);
  }

  /**
   * Returns remote for paths strictly inside the range and local for paths outside. It recurses
   * where the path holds a bound below it.
   */
  public final Summary mergeRange(Bound start, Summary localVal, Summary remoteVal) {
    int lowerCmp = (lower == null) ? 1 : start.compareTo(lower);
    int upperCmp = (upper == null) ? -1 : start.compareTo(upper);
    boolean lastCovered = lower != null && start.contains(lower);
    boolean lastExcluded = upper != null && start.contains(upper);

    // Strictly between the bounds and not an ancestor of the end, so the whole subtree is taken
    // from remote.
    if (lowerCmp > 0 && upperCmp < 0 && !lastExcluded) {
      return remoteVal;
    }
    if (lowerCmp > 0 && lastExcluded && remoteVal instanceof Node) {
      return remoteVal;
    }
    // A remote leaf at the end already returned above. The end's own value is in the range and its
    // children lie after it, so a local leaf is dropped and local children are kept.
    if (lowerCmp > 0 && upperCmp == 0) {
      Checks.check(lastExcluded);
      Checks.check(!(remoteVal instanceof Node));
      return localVal instanceof Node ? EmptySummary.INSTANCE : localVal;
    }

    // The path is an ancestor of a bound, so merge child by child over the union of local and
    // remote keys.
    if (lastCovered || lastExcluded) {
      HashSet<ChildKey> keySet = new HashSet<>();
      for (Item localItem : localVal) {
        keySet.add(localItem.key);
      }
      for (Item remoteItem : remoteVal) {
        keySet.add(remoteItem.key);
      }

      // The extra slot leaves room for PRIORITY.
      ArrayList<ChildKey> childKeys = new ArrayList<>(keySet.size() + 1);
      childKeys.addAll(keySet);

      if (!remoteVal.getPriority().isEmpty() || !localVal.getPriority().isEmpty()) {
        childKeys.add(ChildKey.PRIORITY);
      }

      Summary result = localVal;
      for (ChildKey childKey : childKeys) {
        Summary origSubNode = localVal.getChild(childKey);
        Summary newSubNode =
            mergeRange(start.child(childKey), localVal.getChild(childKey), remoteVal.getChild(childKey));
        // This compares identity, so children that come back unchanged leave result as the same
        // localVal object.
        if (newSubNode != origSubNode) {
          result = result.withChild(childKey, newSubNode);
        }
      }
      return result;
    }

    // Reaching here means the path lies outside the range.
    Checks.check(!(upperCmp <= 0 && lowerCmp > 0));
    return localVal;
  }

  @Override
  public String toString() {
    return "RangeMerge{"
        + "optExclusiveStart="
        + lower
        + ", optInclusiveEnd="
        + upper
        + ", snap="
        + snap
        + '}';
  }
}
