package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

@RunWith(RobolectricTestRunner.class)
public class AutoScrollerTest {
  private ListView list;
  private ListViewAutoScroller scroller;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> items = new ArrayList<>();
    for (int i = 0; i < 100; i++) {
      items.add("item " + i);
    }
    list = new ListView(activity);
    list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
    activity.setContentView(list);
    scroller = new ListViewAutoScroller(list);
    scroller.enabled = true;
    idle(10);
  }

  private void idle(long ms) {
    System.out.println("DBG idle " + ms + " at " + SystemClock.uptimeMillis() + " anim=" + android.view.animation.AnimationUtils.currentAnimationTimeMillis() + " nano=" + System.nanoTime() + " st=" + scroller.scrollState.startTime + " lu=" + scroller.scrollState.lastUpdateTime);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private void touch(int action, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
    scroller.onTouch(list, e);
    e.recycle();
  }

  private int scrollTop() {
    return list.getFirstVisiblePosition() * 10000 - list.getChildAt(0).getTop();
  }

  @Test
  public void dragIntoBottomEdgeScrollsAfterTheTapTimeoutAndRampsDownOnRelease() {
    touch(MotionEvent.ACTION_DOWN, list.getHeight() / 2f);
    touch(MotionEvent.ACTION_MOVE, list.getHeight() - 1);
    assertTrue(scroller.isScrolling);
    idle(AutoScroller.DEFAULT_ACTIVATION_DELAY - 1);
    assertEquals(0, scrollTop());

    idle(201);
    int moved = scrollTop();
    assertTrue(moved > 0);

    // Released 200 ms after the start: the ramp-down lasts 200 ms, then scrolling stops.
    System.out.println("DBG start=" + scroller.scrollState.startTime + " now=" + SystemClock.uptimeMillis() + " anim=" + android.view.animation.AnimationUtils.currentAnimationTimeMillis());
    touch(MotionEvent.ACTION_UP, list.getHeight() - 1);
    assertEquals(200, scroller.scrollState.duration);
    idle(100);
    assertTrue(scroller.isScrolling);
    assertTrue(scrollTop() > moved);
    idle(150);
    assertFalse(scroller.isScrolling);
    int stopped = scrollTop();
    idle(200);
    assertEquals(stopped, scrollTop());
  }

  @Test
  public void topEdgeAtTheFirstItemAndDisabledScrollerDoNothing() {
    touch(MotionEvent.ACTION_DOWN, 1);
    assertFalse(scroller.isScrolling);
    scroller.enabled = false;
    touch(MotionEvent.ACTION_DOWN, list.getHeight() - 1);
    assertFalse(scroller.isScrolling);
  }

  @Test
  public void velocityIsSignedByEdgeAndClampedToTheMinimum() {
    assertEquals(0.5625f, scroller.computeScrollVelocity(950, 1000, 1000, 1), 1e-6f);
    assertEquals(-0.5625f, scroller.computeScrollVelocity(50, 1000, 1000, 1), 1e-6f);
    assertEquals(0f, scroller.computeScrollVelocity(500, 1000, 1000, 1), 0f);
    assertEquals(scroller.minVelocity[1], scroller.computeScrollVelocity(880, 1000, 1000, 1), 0f);
  }

  @Test
  public void edgeModesWeighInsideAndOutsidePositions() {
    scroller.isScrolling = true;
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
