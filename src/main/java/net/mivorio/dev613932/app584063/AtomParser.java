/*
 * Each path names an element by its namespace in square brackets followed by its local name, with
 * slashes leading down from the document root. getFieldMap says which element fills each stored
 * field, getItemPath marks where one entry begins, and addExtraRules adds handlers for attributes.
 */
package net.mivorio.dev613932.app584063;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Path rules for Atom 1.0 entries, the counterpart of Rss20ItemRules.
 */
public final class AtomParser extends ItemRules {
	private static final String ATOM = "[http://www.w3.org/2005/Atom]";
	private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";
	private static final String FEED = "/" + ATOM + "feed";
	/**
	 * ENTRY expands to /[Atom]feed/[Atom]entry, so every field path is anchored at an entry
	 * directly under the root feed.
	 */
	private static final String ENTRY = FEED + "/" + ATOM + "entry";

	@Override
	public final Map getFieldMap() {
		Map fieldMap = new HashMap();
		fieldMap.put("title", ENTRY + "/" + ATOM + "title");
		fieldMap.put("guid", ENTRY + "/" + ATOM + "id");
		fieldMap.put("description", ENTRY + "/" + ATOM + "summary");
		fieldMap.put("content", ENTRY + "/" + ATOM + "content");
		fieldMap.put("pubdate", ENTRY + "/" + ATOM + "published");
		fieldMap.put("updated", ENTRY + "/" + ATOM + "updated");
		// The "ITEM" key holds the entry path itself, the same value getItemPath returns.
		fieldMap.put("ITEM", ENTRY);
		return fieldMap;
	}

	/** Links (rel, type, href) and the feed's and the entry's xml:base. */
	@Override
	public final void addExtraRules(ArrayList rules) {
		// Each xml:base rule uses its own path, so the feed's base and the entry's base are read
		// separately.
		rules.add(new FeedXmlBaseHandler(this, com.a.a.a.c.ATTRIBUTE, FEED, XML_BASE));
		rules.add(new XmlBaseHandler(this, com.a.a.a.c.ATTRIBUTE, ENTRY, XML_BASE));
		rules.add(new AtomLinkHandler(this, com.a.a.a.c.ATTRIBUTE, ENTRY + "/" + ATOM + "link", "rel", "type", "href"));
	}

	@Override
	public final String getItemPath() {
		return ENTRY;
	}
}
