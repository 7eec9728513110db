/*
 * Rule set for items under /rss/channel/item. The field map ties entry keys to element paths,
 * including the content module's encoded element and an ITEM key for the item itself. The extra
 * rules add the channel image URL and, when includeContent is true, the media content link
 * handler.
 */
package net.mivorio.dev613932.app584063;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20ItemRules extends ItemRules {

	private boolean includeContent = false;

	public Rss20ItemRules(boolean includeContent) {

		this.includeContent = includeContent;
	}

	@Override
	public final Map getFieldMap() {

		Map fieldMap = new HashMap();
		fieldMap.put("title", "/rss/channel/item/title");
		fieldMap.put("link", "/rss/channel/item/link");
		fieldMap.put("guid", "/rss/channel/item/guid");
		fieldMap.put("description", "/rss/channel/item/description");
		fieldMap.put("pubdate", "/rss/channel/item/pubDate");
		fieldMap.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
		fieldMap.put("ITEM", "/rss/channel/item");
		return fieldMap;
	}

	@Override
	public final void addExtraRules(ArrayList rules) {

		EntryFieldCollector.addField(rules, "channel_image", "/rss/channel/image/url");

        if (includeContent) {
            rules.add(new MediaContentLinkHandler(this, com.a.a.a.c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }

	}

	@Override
	public final String getItemPath() {
		return "/rss/channel/item";
	}
}
