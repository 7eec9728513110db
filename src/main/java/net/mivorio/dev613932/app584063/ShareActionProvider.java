/*
 * Puts a share sub-menu in the action bar, listing the apps held by the IntentFactory object for
 * the share history file. The constructor sets a ShareConditionAdapter as that object's listener,
 * and setShareIntent passes the intent to the same object. Each prepare rebuilds the sub-menu from
 * its activities list, with each item's id equal to its list index.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Share in the action bar: a sub-menu of the apps that take the share intent. A chosen app is
 * started only while the shareCondition allows sharing.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /** The share history name. */
    final String historyFileName = "share_history.xml";
    /**
     * Read by the listener that decides whether a chosen app is started.
     */
    ShareCondition shareCondition;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        // Each new provider sets its own listener on the object for this history name.
        IntentFactory.get(context, historyFileName).listener = new ShareConditionAdapter(this, (byte) 0);
    }

    final void setShareIntent(Intent intent) {
        IntentFactory.get(context, historyFileName).setIntent(intent);
    }

    @Override
    public final View onCreateActionView() {
        // No action view; hasSubMenu returning true makes the sub-menu the way to choose.
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so repeated prepares do not add the same apps again.
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = IntentFactory.get(context, historyFileName).activities;
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo info = activities.get(i);
            // Item id and order are both the list index, so a clicked item's id picks out the
            // ResolveInfo it shows.
            subMenu.add(0, i, i, info.loadLabel(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemListener(this, (byte) 0));
        }
    }
}
