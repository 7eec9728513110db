package net.mivorio.dev613932.app584063;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The apps that take an intent, one instance per share history name.
 */
final class IntentFactory {
    /**
     * Instances are keyed by history name; every access locks this map.
     */
    private static final HashMap<String, IntentFactory> instances = new HashMap<String, IntentFactory>();

    final Context context;
    Intent intent;
    List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
    OnChooseListener listener;

    private IntentFactory(Context context) {
        this.context = context;
    }

    static IntentFactory get(Context context, String historyName) {
        synchronized (instances) {
            IntentFactory factory = instances.get(historyName);
            // An instance is replaced when a different Context asks for the same name, so each
            // name holds the last context passed.
            if (factory == null || factory.context != context) {
                factory = new IntentFactory(context);
                instances.put(historyName, factory);
            }
            return factory;
        }
    }

    /** Sets the intent to share and lists the apps that take it. */
    final void setIntent(Intent intent) {
        this.intent = intent;
        // A null intent empties the list of apps.
        activities = intent == null ? new ArrayList<ResolveInfo>() : context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /** The intent for the app at index, or null when the listener does not allow it. */
    final Intent chooseActivity(int index) {
        // When there is no intent, or the index is outside the list, the result is null and the
        // listener is not asked.
        if (intent == null || index < 0 || index >= activities.size())
            return null;
        if (listener != null && !listener.onChoose())
            return null;
        ActivityInfo info = activities.get(index).activityInfo;
        // The copy keeps the shared intent free of a component, so it still serves the next
        // choice.
        Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(info.packageName, info.name));
        return chosen;
    }
}
