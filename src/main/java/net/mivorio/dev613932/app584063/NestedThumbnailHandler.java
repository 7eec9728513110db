/*
 * Copies each received value into the entry's thumb; ItemRules binds it to a thumbnail nested
 * inside a media content element.
 */
package net.mivorio.dev613932.app584063;

final class NestedThumbnailHandler
    extends com.a.a.a.a
{

    NestedThumbnailHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        rules = itemrules;
    }

    @Override
    public final void a(int index, String value, Object user)
    {
        ((RssEntry)user).setElement("thumb", value);
    }

    final ItemRules rules;
}
