/*
 * Carries an icon index and the callback for the loaded drawable; the byte parameter only selects
 * the constructor.
 */
package net.mivorio.dev613932.app584063;

/** A queued icon load request. */
final class LoadRequest {
	final IconLoader loader;
	public int iconIndex;
	public DrawableCallback callback;
	
	private LoadRequest(IconLoader icon) {
		super();
		loader = icon;
	}

	LoadRequest(IconLoader icon, byte unused) {
		this(icon);
	}
}
