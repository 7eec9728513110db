package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * The action bar shared by the sections: a drop-down list of the sections and the About menu.
 */
final class ActionBarHelper {

    /** The index of the activity's section in activity_000_classes, or -1 when it has none. */
    static int readNavPosition(Activity activity) {
        // Sections are matched by simple class name, so each entry in activity_000_classes must
        // equal getSimpleName() exactly; any other class gets -1.
        String[] classNames = activity.getResources().getStringArray(R.array.activity_000_classes);
        return Arrays.asList(classNames).indexOf(activity.getClass().getSimpleName());
    }

    static void configure(ActionBar actionBar, boolean showTitle, int navigationMode) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setNavigationMode(navigationMode);
    }

    /**
     * Fills the list with the sections and selects the current one; choosing another section
     * opens it.
     */
    static void applyNavPosition(final Activity activity, ActionBar actionBar, final int position) {
        actionBar.setListNavigationCallbacks(new StyledListAdapter(activity), new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                // Picking the section already shown does nothing. The selection made by
                // restoreNavPosition calls back with this same position, so it opens nothing.
                if (itemPosition != position) {
                    String[] classNames = activity.getResources().getStringArray(R.array.activity_000_classes);
                    String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
                    // classNames and titles are read at the same index, so both arrays must have
                    // the same length and order.
                    ActivityLauncher.launchActivityByName(activity, classNames[itemPosition], titles[itemPosition]);
                }
                return true;
            }
        });
        restoreNavPosition(actionBar, position);
    }

    static void restoreNavPosition(ActionBar actionBar, int position) {
        // A -1 from readNavPosition, or a position past the end of the list, leaves the selection
        // as it is.
        if (actionBar != null && position >= 0 && position < actionBar.getNavigationItemCount())
            actionBar.setSelectedNavigationItem(position);
    }

    static void inflateExtraMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.extra_menu, menu);
    }

    /** Opens the About screen for its item; answers false for any other item. */
    static boolean handleExtraItem(Activity activity, MenuItem item) {
        if (item.getItemId() != R.id.about)
            return false;
        ActivityLauncher.startIntent(activity, new Intent(activity, About52968.class));
        return true;
    }
}
