/*
 * Enumerates three content actions: show feed content, open link in-app, or open it in a browser.
 */
package net.mivorio.dev613932.app584063;

public enum ContentAction {

	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
