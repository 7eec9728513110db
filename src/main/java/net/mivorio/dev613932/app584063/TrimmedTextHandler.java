package net.mivorio.dev613932.app584063;

/**
 * Stores element text under the configured key after removing leading whitespace; trailing
 * whitespace is kept.
 */
final class TrimmedTextHandler
    extends com.a.a.a.a
{

    TrimmedTextHandler(com.a.a.a.c c, String s, String as[], String s1)
    {
        super(c, s, as);
        key = s1;
    }

    @Override
    public final void a(String s, Object obj)
    {
        ((RssEntry)obj).setElement(key, s.replaceAll("^\\s+", ""));
    }

    final String key;
}
