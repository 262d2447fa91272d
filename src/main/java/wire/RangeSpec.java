/*
 * Plain holder that stores its three arguments as given, without copying the lists or checking
 * them, so a caller's later list changes stay visible.
 */
package wire;

import java.util.List;

/** An update to a range of the tree: a null path is an open end; data is the range's value. */
public final class RangeSpec {
  public final List<String> startPath;
  public final List<String> endPath;
  public final Object data;

  public RangeSpec(List<String> startPath, List<String> endPath, Object data) {
    this.startPath = startPath;
    this.endPath = endPath;
    this.data = data;
  }
}
