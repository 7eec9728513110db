package net.mivorio.dev613932.app584063;

/**
 * Copies the feed-level xml:base attribute into "feed_xmlbase"; only attribute index 0 is used.
 */
final class FeedXmlBaseHandler
    extends com.a.a.a.a
{

    FeedXmlBaseHandler(AtomParser atomparser, com.a.a.a.c c, String s, String... as)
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
                rssentry.setElement("feed_xmlbase", s);
            break;
        }
    }

    final AtomParser parser;
}
