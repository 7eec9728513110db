/*
 * Animates a pull-to-refresh header from a start scroll to an end scroll. It reposts itself on the
 * handler about every 16 ms and eases with an accelerate-decelerate curve. The first run only
 * records the start time, and stop cancels pending posts.
 */
package net.mivorio.dev613932.app584063;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable
implements Runnable
{
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final int endScroll;
    private final Handler handler;
    private boolean running;
    private long startTime;
    private int currentScroll;
    private final int startScroll;
    final PullToRefreshBase target;

    public SmoothScrollRunnable(PullToRefreshBase target, Handler handler, int startScroll, int endScroll)
    {
        this.target = target;
        this.running = true;
        this.startTime = -1L;
        this.currentScroll = -1;
        this.handler = handler;
        this.startScroll = startScroll;
        this.endScroll = endScroll;
    }

    public final void stop()
    {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run()
    {
        if (this.startTime == -1L)
        {
            this.startTime = System.currentTimeMillis();
        }
        else
        {
            // animation runs for 190 ms, progress scaled to 0..1000
            long progress = Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / 190L, 1000L), 0L);
            // Example: with start 100 and end 0, halfway through (progress 500) the curve gives
            // 0.5, so the offset is 50 and the scroll is 50.
            int offset = Math.round((this.startScroll - this.endScroll) * this.interpolator.getInterpolation(progress / 1000.0F));
            this.currentScroll = (this.startScroll - offset);
            this.target.setHeaderScroll(this.currentScroll);
        }
        // Reposting ends once the scroll equals the end value, which the clamp at 1000 guarantees
        // after 190 ms, or once stop is called.
        if ((this.running) && (this.endScroll != this.currentScroll))
            this.handler.postDelayed(this, 16L);
    }
}
