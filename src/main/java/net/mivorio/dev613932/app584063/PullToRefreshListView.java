package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A pull-to-refresh list: PullToRefreshHeader above an InternalListView.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    private final InternalListView listView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is added below the header by addRefreshableView.
        listView = new InternalListView(this, context, null);
        addRefreshableView(listView);
    }

    public final ListView getRefreshableView() {
        return listView;
    }

    /** The view shown in place of the list while it has no rows. */
    public final void setEmptyView(View emptyView) {
        listView.onView(emptyView);
    }

    @Override
    protected final boolean isReadyForPull() {
        View first = listView.getChildAt(0);
        // An empty list always allows a pull. Otherwise the first row must be shown, with its top
        // at or below the list's top padding.
        return first == null || (listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop());
    }
}
