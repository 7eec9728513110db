/*
 * Completion callback that reloads its RssFeedLoader1 owner by calling load(true) when onDone
 * fires.
 */
package net.mivorio.dev613932.app584063;

final class FeedLoaderDoneE
		implements DoneCallback {


	@Override
	public final void onDone() {
		owner.load(true);
	}

	FeedLoaderDoneE(RssFeedLoader1 obj) {

		owner = obj;
	}

	final RssFeedLoader1 owner;
}
