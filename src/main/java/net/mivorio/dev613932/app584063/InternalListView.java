/*
 * A ListView subclass that sends setEmptyView calls on to its owning PullToRefreshListView. The
 * owner sets the real empty view through onView.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView
extends ListView
implements ViewCallback
{
    final PullToRefreshListView owner;

    public InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void onView(View view) {
        // Calling super here reaches the ListView implementation and avoids looping back through
        // the overridden setEmptyView.
        super.setEmptyView(view);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View paramView)
    {
        this.owner.setEmptyView(paramView);
    }
}
