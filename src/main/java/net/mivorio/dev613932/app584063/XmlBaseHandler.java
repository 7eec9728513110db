package net.mivorio.dev613932.app584063;

/**
 * Copies an entry's xml:base attribute into the "xmlbase" field; attribute index 0 is the only one
 * used.
 */
final class XmlBaseHandler
    extends com.a.a.a.a
{

    XmlBaseHandler(AtomParser atomparser, com.a.a.a.c c, String s, String... as)
    {
        super(c, s, as);
        parser = atomparser;
    }

    @Override
    public final void a(int i, String s, Object obj)
    {
        RssEntry rssentry = (RssEntry)obj;
        // Null values and other attribute indexes leave the entry unchanged.
        switch(i)
        {
        default:
            return;

        case 0:
            if(s != null)
                rssentry.setElement("xmlbase", s);
            break;
        }
    }

    final AtomParser parser;
}
