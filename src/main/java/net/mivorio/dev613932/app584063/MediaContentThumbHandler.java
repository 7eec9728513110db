/*
 * Holds the url from index 0 and, when the type at index 1 contains "image", sets it as the media
 * link and possibly as the thumb. The held url is never cleared, so it carries over to later
 * calls.
 */
package net.mivorio.dev613932.app584063;

final class MediaContentThumbHandler
    extends com.a.a.a.a
{

    MediaContentThumbHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = itemrules;
        mediaUrl = "";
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
            mediaUrl = value;
            return;

        case 1:
            mediaType = value;
            if(mediaType != null && mediaType.indexOf("image") != -1)
            {
                // thumb is filled only when it is exactly the empty string, so a thumb from an
                // earlier rule is kept and a null thumb is not replaced.
                if("".equals(rssentry.thumb))
                    rssentry.setElement("thumb", mediaUrl);
                rssentry.setElement("media_link", mediaUrl);
            }
            break;
        }
    }

    final ItemRules rules;
    private String mediaUrl;
    private String mediaType;
}
