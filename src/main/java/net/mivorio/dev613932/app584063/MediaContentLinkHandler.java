/*
 * Sets the entry's media_link from a media content element. The url at index 0 is held until the
 * type at index 1 arrives, and is used only if the type contains "image". Rss20ItemRules registers
 * it with the attributes url then type, matching those indices.
 */
package net.mivorio.dev613932.app584063;

final class MediaContentLinkHandler
    extends com.a.a.a.a
{

    MediaContentLinkHandler(Rss20ItemRules rss20itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = rss20itemrules;
        mediaLink = "";
        mediaType = "";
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
            mediaLink = value;
            return;

        case 1:
            mediaType = value;
            if(mediaType != null && mediaType.indexOf("image") != -1)
                rssentry.setElement("media_link", mediaLink);
            break;
        }
    }

    final Rss20ItemRules rules;
    private String mediaLink;
    private String mediaType;
}
