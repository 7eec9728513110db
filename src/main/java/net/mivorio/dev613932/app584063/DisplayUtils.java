/*
 * Decides whether the screen counts as small, meaning a height of at most 500 pixels. The height
 * comes from an Activity's default display, or else from the context's resources. For example, 480
 * gives true and 800 gives false.
 */
package net.mivorio.dev613932.app584063;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils {
	public static boolean isSmallScreen(Context context){
		DisplayMetrics metrics = new DisplayMetrics();
		if (context != null){
			if (context instanceof Activity){
				Activity activity = (Activity) context;
				Display display = activity.getWindowManager().getDefaultDisplay();
				display.getMetrics(metrics);
			}else{
				Resources resources = context.getResources();
				metrics = new DisplayMetrics();
				if (resources != null)
					metrics = resources.getDisplayMetrics();
			}
		}
		// A null context or null metrics gives false rather than treating the empty metrics' zero
		// height as small.
		return ((context != null) && (metrics != null))
		    && metrics.heightPixels <= 500;
	}
}
