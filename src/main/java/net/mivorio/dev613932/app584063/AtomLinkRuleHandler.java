/*
 * Applies the same link classification as AtomLinkHandler, but reads index 0 as type and index 1
 * as rel, matching the attribute order type, rel, href that ItemRules registers it with.
 */
package net.mivorio.dev613932.app584063;

final class AtomLinkRuleHandler
    extends com.a.a.a.a
{

    AtomLinkRuleHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = itemrules;
        type = "";
        rel = "";
        href = "";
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
            type = value;
            return;

        case 1:
            rel = value;
            return;

        case 2:
            href = value;
            // At most one of the two branches fires, because the link branch needs a null or
            // text/html type and neither contains "image".
            if(type != null && type.indexOf("image") != -1 && rel != null && rel.equals("enclosure"))
            {
                rssentry.setElement("media_link", href);
                rssentry.setElement("thumb", href);
            }
            // A null type or rel counts as a match, but the empty strings set in the constructor
            // do not.
            if(type == null || type.equals("text/html"))
            {
                if(rel == null || rel.equals("self") || rel.equals("alternate"))
                    rssentry.setElement("link", value);
            }
            break;
        }
    }

    final ItemRules rules;
    private String type;
    private String rel;
    private String href;
}
