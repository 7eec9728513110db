package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the state of a two-finger gesture between motion events.
 */
public final class TwoFingerGestureDetector {

  /**
   * The listener for receiving notifications when gestures occur. 
   */
  ScaleListener listener;

  /**
   * Creates a TwoFingerGestureDetector with the supplied listener.
   * @param context the application's context
   * @param listener the listener invoked for all the callbacks
   */
  public TwoFingerGestureDetector(Context context, ScaleListener listener) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);

    this.context = context;
    this.listener = listener;
    this.edgeSlop = configuration.getScaledEdgeSlop();
  }

  /**
   * Raw x coordinate of the second pointer of the event.
   * @param event an event containing two fingers
   * @return raw x of the second pointer.
   */
  static float getFocusX(final MotionEvent event) {
    return event.getRawX() - event.getX() + event.getX(1);
  }

  /**
   * Raw y coordinate of the second pointer of the event.
   * @param event an event containing two fingers
   * @return raw y of the second pointer.
   */
  static float getFocusY(final MotionEvent event) {
    return event.getRawY() - event.getY() + event.getY(1);
  }

  float startX, startY;
  boolean inProgress;
  Context context;
  float edgeSlop;
  long timeDelta;
  float pressureSum, pressureDiff;
  boolean handled;
  float focusX, focusY;
  MotionEvent prevEvent;

  private float currDeltaX, currDeltaY;
  private float prevDeltaX, prevDeltaY;
  private MotionEvent prevCurrentEvent;

  private float prevSpan;
  private float currSpan;
  
  float spanSlope;

  final void reset() {
    if (prevEvent != null) {
      prevEvent.recycle();
      prevEvent = null;
    }
    if (prevCurrentEvent != null) {
      prevCurrentEvent.recycle();
      prevCurrentEvent = null;
    }
    handled = false;
    inProgress = false;
  }

  /**
   * Return the span between the two pointers of the current event.
   * @return span between the two pointers
   */
  public final float getCurrentSpan() {
    // -1 marks the span as not yet computed since the last update; for deltas 3 and 4 the span is
    // 5.
    if (currSpan == -1) {
      final float sum = currDeltaX * currDeltaX + currDeltaY * currDeltaY;
      currSpan = (float) Math.sqrt(sum);
    }
    return currSpan;
  }

  /**
   * Return the previous pointer span: the span of the pair of pointers
   * from the immediately previous MotionEvent.
   * @return previous span between the two pointers
   */
  public final float getPreviousSpan() {
    if (prevSpan == -1) {
      final float sum = prevDeltaX * prevDeltaX + prevDeltaY * prevDeltaY;
      prevSpan = (float) Math.sqrt(sum);
    }
    return prevSpan;
  }

  /**
   * prevEvent must already hold a two-pointer event, or this throws; spans are reset to -1 so the
   * getters recompute them.
   */
  final void updateFromEvent(final MotionEvent event) {
    if (prevCurrentEvent != null) {
      prevCurrentEvent.recycle();
    }
    // A copy is kept because the framework may recycle the event passed in; the previous copy is
    // recycled first.
    prevCurrentEvent = MotionEvent.obtain(event);
    currSpan = prevSpan = spanSlope = -1;

    final MotionEvent prev = prevEvent;

    final float prevX0 = prev.getX(0);
    final float prevY0 = prev.getY(0);
    final float prevX1 = prev.getX(1);
    final float prevY1 = prev.getY(1);
    final float currX0 = event.getX(0);
    final float currY0 = event.getY(0);
    final float currX1 = event.getX(1);
    final float currY1 = event.getY(1);

    final float currDeltaX = currX1 - currX0;
    final float currDeltaY = currY1 - currY0;
    final float prevDeltaX = prevX1 - prevX0;
    final float prevDeltaY = prevY1 - prevY0;

    this.currDeltaX = currDeltaX;
    this.currDeltaY = currDeltaY;
    this.prevDeltaX = prevDeltaX;
    this.prevDeltaY = prevDeltaY;

    // Focus is the midpoint of the two pointers, e.g. pointers at x 100 and 300 give 200.
    focusX = currX0 + currDeltaX * 0.5f;
    focusY = currY0 + currDeltaY * 0.5f;

    timeDelta = event.getEventTime() - prev.getEventTime();
    pressureSum = event.getPressure(0) + event.getPressure(1);
    // Despite the name, this holds the previous event's pressure sum, not a difference.
    pressureDiff = prev.getPressure(0) + prev.getPressure(1);
  }
}
