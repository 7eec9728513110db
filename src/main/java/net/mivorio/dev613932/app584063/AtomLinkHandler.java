package net.mivorio.dev613932.app584063;

final class AtomLinkHandler
    extends com.a.a.a.a
{

    /**
     * rel and type persist across calls, so the href at index 2 is judged by the rel and type read
     * just before it.
     */
    AtomLinkHandler(AtomParser atomparser, com.a.a.a.c c, String s, String... as)
    {
        super(c, s, as);
        parser = atomparser;
        href = "";
        rel = "";
        type = "";
    }

    @Override
    public final void a(int i, String s, Object obj)
    {
        RssEntry rssentry = (RssEntry)obj;
        switch(i)
        {
        default:
            return;

        case 0:
            rel = s;
            return;

        case 1:
            type = s;
            return;

        case 2:
            href = s;
            // A missing type or text/html, with rel missing, self or alternate, sets the entry
            // link.
            if((type == null || type.equals("text/html")) && (rel == null || rel.equals("self") || rel.equals("alternate")))
                rssentry.setElement("link", s);
            // An image-typed enclosure link sets both the media link and the thumbnail.
            if(type != null && type.indexOf("image") != -1 && rel != null && rel.equals("enclosure"))
            {
                rssentry.setElement("media_link", s);
                rssentry.setElement("thumb", s);
            }
            break;
        }
    }

    final AtomParser parser;
    private String href;
    private String rel;
    private String type;
}
