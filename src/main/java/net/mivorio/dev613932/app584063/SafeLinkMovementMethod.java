/*
 * Makes a TextView's links tappable as LinkMovementMethod does, but catches the
 * ActivityNotFoundException raised when no app can open a link and shows a toast with the URL
 * instead. One shared instance and a static toast format are used. getInstance creates the
 * instance, or clears the format on later calls, and withToastFormat sets the format, so
 * getInstance must be called first.
 */
package net.mivorio.dev613932.app584063;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * LinkMovementMethod that shows a toast if the link couldn't be opened.
 */
final class SafeLinkMovementMethod extends LinkMovementMethod {
  private static SafeLinkMovementMethod instance;
  private static String toastFormat;

  public static SafeLinkMovementMethod getInstance() {
    if (instance == null) {
      instance = new SafeLinkMovementMethod();
    } else {
      toastFormat = null;
    }
    return instance;
  }

  public static SafeLinkMovementMethod withToastFormat(String format) {
    toastFormat = format;
    return instance;
  }

  @Override public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    try {
      return super.onTouchEvent(widget, buffer, event);
    } catch (ActivityNotFoundException e) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // The touch point is moved into layout coordinates by subtracting padding and adding
        // scroll, then turned into a character offset to find the tapped link.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
          String urlString = link[0].getURL();
          if (toastFormat != null && urlString != null) {
            urlString = String.format(toastFormat, urlString);
            Toast.makeText(widget.getContext(), urlString, Toast.LENGTH_SHORT).show();
          }
        }
      }
      // The touch is consumed even when no toast is shown.
      return true;
    }
  }
}
