package net.mivorio.dev613932.app584063;

/**
 * Reloads the feed with a true flag when the work finishes.
 */
final class FeedLoaderDoneF
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneF(RssFeedLoader6 obj) {

		owner = obj;
	}

	final RssFeedLoader6 owner;
}
