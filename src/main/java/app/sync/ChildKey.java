/*
 * Wraps a child name so that keys compare, hash and test equal by that string alone, which lets
 * them key a TreeMap or a HashMap.
 */
package app.sync;

/** The name of a child. Keys order by name, and ".priority" names a node's priority. */
public final class ChildKey implements Comparable<ChildKey> {
  public static final ChildKey PRIORITY = new ChildKey(".priority");

  public final String name;

  public ChildKey(String name) {
    this.name = name;
  }

  @Override
  public int compareTo(ChildKey other) {
    // Plain String order by UTF-16 code unit, so "B" sorts before "a".
    return name.compareTo(other.name);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ChildKey && name.equals(((ChildKey) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
