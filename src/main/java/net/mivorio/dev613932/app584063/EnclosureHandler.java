/*
 * Sets the entry's thumb from an enclosure's url when the type stored just before it contains
 * "image". ItemRules registers it with the attributes type, url and length, so index 0 is type, 1
 * is url, and the length at index 2 is ignored.
 */
package net.mivorio.dev613932.app584063;

final class EnclosureHandler
    extends com.a.a.a.a
{

    EnclosureHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = itemrules;
        linkType = "";
        imageUrl = "";
    }

    @Override
    public final void a(int index, String value, Object user)
    {
        RssEntry rssentry = (RssEntry)user;
        switch(index)
        {
        case 0:
            linkType = value;
            break;

        case 1:
            imageUrl = value;
            if(linkType != null && linkType.indexOf("image") != -1)
                rssentry.setElement("thumb", imageUrl);
            break;

        default:
            break;
        }
    }

    final ItemRules rules;
    private String linkType;
    private String imageUrl;
}
