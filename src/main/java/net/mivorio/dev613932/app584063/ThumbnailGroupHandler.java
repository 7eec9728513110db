package net.mivorio.dev613932.app584063;

/**
 * Stores the media:group thumbnail url when the channel image rule is enabled.
 */
final class ThumbnailGroupHandler
    extends com.a.a.a.a
{

    ThumbnailGroupHandler(ItemRules itemrules, com.a.a.a.c c, String s, String... as)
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
