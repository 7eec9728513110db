/*
 * Copies each value it gets into the entry's thumb; ItemRules binds it to the media thumbnail
 * under the namespace spelled without a trailing slash.
 */
package net.mivorio.dev613932.app584063;

final class ThumbnailHandler
    extends com.a.a.a.a
{

    ThumbnailHandler(ItemRules itemrules, com.a.a.a.c kind, String path, String... attributes)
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
