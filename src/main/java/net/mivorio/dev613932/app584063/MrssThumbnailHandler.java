package net.mivorio.dev613932.app584063;

/**
 * Stores the media:thumbnail url as the entry thumbnail.
 */
final class MrssThumbnailHandler
    extends com.a.a.a.a
{

    MrssThumbnailHandler(ItemRules itemrules, com.a.a.a.c c, String s, String... as)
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
