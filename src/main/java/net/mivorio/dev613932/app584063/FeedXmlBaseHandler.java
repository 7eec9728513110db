/*
 * Copies the attribute value at index 0 into the entry's feed_xmlbase element, skipping nulls.
 * Every other index is ignored, and no state is kept between calls.
 */
package net.mivorio.dev613932.app584063;

final class FeedXmlBaseHandler
    extends com.a.a.a.a
{

    FeedXmlBaseHandler(AtomParser atomparser, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        parser = atomparser;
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
            if(value != null)
                rssentry.setElement("feed_xmlbase", value);
            break;
        }
    }

    final AtomParser parser;
}
