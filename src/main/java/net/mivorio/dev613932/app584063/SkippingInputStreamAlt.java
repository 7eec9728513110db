/*
 * A stream wrapper whose skip keeps going until n bytes have passed or the stream ends.
 */
package net.mivorio.dev613932.app584063;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkippingInputStreamAlt extends FilterInputStream {

	public SkippingInputStreamAlt(InputStream in) {
		super(in);
	}

	@Override
	public final long skip(long n) throws IOException {
		long remaining = n;

		while (remaining > 0) {
			long skipped = in.skip(remaining);
			// When the underlying skip makes no progress, reading one byte either advances the
			// stream or detects its end, which prevents an endless loop.
			if (skipped == 0) {
				if (read() < 0) {
					break;
				}
				skipped = 1;
			}
			remaining -= skipped;
		}
		return n - remaining;
	}
}
