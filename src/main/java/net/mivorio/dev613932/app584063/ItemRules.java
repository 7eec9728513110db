/*
 * Base for per-format rule sets. Subclasses supply the item path and the field map, and the
 * methods here append handler objects to a caller-supplied list, each bound to a path built under
 * that item path. addEnclosureRules collects thumbnail and media-link sources, addGroupRules
 * collects those nested in the media group element, and addExtraRules is an empty hook for
 * subclasses.
 */
package net.mivorio.dev613932.app584063;

import java.util.ArrayList;
import java.util.Map;

abstract class ItemRules {


	abstract public Map getFieldMap();

	public void addExtraRules(ArrayList rules) {
	}

	public void addEnclosureRules(ArrayList rules, boolean includeChannelImage, boolean checkWaTag) {

		rules.add(new MrssThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		// nonstandard mrss namespace without the trailing slash
		rules.add(new ThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", "url"));
		rules.add(new NestedThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		rules.add(new EnclosureHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/enclosure", "type", "url", "length"));
		// checkWaTag adds a handler for media content url and type, which can set both thumb and
		// media_link.
		if (checkWaTag) {
			rules.add(new MediaContentThumbHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", "url", "type"));
		}
		rules.add(new AtomLinkRuleHandler(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", "type", "rel", "href"));
		// Both the image element's url child and the image element's own text map to thumb.
		EntryFieldCollector.addField(rules, "thumb", getItemPath() + "/image/url");
		EntryFieldCollector.addField(rules, "thumb", getItemPath() + "/image");
		// includeChannelImage adds a handler for the thumbnail inside the media group.
		if (includeChannelImage) {
			rules.add(new ThumbnailGroupHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		}
	}

	abstract public String getItemPath();

	public void addGroupRules(ArrayList rules) {

		rules.add(new GroupThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
		rules.add(new YoutubeFormatHandler(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
		EntryFieldCollector.addField(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
		EntryFieldCollector.addField(rules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
	}

	public String getGroupPath() {

		// The group path is derived from getItemPath, so subclasses only override the item path;
		// for Rss20ItemRules it is /rss/channel/item followed by the namespaced group element.
		return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
	}




}
