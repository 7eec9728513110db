/*
 * Holds the url from index 0 and copies it into the entry's media_link only when the format value
 * at index 1 equals "5" exactly. ItemRules registers it with the attributes url then format on the
 * group's content element. Nothing is cleared, so values carry over between calls.
 */
package net.mivorio.dev613932.app584063;

final class YoutubeFormatHandler
    extends com.a.a.a.a
{

    YoutubeFormatHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = itemrules;
        mediaUrl = "";
        format = "";
    }

    @Override
    public final void a(int index, String value, Object user)
    {
        RssEntry rssentry = (RssEntry)user;
        switch(index)
        {
        default:
            return;

        case 0:
            mediaUrl = value;
            return;

        case 1:
            format = value;
            if(format != null && format.equals("5"))
                rssentry.setElement("media_link", mediaUrl);
            break;
        }
    }

    final ItemRules rules;
    private String mediaUrl;
    private String format;
}
