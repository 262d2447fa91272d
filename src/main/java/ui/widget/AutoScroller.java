/*
 * Touch listener that auto-scrolls a ListView while the finger stays near its top or bottom edge.
 * onTouch turns the touch position into per-axis velocities stored in scrollState, and once the
 * list can move it starts ScrollRunnable, delayed by the tap timeout the first time in a gesture.
 * ScrollRunnable reposts itself each animation frame and scrolls by elapsed time × a ramp factor ×
 * velocityY, until the list can't move or the ramp-down after release ends. Only the vertical axis
 * is applied, and the code casts this object to ListViewAutoScroller, so only that subclass works.
 * enabled starts false, so nothing happens until a caller sets it.
 */
package ui.widget;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public abstract class AutoScroller implements View.OnTouchListener {
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();
    public final View targetView;
    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Delay before the first scroll of a gesture; 0 or less starts scrolling at once.
     */
    public int activationDelay;
    public ScrollRunnable scrollRunnable;
    public boolean isScrolling;
    public boolean startPending;
    /**
     * Per-axis arrays, index 0 for x and 1 for y, read by computeScrollVelocity with the type
     * argument as the index.
     */
    public float[] edgeRatio;
    public float[] maxScrollValue;
    public float[] velocityScale;
    public float[] minVelocity;
    public float[] maxVelocity;
    /**
     * 0 and 1 give a linear factor for positions inside the edge band; 1 also yields full speed
     * for a finger outside the view while scrolling; 2 scales only with distance outside.
     */
    public int edgeMode;
    public boolean hasStarted;
    /**
     * Set on ACTION_DOWN so that the first scroll step sends the target view one synthetic
     * ACTION_CANCEL.
     */
    public boolean needsCancelEvent;
    public boolean enabled;

    public AutoScroller(View view) {
        edgeRatio = new float[]{0, 0};
        maxScrollValue = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        velocityScale = new float[]{0, 0};
        minVelocity = new float[]{0, 0};
        maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

        targetView = view;
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final int MAX_VELOCITY_DIP = 1575;
        final int MIN_VELOCITY_DIP = 315;

        // Whole pixels per second divided by 1000 gives pixels per millisecond; at density 2, 1575
        // dp becomes 3150 px, so the maximum is 3.15, and 315 dp gives a minimum of 0.63.
        maxVelocity[1] = maxVelocity[0] = (int) (MAX_VELOCITY_DIP * density + 0.5f) / 1000f;
        minVelocity[1] = minVelocity[0] = (int) (MIN_VELOCITY_DIP * density + 0.5f) / 1000f;
        edgeMode = 1;

        maxScrollValue[0] = Float.MAX_VALUE;
        maxScrollValue[1] = Float.MAX_VALUE;
        // The edge band is 20% of the view's extent on each side, e.g. 200 px at top and bottom of
        // a 1000 px tall view.
        edgeRatio[0] = 0.2F;
        edgeRatio[1] = 0.2F;
        // Speed scales with the view size: a 1000 px view gets a base of 1.0 px/ms before clamping
        // to the min and max.
        velocityScale[0] = 0.001F;
        velocityScale[1] = 0.001F;

        activationDelay = DEFAULT_ACTIVATION_DELAY;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns a signed speed in px/ms: negative near the start edge, positive near the end edge, 0
     * in the middle band. Example with height 1000 and y=50: edge 200, factor(50)=0.75,
     * factor(950)=0, n=-0.75; the interpolator squares it to 0.5625, times s=1.0, clamped up to
     * the 0.63 minimum at density 2, so the result is -0.63.
     */
    public final float computeScrollVelocity(float x, float width, float viewWidth, int type) {
        float edge = clamp(edgeRatio[type] * width, 0, maxScrollValue[type]);
        float t = computeEdgeFactor(x, edge);
        float n = computeEdgeFactor(width - x, edge) - t;
        float scrollVelocity;
        if (n < 0) {
            scrollVelocity = interpolator.getInterpolation(-n);
            scrollVelocity = clamp(-scrollVelocity, -1, 1);
        } else if (n > 0) {
            scrollVelocity = interpolator.getInterpolation(n);
            scrollVelocity = clamp(scrollVelocity, -1, 1);
        } else {
            scrollVelocity = 0;
        }
        // Exits before the min clamp so a touch in the middle band gives 0 rather than being
        // raised to minVelocity.
        if (scrollVelocity == 0) {
            return 0;
        }
        float velocityScale = this.velocityScale[type];
        float maxVelocity = this.maxVelocity[type];
        float minVelocity = this.minVelocity[type];
        float s = viewWidth * velocityScale;
        if (scrollVelocity > 0) {
            return clamp(scrollVelocity * s, minVelocity, maxVelocity);
        } else {
            return -clamp(-scrollVelocity * s, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns 1 at the very edge, falling linearly to 0 at the band's inner limit; e.g. x=50 with
     * width 200 gives 0.75. A zero-width band gives 0 to avoid dividing by zero.
     */
    public final float computeEdgeFactor(float x, float width) {
        if (width == 0) {
            return 0;
        }

        if (this.edgeMode != 0 && this.edgeMode != 1) {
            if (this.edgeMode == 2) {
                if (x < 0) return x / -width;
            }
        } else {
            if (x < width) {
                if (x >= 0) {
                    return 1 - x / width;
                } else if (isScrolling && this.edgeMode == 1) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Called on finger up or cancel. If the runnable has not started yet, it just stops scrolling;
     * otherwise it records the stop so interpolate switches to the ramp-down branch.
     */
    public final void updateScrollState() {
        if (startPending) {
            isScrolling = false;
        } else {
            final ScrollState scrollState = this.scrollState;
            final int durationForDeceleration = scrollState.rampDownDuration;
            long now = AnimationUtils.currentAnimationTimeMillis();
            int returnToOriginDuration = (int) (now - scrollState.startTime);
            // The ramp-down lasts as long as the ramp-up had run, capped at rampDownDuration:
            // released after 200 ms it lasts 200 ms, after 900 ms it lasts 500 ms.
            scrollState.duration = returnToOriginDuration > durationForDeceleration
                    ? durationForDeceleration
                    : returnToOriginDuration < 0 ? 0 : returnToOriginDuration;
            // Evaluated before stopTime changes, so this uses the ramp-up branch: released at 200
            // ms gives weight 0.5 × 200/500 = 0.2, which keeps the scroll speed continuous at the
            // switch.
            scrollState.weight = scrollState.interpolate(now);
            scrollState.stopTime = now;
        }
    }

    /**
     * Only vertical movement is checked; the horizontal sign is computed but never used, so a
     * purely horizontal velocity returns false.
     */
    public final boolean canScrollFurther() {
        final ScrollState scrollState = this.scrollState;
        // For a velocity of 0, 0f/0f is NaN, and casting NaN to int yields 0, so a zero velocity
        // counts as no direction.
        final int yVel = (int) (scrollState.velocityY / Math.abs(scrollState.velocityY));
        final int xVel = (int) (scrollState.velocityX / Math.abs(scrollState.velocityX));
        boolean can;

        if (yVel != 0) {
            final ListViewAutoScroller v = (ListViewAutoScroller) this;
            final ListView listView = v.listView;
            final int itemCount = listView.getCount();
            if (itemCount == 0) {
                can = false;
            } else {
                final int childCount = listView.getChildCount();
                final int firstPosition = listView.getFirstVisiblePosition();
                if (yVel > 0) {
                    // Moving down is possible while items remain below the visible ones, or the
                    // last visible child extends past the list's bottom.
                    can = firstPosition + childCount < itemCount
                            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else if (yVel < 0) {
                    // Moving up is possible while the first item is not first, or the first child
                    // is partly above the top.
                    can = firstPosition > 0 || listView.getChildAt(0).getTop() < 0;
                } else {
                    can = false;
                }
            }
            if (can) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false so the touch still reaches the target's own handling; the listener only
     * watches positions and schedules scrolling.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN resets per-gesture state and falls through to MOVE so that a press already
                // inside an edge band can start scrolling.
                needsCancelEvent = true;
                hasStarted = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float x = computeScrollVelocity(event.getX(), v.getWidth(), this.targetView.getWidth(), 0);
                final float y = computeScrollVelocity(event.getY(), v.getHeight(), this.targetView.getHeight(), 1);
                final ScrollState scrollState = this.scrollState;
                scrollState.velocityX = x;
                scrollState.velocityY = y;
                // Only starts a new scroll when none is running; while scrolling, MOVE events only
                // update the velocities that the runnable reads each frame.
                if (!isScrolling && canScrollFurther()) {
                    if (scrollRunnable == null) {
                        this.scrollRunnable = new ScrollRunnable();
                    }
                    isScrolling = true;
                    startPending = true;
                    // Only the first start of a gesture waits for the tap timeout, so a tap near
                    // an edge isn't mistaken for a scroll; restarts later in the same gesture run
                    // at once.
                    if (!hasStarted && activationDelay > 0) {
                        targetView.postOnAnimationDelayed(scrollRunnable, activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    hasStarted = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                updateScrollState();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Timing and speed shared by onTouch, updateScrollState and ScrollRunnable; stopTime -1 means
     * the finger is still down.
     */
    public static final class ScrollState {
        public float velocityX;
        public float velocityY;
        public int rampUpDuration;
        public int rampDownDuration;
        public int duration;
        public float weight;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdateTime = 0;

        /**
         * Returns a progress value p: during ramp-up it climbs from 0 to 0.5 over rampUpDuration;
         * after the stop it goes from 1-weight to 1 over duration. The runnable uses 4p(1-p),
         * which is 0 at p=0, peaks at 1 when p=0.5 and returns to 0 at p=1.
         */
        public final float interpolate(long time) {
            final long startTime = this.startTime;
            if (time < startTime) {
                return 0;
            }
            final long stopTime = this.stopTime;
            if (stopTime < 0 || time < stopTime) {
                return 0.5f * clamp((time - startTime) / (float) rampUpDuration, 0, 1);
            } else {
                // A zero duration, from a release at the same millisecond as the start, divides to
                // infinity or NaN; clamp passes NaN through, since both comparisons are false.
                float timeSinceEnd = (time - stopTime) / (float) duration;
                timeSinceEnd = clamp(timeSinceEnd, 0, 1);
                return timeSinceEnd * weight + (1 - weight);
            }
        }
    }

    /**
     * One step of the scroll loop, rescheduled every animation frame while isScrolling stays true.
     */
    public final class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!isScrolling) {
                return;
            }

            // The first run after onTouch starts the clock; setting lastUpdateTime here is what
            // keeps the exception below from being thrown.
            if (startPending) {
                startPending = false;
                final ScrollState scrollState = AutoScroller.this.scrollState;
                long now = scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                scrollState.stopTime = -1;
                scrollState.lastUpdateTime = now;
                scrollState.weight = 0.5f;
            }

            final ScrollState scrollState = AutoScroller.this.scrollState;
            // True once the ramp-down after release has fully elapsed; that, or a list that can't
            // move further, ends the loop.
            final boolean continueOnCurrentVelocity = scrollState.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.duration;

            if (continueOnCurrentVelocity || !canScrollFurther()) {
                isScrolling = false;
                return;
            }

            if (needsCancelEvent) {
                needsCancelEvent = false;
                final long now = SystemClock.uptimeMillis();
                // The cancel event makes the target view drop its own in-progress touch handling
                // once auto-scrolling takes over.
                final MotionEvent tmpEvent = MotionEvent.obtain(
                        now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                AutoScroller.this.targetView.onTouchEvent(tmpEvent);
                tmpEvent.recycle();
            }

            if (scrollState.lastUpdateTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float scrollProportion = scrollState.interpolate(currentTime);
            long deltaTime = currentTime - scrollState.lastUpdateTime;
            scrollState.lastUpdateTime = currentTime;
            // Example: 16 ms frame, p=0.25, velocityY=-0.63 gives 16 × 0.75 × -0.63 = -7.56,
            // truncated to -7 px; the int cast also drops very small steps to 0.
            int delta = (int) (deltaTime
                    * (-4 * scrollProportion * scrollProportion + 4 * scrollProportion)
                    * scrollState.velocityY);

            ((ListViewAutoScroller) AutoScroller.this).listView.scrollListBy(delta);

            // Reposting on the next animation frame continues the loop; returning early, above, is
            // the only way it ends.
            AutoScroller.this.targetView.postOnAnimation(this);
        }
    }
}
