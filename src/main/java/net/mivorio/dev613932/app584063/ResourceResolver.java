package net.mivorio.dev613932.app584063;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * Resolves the name of an action bar navigation mode to its value.
 */
final class ResourceResolver {

    /** "list" is list navigation; any other name is standard navigation. */
    final int resolve(Context context, String name) {
        // A null name also gives standard navigation, because the literal's equals accepts null.
        // The context is not used.
        return "list".equals(name) ? ActionBar.NAVIGATION_MODE_LIST : ActionBar.NAVIGATION_MODE_STANDARD;
    }
}
