package net.mivorio.dev613932.app584063;

/**
 * Stores the url of a media:thumbnail nested inside media:content.
 */
final class NestedThumbnailHandler
    extends com.a.a.a.a
{

    NestedThumbnailHandler(ItemRules itemrules, com.a.a.a.c c, String s, String... as)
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
