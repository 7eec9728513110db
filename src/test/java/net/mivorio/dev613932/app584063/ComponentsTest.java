/*
 * Drives view components with synthetic input under Robolectric with native graphics. Each test
 * gets a fresh activity holding a 200 by 200 ImageViewTouch that shows a 100 by 100 bitmap. The
 * touch helpers time every event from the shared downTime, and settle lets animations run to their
 * end. The tests cover double-tap zoom steps, pinch scaling and what a long press does after it,
 * drag and fling bounds, the SlidingPanel parcel round trip, and BitmapLoader learning the texture
 * limit and sampling a decode to it.
 */
package net.mivorio.dev613932.app584063;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {
    Activity activity;
    ImageViewTouch image;
    /**
     * Start time of the current gesture; every event of one gesture shares it, so each gesture
     * resets it.
     */
    long downTime;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        image = new ImageViewTouch(activity, null);
        activity.setContentView(image, new ViewGroup.LayoutParams(200, 200));
        // A 100 px bitmap in a 200 px view, so at scale 1 the image fills the view as the rect 0,
        // 0, 200, 200.
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 200, 200);
    }

    /** Lets the animations, which run on the clock, come to their end. */
    static void settle(long millis) throws InterruptedException {
        // Sleeps 20 ms and advances the looper 20 ms per pass until millis plus 100 is covered;
        // settle(200) runs 16 passes, 320 ms in all.
        for (long waited = 0; waited <= millis + 100; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    void touch(int action, float x, float y, long at) {
        // eventTime is downTime plus at, and the last argument is a meta state of 0.
        image.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + at, action, x, y, 0));
    }

    void doubleTap(float x, float y) throws InterruptedException {
        // The second tap lands 100 ms after the first, well inside the platform's 300 ms
        // double-tap timeout.
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        touch(MotionEvent.ACTION_UP, x, y, 30);
        touch(MotionEvent.ACTION_DOWN, x, y, 100);
        touch(MotionEvent.ACTION_UP, x, y, 130);
        settle(200);
    }

    @Test
    public void doubleTapZoomsInStepsAndBack() throws Exception {
        doubleTap(100, 100);
        // Three double taps step the scale 1, 2, 3 and back to 1.
        assertEquals(2f, image.getScale(), 0.01f);
        doubleTap(100, 100);
        assertEquals(3f, image.getScale(), 0.01f);
        doubleTap(100, 100);
        assertEquals(1f, image.getScale(), 0.01f);
        RectF fitted = image.getBitmapRect();
        assertEquals(new RectF(0, 0, 200, 200), fitted);
    }

    void longPress() {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0);
        // Advancing the looper past the long-press timeout lets the delayed long-press fire before
        // the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, 100, 100, ViewConfiguration.getLongPressTimeout() + 100);
    }

    @Test
    public void pinchScalesAndAfterItALongPressNoLongerClicks() {
        final int[] longClicks = {0};
        // Counts each long click and returns true, as the incremented count is above 0.
        image.setOnLongClickListener(v -> ++longClicks[0] > 0);
        longPress();
        assertEquals(1, longClicks[0]);

        downTime = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        // Fingers start 180 px apart (the platform's least span to scale) and spread to 400 px.
        float[][] spans = {{0, 180}, {-20, 220}, {-40, 240}, {-60, 260}, {-80, 280}, {-100, 300}};
        // The second event is a pointer-down for index 1, that index packed into the action above
        // the shift.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < actions.length; i++) {
            // The index is clamped, so the down and the pointer-down both use spans[0]; the five
            // moves then use spans[1] to spans[5].
            float[] span = spans[Math.max(0, i - 1)];
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = span[0];
            coords[0].y = 100;
            coords[1].x = span[1];
            coords[1].y = 100;
            // The first event has one pointer; every later one has two.
            image.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 20, actions[i], i == 0 ? 1 : 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(image.getScale() > 1.5f);
        assertTrue(image.hasScaled);

        // The second finger's raw place, in a view that lies 30, 40 px from the screen's corner.
        MotionEvent.PointerCoords[] screen = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        screen[0].x = 130;
        screen[0].y = 50;
        screen[1].x = 230;
        screen[1].y = 150;
        MotionEvent shifted = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, 2, props, screen, 0, 0, 1, 1, 0, 0, 0, 0);
        // offsetLocation moves the local coordinates by -30, -40, while the expected focus stays
        // at the unshifted 230, 150.
        shifted.offsetLocation(-30, -40);
        assertEquals(230, TwoFingerGestureDetector.getFocusX(shifted), 0.01f);
        assertEquals(150, TwoFingerGestureDetector.getFocusY(shifted), 0.01f);
        assertEquals(1, image.doubleTapDirection);
        // After the pinch, the same long press leaves the count at 1.
        longPress();
        assertEquals(1, longClicks[0]);
    }

    @Test
    public void dragPansWithinTheImageAndFlingGlidesThenSettles() throws Exception {
        // Zoomed to scale 2, the image is 400 px wide in the 200 px view.
        doubleTap(100, 100);
        RectF before = image.getBitmapRect();
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 130, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 160, 100, 200);
        touch(MotionEvent.ACTION_UP, 160, 100, 300);
        RectF panned = image.getBitmapRect();
        // A 60 px drag right moves the left edge by 60 but never past 0; a left of -100 gives -40.
        assertEquals(Math.min(0, before.left + 60), panned.left, 0.5f);

        // A drag past the edge stops at it.
        image.scrollBy(1000f, 0f);
        assertEquals(0, image.getBitmapRect().left, 0.5f);

        downTime = SystemClock.uptimeMillis();
        // A fast 160 px swipe left within 30 ms, which counts as a fling.
        touch(MotionEvent.ACTION_DOWN, 180, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 140, 100, 10);
        touch(MotionEvent.ACTION_MOVE, 80, 100, 20);
        touch(MotionEvent.ACTION_UP, 20, 100, 30);
        // 500 ms lets the fling run out before the rect is read.
        settle(500);
        RectF settled = image.getBitmapRect();
        // The drag alone moves it 160 px; the fling glides on to the right edge.
        assertEquals(-200, settled.left, 0.5f);
        assertEquals(400, settled.width(), 0.5f);
    }

    @Test
    public void slidingPanelKeepsItsStateAcrossSaveAndRestore() {
        SlidingPanel panel = new SlidingPanel(activity, null);
        panel.setId(7);
        // GONE is saved as not shown.
        panel.setVisibility(View.GONE);
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name before the state, so readParcelable below can find
        // SavedState's CREATOR.
        parcel.writeParcelable(panel.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        SlidingPanel restored = new SlidingPanel(activity, null);
        // A separate instance, so only the parcel carries the visibility across.
        restored.onRestoreInstanceState(parcel.readParcelable(SlidingPanel.SavedState.class.getClassLoader()));
        assertEquals(View.GONE, restored.getVisibility());
    }

    @Test
    public void textureSizeIsLearnedWhenDrawnAndLimitsDecoding() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.removeAllViews();
        // Zeroing the stored limits makes ensureMaxTextureSize probe again.
        BitmapLoader.maxTextureWidth = 0;
        BitmapLoader.maxTextureHeight = 0;
        BitmapLoader.ensureMaxTextureSize(activity);
        // The probe view that ensureMaxTextureSize added to the content view.
        View probe = content.getChildAt(0);
        probe.measure(0, 0);
        probe.layout(0, 0, 1, 1);
        // The canvas reports 100 by 120 as its largest bitmap, the limits the probe should learn
        // when drawn.
        probe.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public int getMaximumBitmapWidth() {
                return 100;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 120;
            }
        });
        assertEquals(100, BitmapLoader.maxTextureWidth);
        assertEquals(120, BitmapLoader.maxTextureHeight);
        // Running posted work removes the probe, leaving the content view empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());

        // The 320 x 50 banner asked for at 1000 x 1000 is sampled down to fit the 100 px width.
        Bitmap decoded = BitmapLoader.decodeSampledBitmap(activity.getResources(), R.drawable.static_banner, 1000, 1000);
        // 80 px is a quarter of the 320 px source width, within the learned 100 px limit.
        assertEquals(80, decoded.getWidth());
    }
}
