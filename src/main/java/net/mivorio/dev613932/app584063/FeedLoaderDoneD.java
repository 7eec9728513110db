/*
 * Completion callback that reloads its RssFeedLoader1 owner by calling load(true) when onDone
 * fires.
 */
package net.mivorio.dev613932.app584063;

final class FeedLoaderDoneD
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneD(RssFeedLoader1 obj) {

		owner = obj;
	}

	final RssFeedLoader1 owner;
}
