/*
 * Key and node pair that the summaries' iterators yield in key order.
 */
package app.sync;

/** One child of a summary: its key and its node. */
public final class Item {
  public final ChildKey key;
  public final Summary node;

  public Item(ChildKey key, Summary node) {
    this.key = key;
    this.node = node;
  }
}
