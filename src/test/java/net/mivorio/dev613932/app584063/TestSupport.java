package net.mivorio.dev613932.app584063;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts activities as the manifest does and answers their dialogs. */
final class TestSupport {

    /** AsyncTasks run at once on the calling thread; their results still come through the looper. */
    static void directAsyncTasks() {
        // Passing Runnable::run makes the background work run inside execute on the calling
        // thread. Results still arrive through the main looper, so callers must idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<Website370875> website(Intent intent) {
        if (intent == null)
            intent = new Intent(RuntimeEnvironment.getApplication(), Website370875.class);
        // The idle runs whatever setup posted, such as the licence dialog, before the controller
        // is returned.
        ActivityController<Website370875> controller = Robolectric.buildActivity(Website370875.class, intent).setup();
        idle();
        return controller;
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on the screen and lets what it starts run. */
    static void press(int button) {
        // This acts on the most recent dialog, whichever that is.
        latestDialog().getButton(button).performClick();
        idle();
    }

    /** Starts the website section past the licence agreement, as a user who accepts it. */
    static Website370875 acceptedWebsite() {
        Website370875 activity = website(null).get();
        press(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    static Intent nextStartedActivity() {
        // This takes the next started intent off the queue and gives null when none is left. Tests
        // use that null to show nothing started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
