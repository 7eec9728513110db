/*
 * A menu click listener that asks IntentFactory, keyed by the provider's context and history file
 * name, for the intent chosen for the clicked item id. It starts that intent when it is non-null.
 */
package net.mivorio.dev613932.app584063;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/** Implementation of the click event listener for a menu item. */
final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareMenuItemListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    /**
     * The byte parameter is ignored and only separates this constructor from the private one.
     */
    ShareMenuItemListener(ShareActionProvider shareActionProvider, byte marker) {
        this(shareActionProvider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = IntentFactory.get(this.provider.context, this.provider.historyFileName).chooseActivity(menuItem.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Returns true so the click counts as handled even when no intent was produced.
        return true;
    }
}
