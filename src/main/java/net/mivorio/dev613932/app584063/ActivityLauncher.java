/*
 * Starts activities through a hook and opens classes of the app's own package by name.
 * launchActivityByName resolves a relative name against the package name. It starts the class
 * through startIntent if it is an Activity; otherwise it creates an instance and calls each
 * declared method named runIntent with the activity.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	public static void startIntent(Activity context, Intent sharingIntent) {
      // The hook runs just before startActivity, so it sees each launch made through this method.
      ActivityHooks.beforeStartActivity();
      context.startActivity(sharingIntent);
	}

    /**
     * Opens a class of this package by name: activities are started, any
     * other class is instantiated and its runIntent methods are invoked.
     */
    public static void launchActivityByName(Activity context, String classNameRelative, String id) {
      // Example: package a.b and relative name Main give a.b.Main, so the relative name must not
      // begin with a dot.
      String className = context.getPackageName() + "." + classNameRelative;
      try
      {
        Class<?> type = Class.forName(className);

        if (Activity.class.isAssignableFrom(type)){
          Intent intent = new Intent(context, type);
          // CLEAR_TOP makes an instance of the activity already in the task come to the top, and
          // the activities above it are finished.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startIntent(context, intent);
        }
        else
        {
          // Needs an accessible no-argument constructor; if that fails, one of the handlers below
          // catches it and the call ends.
          Object myObject = type.newInstance();
          Method methods[] = type.getDeclaredMethods();
          for (Method method : methods)
          {
            if (method.getName().equals("runIntent"))
            {
              try
              {
                // Each runIntent must take one parameter that accepts the activity; an exception
                // thrown inside it is caught here and the loop goes on.
                method.invoke(myObject, context);
              }
              catch (InvocationTargetException e)
              {
              }
            }
          }
        }
      }
      catch (ClassNotFoundException e)
      {
      }
      catch (InstantiationException e)
      {
      }
      catch (IllegalAccessException e)
      {
      }
    }
}
