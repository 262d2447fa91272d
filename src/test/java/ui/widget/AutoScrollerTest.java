/*
 * Drives ListViewAutoScroller by hand on a 100-row ListView under Robolectric, with the
 * choreographer paused so frames come only as the tests move the clock. touch() feeds synthetic
 * events to onTouch, idle() advances time one frame at a time, and scrolled() reads the list's
 * pixel offset. The tests check when scrolling starts and stops through isScrolling and
 * scrollState, and pin exact results of computeScrollVelocity and computeEdgeFactor, setting the
 * scroller's fields directly.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollerTest {
  private ListView list;
  private ListViewAutoScroller scroller;

  @Before
  public void setUp() {
    // Frames come only as the clock is moved on, one every 16 ms.
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> items = new ArrayList<>();
    for (int i = 0; i < 100; i++) {
      items.add("item " + i);
    }
    list = new ListView(activity);
    list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
    activity.setContentView(list);
    // Runs one frame so the list gets laid out; touch() and scrolled() read its height and first
    // child.
    idle(16);
    scroller = new ListViewAutoScroller(list);
    scroller.enabled = true;
  }

  /** Moves the clock on one frame at a time, so that each frame runs at its own time. */
  private void idle(long ms) {
    // idle(300) moves 18 steps of 16 ms and then one of 12 ms; zero or less moves nothing.
    for (long left = ms; left > 0; left -= 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
    }
  }

  private void touch(int action, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
    // The event is handed to onTouch directly rather than dispatched through the view tree.
    scroller.onTouch(list, e);
    e.recycle();
  }

  /** Pixels scrolled from the top; every row has the same height. */
  private int scrolled() {
    View first = list.getChildAt(0);
    // Example: with first visible position 3, rows 48 px high and the first child's top at -10,
    // this gives 3 * 48 + 10 = 154 px.
    return list.getFirstVisiblePosition() * first.getHeight() - first.getTop();
  }

  @Test
  public void dragIntoBottomEdgeScrollsAfterTheTapTimeoutAndRampsDownOnRelease() {
    touch(MotionEvent.ACTION_DOWN, list.getHeight() / 2f);
    assertFalse(scroller.isScrolling);
    touch(MotionEvent.ACTION_MOVE, list.getHeight() - 1);
    assertTrue(scroller.isScrolling);
    // One millisecond short of the activation delay, isScrolling is already true but startTime
    // still holds Long.MIN_VALUE.
    idle(AutoScroller.DEFAULT_ACTIVATION_DELAY - 1);
    assertEquals(Long.MIN_VALUE, scroller.scrollState.startTime);

    idle(300);
    int moved = scrolled();
    assertTrue(moved > 0);

    // The ramp-down lasts as long as the scroll has run, here less than rampDownDuration.
    touch(MotionEvent.ACTION_UP, list.getHeight() - 1);
    long ran = SystemClock.uptimeMillis() - scroller.scrollState.startTime;
    assertTrue(ran < 500);
    assertEquals(ran, scroller.scrollState.duration);
    idle(ran / 2);
    assertTrue(scroller.isScrolling);
    assertTrue(scrolled() > moved);
    // This goes past the whole ramp-down with two frames of slack, after which the list must stay
    // still.
    idle(ran / 2 + 32);
    assertFalse(scroller.isScrolling);
    int stopped = scrolled();
    idle(200);
    assertEquals(stopped, scrolled());
  }

  @Test
  public void topEdgeAtTheFirstItemAndDisabledScrollerDoNothing() {
    // At the top edge with the first item shown the scroller stays off, and a disabled scroller
    // ignores the bottom edge too.
    touch(MotionEvent.ACTION_DOWN, 1);
    assertFalse(scroller.isScrolling);
    scroller.enabled = false;
    touch(MotionEvent.ACTION_DOWN, list.getHeight() - 1);
    assertFalse(scroller.isScrolling);
  }

  @Test
  public void velocityIsSignedByEdgeAndClampedToTheMinimum() {
    // Mirroring the first argument around the middle flips the sign (950 against 50), the middle
    // gives 0, and 880 gives exactly minVelocity[1].
    assertEquals(0.5625f, scroller.computeScrollVelocity(950, 1000, 1000, 1), 1e-6f);
    assertEquals(-0.5625f, scroller.computeScrollVelocity(50, 1000, 1000, 1), 1e-6f);
    assertEquals(0f, scroller.computeScrollVelocity(500, 1000, 1000, 1), 0f);
    assertEquals(scroller.minVelocity[1], scroller.computeScrollVelocity(880, 1000, 1000, 1), 0f);
  }

  @Test
  public void edgeModesWeighInsideAndOutsidePositions() {
    scroller.isScrolling = true;
    // Mode 0 gives 0 for a negative position, and mode 1 gives 1 for it only while isScrolling is
    // true. Mode 2 gives 0 for 50 but 0.25 for -50, and 0 when the second argument is 0.
    scroller.edgeMode = 0;
    assertEquals(0.75f, scroller.computeEdgeFactor(50, 200), 0f);
    assertEquals(0f, scroller.computeEdgeFactor(-10, 200), 0f);
    scroller.edgeMode = 1;
    assertEquals(0.75f, scroller.computeEdgeFactor(50, 200), 0f);
    assertEquals(1f, scroller.computeEdgeFactor(-10, 200), 0f);
    scroller.isScrolling = false;
    assertEquals(0f, scroller.computeEdgeFactor(-10, 200), 0f);
    scroller.edgeMode = 2;
    assertEquals(0f, scroller.computeEdgeFactor(50, 200), 0f);
    assertEquals(0.25f, scroller.computeEdgeFactor(-50, 200), 0f);
    assertEquals(0f, scroller.computeEdgeFactor(-50, 0), 0f);
  }
}
