package net.mivorio.dev613932.app584063;

/**
 * Reloads the feed with a true flag when the work finishes.
 */
final class FeedLoaderDoneJ
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneJ(RssFeedLoader10 obj) {

		owner = obj;
	}

	final RssFeedLoader10 owner;
}
