package net.mivorio.dev613932.app584063;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Skip that keeps going until n bytes are skipped or the stream ends.
 */
final class SkippingInputStream extends FilterInputStream
{
  public SkippingInputStream(InputStream stream)
  {
    super(stream);
  }

  @Override
  public final long skip(long n) throws IOException
  {
    long l;
    long skipped;
    // The underlying skip may do less than asked, so the loop keeps asking. An n of 0 or less
    // returns 0.
    for (l = 0L; l < n; l += skipped)
    {
      skipped = this.in.skip(n - l);
      if (skipped == 0L)
      {
        // Fall back to reading a single byte when the stream cannot skip
        if (read() < 0)
          break;
        skipped = 1L;
      }
    }
    // This is less than n only when the stream ended.
    return l;
  }
}
