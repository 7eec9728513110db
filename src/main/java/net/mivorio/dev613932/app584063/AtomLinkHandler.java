/*
 * Classifies a link element's href using the rel and type values stored by earlier calls with
 * indices 0 and 1. The stored values are not cleared after href is handled, so they carry over to
 * later calls on this instance until overwritten.
 */
package net.mivorio.dev613932.app584063;

final class AtomLinkHandler
    extends com.a.a.a.a
{

    AtomLinkHandler(AtomParser atomparser, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        parser = atomparser;
        href = "";
        rel = "";
        type = "";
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
            rel = value;
            return;

        case 1:
            type = value;
            return;

        case 2:
            href = value;
            // For example, type text/html with rel alternate sets link, while type image/jpeg with
            // rel enclosure sets media_link and thumb instead; an empty type or rel fails both
            // tests.
            if((type == null || type.equals("text/html")) && (rel == null || rel.equals("self") || rel.equals("alternate")))
                rssentry.setElement("link", value);
            if(type != null && type.indexOf("image") != -1 && rel != null && rel.equals("enclosure"))
            {
                rssentry.setElement("media_link", value);
                rssentry.setElement("thumb", value);
            }
            break;
        }
    }

    final AtomParser parser;
    private String href;
    private String rel;
    private String type;
}
