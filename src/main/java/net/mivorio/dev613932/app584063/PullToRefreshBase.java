package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view. Pulling the view down past the header's height and letting
 * go starts a refresh: the header stays in sight, showing refreshing, until onRefreshComplete.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    private static final int PULL = 0;
    private static final int RELEASE = 1;
    private static final int REFRESHING = 2;

    private final PullToRefreshHeader header;
    private final Handler handler = new Handler();
    private SmoothScrollRunnable scroller;
    private DoneCallback refreshCallback;
    private int state = PULL;
    /**
     * -1 means no pull is being tracked.
     */
    private float startY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release),
                context.getString(R.string.pull_to_refresh_pull), context.getString(R.string.pull_to_refresh_refreshing));
        header.showPull();
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Adds the view that is pulled, below the header. */
    protected final void addRefreshableView(View view) {
        // Height 0 with weight 1 lets the view take all the space left below the header.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Whether the refreshable view shows its top, so that a pull down starts here. */
    protected abstract boolean isReadyForPull();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header sits above the visible area until it is pulled into sight.
        int top = -header.getMeasuredHeight();
        // Padding is set only when it differs, because setPadding asks for another layout.
        if (getPaddingTop() != top)
            setPadding(0, top, 0, 0);
        super.onLayout(changed, l, t, r, b);
        // A refresh that began before the header had a size shows it now.
        if (state == REFRESHING && scroller == null)
            setHeaderScroll(top);
    }

    public final void setOnRefreshListener(DoneCallback callback) {
        refreshCallback = callback;
    }

    final void setHeaderScroll(int y) {
        // A negative y brings the header into sight; 0 hides it again.
        scrollTo(0, y);
    }

    private void smoothScrollTo(int y) {
        // Any running scroll is stopped first, so two scrolls never move the view at once.
        if (scroller != null)
            scroller.stop();
        scroller = null;
        if (getScrollY() != y) {
            scroller = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    public final void setRefreshing() {
        state = REFRESHING;
        header.showRefreshing();
        // Before the first layout the height is 0, so nothing scrolls here; onLayout brings the
        // header into sight later.
        smoothScrollTo(-header.getHeight());
    }

    public final void onRefreshComplete() {
        state = PULL;
        header.showPull();
        smoothScrollTo(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, all touches are left to the child view.
        if (state == REFRESHING)
            return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A start point is kept only when the child view shows its top.
            startY = isReadyForPull() ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && startY != -1) {
            // Only a downward move is taken from the child; upward moves still scroll the list.
            return event.getY() > startY;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = isReadyForPull() ? event.getY() : -1;
                // The gesture is claimed only when a pull can start.
                return startY != -1;
            case MotionEvent.ACTION_MOVE:
                if (startY == -1)
                    return false;
                // The header follows the finger at half its speed.
                int scroll = Math.round(Math.min(startY - event.getY(), 0) / 2);
                // A finger 100 px below startY gives a scroll of -50. Any point above startY gives
                // 0.
                setHeaderScroll(scroll);
                // Going past the header's height arms release, and dropping back under it returns
                // to pull.
                if (state == PULL && -scroll > header.getHeight()) {
                    state = RELEASE;
                    header.showRelease();
                } else if (state == RELEASE && -scroll <= header.getHeight()) {
                    state = PULL;
                    header.resetToPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // Letting go while armed starts a refresh; otherwise the header slides back out of
                // sight.
                if (state == RELEASE) {
                    setRefreshing();
                    // The callback is called after setRefreshing, so the header already shows
                    // refreshing by then.
                    if (refreshCallback != null)
                        refreshCallback.onDone();
                } else {
                    smoothScrollTo(0);
                }
                return true;
        }
        return false;
    }
}
