/*
 * Copies a non-null attribute value at index 0 into the entry's xmlbase element, unlike the
 * feed-level variant, which writes feed_xmlbase. Other indices are ignored.
 */
package net.mivorio.dev613932.app584063;

final class XmlBaseHandler
    extends com.a.a.a.a
{

    XmlBaseHandler(AtomParser atomparser, com.a.a.a.c kind, String path, String... attributes)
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
                rssentry.setElement("xmlbase", value);
            break;
        }
    }

    final AtomParser parser;
}
