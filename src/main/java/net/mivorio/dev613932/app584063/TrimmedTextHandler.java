/*
 * Stores an element's text under the key chosen at construction, stripping leading whitespace
 * only, so "  Hi " becomes "Hi ".
 */
package net.mivorio.dev613932.app584063;

final class TrimmedTextHandler
    extends com.a.a.a.a
{

    TrimmedTextHandler(com.a.a.a.c kind, String path, String attributes[], String key)
    {
        super(kind, path, attributes);
        this.key = key;
    }

    @Override
    public final void a(String text, Object user)
    {
        ((RssEntry)user).setElement(key, text.replaceAll("^\\s+", ""));
    }

    final String key;
}
