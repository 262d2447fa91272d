/*
 * Tests RangeMerge by building a local Summary from maps, merging a remote value over a path range
 * at the root, and reading leaves back through the at helper. They pin which bounds are inclusive
 * and that untouched children keep their identity.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import path.Bound;
import wire.RangeSpec;

public class RangeMergeTest {
  private static final Bound ROOT = new Bound(Collections.emptyList());

  private static Summary tree(Object value) {
    return SummaryFactory.fromValue(value);
  }

  private static Object at(Summary s, String... path) {
    for (String p : path) {
      s = s.getChild(new ChildKey(p));
    }
    // An empty summary reads as null, so a leaf removed by the merge and a path never present look
    // the same.
    return s.isEmpty() ? null : ((Node) s).getValue();
  }

  private static Summary merge(List<String> start, List<String> end, Object remote, Summary local) {
    RangeMerge m = new RangeMerge(new RangeSpec(start, end, remote));
    // The merge starts at the root path and passes the merger's snap field, which
    // nullBoundsAreOpenEnds expects back unchanged when both bounds are open.
    return m.mergeRange(ROOT, local, m.snap);
  }

  @Test
  public void mergesOnlyBetweenExclusiveStartAndInclusiveEnd() {
    Summary local =
        tree(Map.of("a", "la", "ab", "lab", "b", Map.of(".priority", "lp", "x", "lx", "y", "ly"),
            "c", "lc"));
    Object remote =
        Map.of("a", "ra", "ab", "rab", "b", Map.of(".priority", "rp", "x", "rx", "y", "ry"),
            "c", "rc");

    // Trace in Bound's order: [a] is the excluded start; [ab] and [b, .priority] sort after [a]
    // and, since '.' is below 'x', before [b, x], so they take remote values; [b, y] and [c] lie
    // past the end and stay local.
    Summary out = merge(List.of("a"), List.of("b", "x"), remote, local);

    assertEquals("la", at(out, "a"));
    assertEquals("rab", at(out, "ab"));
    assertEquals("rx", at(out, "b", "x"));
    assertEquals("ly", at(out, "b", "y"));
    assertEquals("rp", at(out, "b", ".priority"));
    assertEquals("lc", at(out, "c"));
    // An untouched child stays the very same object.
    assertSame(local.getChild(new ChildKey("c")), out.getChild(new ChildKey("c")));
  }

  @Test
  public void nullBoundsAreOpenEnds() {
    Summary local = tree(Map.of("a", "la", "b", "lb", "c", "lc"));
    Object remote = Map.of("a", "ra", "b", "rb", "c", "rc");

    Summary noStart = merge(null, List.of("b"), remote, local);
    assertEquals(Arrays.asList("ra", "rb", "lc"),
        Arrays.asList(at(noStart, "a"), at(noStart, "b"), at(noStart, "c")));

    Summary noEnd = merge(List.of("b"), null, remote, local);
    assertEquals(Arrays.asList("la", "lb", "rc"),
        Arrays.asList(at(noEnd, "a"), at(noEnd, "b"), at(noEnd, "c")));

    RangeMerge all = new RangeMerge(new RangeSpec(null, null, remote));
    // With both ends open every path is in range, so the result is expected to be the very snap
    // object.
    assertSame(all.snap, all.mergeRange(ROOT, local, all.snap));
  }

  @Test
  public void emptyRemoteAtEndDropsLocalLeafButKeepsChildrenPastTheEnd() {
    Summary local = tree(Map.of("a", "la", "b", Map.of("z", "lz"), "c", "lc"));

    // An empty remote removes local values inside the range: [a] goes, while [b, z] sorts after
    // the end [b] and stays.
    Summary out = merge(null, List.of("b"), Map.of(), local);
    assertEquals(null, at(out, "a"));
    assertEquals("lz", at(out, "b", "z"));
    assertEquals("lc", at(out, "c"));

    Summary leafOut = merge(null, List.of("a"), Map.of(), local);
    assertTrue(leafOut.getChild(new ChildKey("a")).isEmpty());
    assertEquals("lz", at(leafOut, "b", "z"));
  }
}
