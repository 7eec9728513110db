/*
 * A Runnable that shows a short toast with the stored message, using the service as the context,
 * each time it runs.
 */
package net.mivorio.dev613932.app584063;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final RssService service;
  String message;

  public ToastRunnable(RssService service, String message)
  {
    this.service = service;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(service, this.message, Toast.LENGTH_SHORT).show();
  }
}
