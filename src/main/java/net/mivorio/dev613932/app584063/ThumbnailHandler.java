package net.mivorio.dev613932.app584063;

/**
 * Stores the thumbnail url from the namespace form lacking the trailing slash.
 */
final class ThumbnailHandler
    extends com.a.a.a.a
{

    ThumbnailHandler(ItemRules itemrules, com.a.a.a.c c, String s, String... as)
    {
        super(c, s, as);
        rules = itemrules;
    }

    @Override
    public final void a(int i, String s, Object obj)
    {
        ((RssEntry)obj).setElement("thumb", s);
    }

    final ItemRules rules;
}
