package net.mivorio.dev613932.app584063;

/**
 * Reloads the feed with a true flag when the work finishes.
 */
final class FeedLoaderDoneB
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneB(RssFeedLoader2 obj) {

		owner = obj;
	}

	final RssFeedLoader2 owner;
}
