/*
 * Checks StringNode ordering, equality, the V1 and V2 hash strings, and how its priority is
 * replaced through withChildren and withChild.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import util.Checks;

public class StringNodeTest {
  private static StringNode node(String text, String priority) {
    // A null priority becomes the empty summary; otherwise the priority is itself a StringNode
    // whose own priority is empty.
    Summary p =
        priority == null ? EmptySummary.INSTANCE : new StringNode(priority, EmptySummary.INSTANCE);
    return new StringNode(text, p);
  }

  @Test
  public void ordersByTextAndEqualsOnTextAndPriority() {
    assertTrue(node("apple", null).compareSameKind(node("banana", null)) < 0);
    // Text alone decides the order here: "b" sorts after "a" even though only the left node has a
    // priority.
    assertTrue(node("b", "z").compareSameKind(node("a", null)) > 0);

    assertEquals(node("x", "p"), node("x", "p"));
    assertEquals(node("x", "p").hashCode(), node("x", "p").hashCode());
    assertNotEquals(node("x", "p"), node("x", "q"));
    assertNotEquals(node("x", null), node("y", null));
  }

  @Test
  public void hashStringOfBothVersionsCarriesThePriority() {
    assertEquals("string:hello", node("hello", null).hashString(Summary.HashVersion.V1));
    // The priority part comes first as priority:string:p, then a colon and the text's own part.
    assertEquals("priority:string:p:string:hello",
        node("hello", "p").hashString(Summary.HashVersion.V1));
    assertEquals("qvTGHdzF6KLavt4PO0gs2a6pQ00=", Checks.digest("hello"));
    // V2 keeps the V1 layout but replaces each raw string with its Checks.digest.
    assertEquals("priority:string:" + Checks.digest("p") + ":string:" + Checks.digest("hello"),
        node("hello", "p").hashString(Summary.HashVersion.V2));
  }

  @Test
  public void withChildrenKeepsTextAndTakesNewPriority() {
    // Passing a node to withChildren makes it the new priority while the text x stays.
    Summary moved = node("x", "p").withChildren(node("q", null));
    assertEquals(node("x", "q"), moved);
    assertEquals(node("x", "q"), node("x", "p").withChild(ChildKey.PRIORITY, node("q", null)));
  }
}
