/*
 * Wraps a text value as a tree node. Same-kind ordering compares the text, and equality and
 * hashing combine text and priority. hashString renders the text raw or as a digest depending on
 * the version, and withChildren rebuilds the node around a new summary.
 */
package app.sync;

import util.Checks;

public final class StringNode extends Node {
  public final String text;

  public StringNode(String stringValue, Summary summary) {
    super(summary);
    this.text = stringValue;
  }

  @Override
  public final int kindCode() {
    return 4;
  }

  @Override
  public final int compareSameKind(Node o) {
    // The cast throws ClassCastException unless the caller passes another StringNode, so this
    // comparison is only for nodes of the same kind.
    StringNode other = (StringNode) o;
    return this.text.compareTo(other.text);
  }

  @Override
  public final Object getValue() {
    return text;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof StringNode)) {
      return false;
    }
    StringNode otherStringValue = (StringNode) other;
    return text.equals(otherStringValue.text) && priority.equals(otherStringValue.priority);
  }

  @Override
  public final int hashCode() {
    // Summing both hashes gives equal hashes to nodes that are equal by text and priority, and int
    // overflow simply wraps.
    int hashCode = text.hashCode();
    hashCode += priority.hashCode();
    return hashCode;
  }

  @Override
  public final String hashString(Summary.HashVersion version) {
    // V1 embeds the raw text and V2 its digest. Any other version throws.
    StringBuilder b;
    switch (version) {
      case V1:
        b = new StringBuilder(hashPrefix(version));
        b.append("string:").append(this.text);
        return b.toString();
      case V2:
        b = new StringBuilder(hashPrefix(version));
        b.append("string:").append(Checks.digest(this.text));
        return b.toString();
      default:
        throw new IllegalArgumentException("Invalid hash version for string node: " + version);
    }
  }

  @Override
  public final Summary withChildren(Summary stats) {
    return new StringNode(text, stats);
  }
}
