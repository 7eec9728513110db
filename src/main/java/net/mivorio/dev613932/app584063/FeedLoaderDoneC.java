package net.mivorio.dev613932.app584063;

/**
 * Reloads the feed with a true flag when the work finishes.
 */
final class FeedLoaderDoneC
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneC(RssFeedLoader3 obj) {

		owner = obj;
	}

	final RssFeedLoader3 owner;
}
