package net.mivorio.dev613932.app584063;

import java.util.ArrayList;
import java.util.Map;

/**
 * Turns a feed item's field map into rules appended to the given list.
 */
public final class EntryFieldCollector
{
    public static void addField(ArrayList paramArrayList, String paramString1, String paramString2)
    {
        // Each field becomes a character-content rule keyed by the field name.
        paramArrayList.add(new TrimmedTextHandler(com.a.a.a.c.CHARACTER, paramString2, new String[0], paramString1));
    }

    public final void addEntryFields(ArrayList paramArrayList, ItemRules paramItemRules, boolean cache, boolean paramBoolean2, boolean paramBoolean3)
    {
        Map localMap = paramItemRules.getFieldMap();
        String str = (String)localMap.get("title");
        if (str != null) {
            addField(paramArrayList, "title", str);
        }
        str = (String)localMap.get("guid");
        if (str != null) {
            addField(paramArrayList, "guid", str);
        }
        str = (String)localMap.get("link");
        if (str != null) {
            addField(paramArrayList, "link", str);
        }
        str = (String)localMap.get("description");
        if (str != null) {
            addField(paramArrayList, "description", str);
        }
        str = (String)localMap.get("content");
        if (str != null) {
            addField(paramArrayList, "content", str);
        }
        str = (String)localMap.get("pubdate");
        if (str != null) {
            addField(paramArrayList, "pubdate", str);
        }
        str = (String)localMap.get("updated");
        if (str != null) {
            addField(paramArrayList, "updated", str);
        }
        str = (String)localMap.get("encoded");
        if (str != null) {
            addField(paramArrayList, "encoded", str);
        }
        // The ITEM path, if present, gets an EntrySaver rule after all the field rules.
        str = (String)localMap.get("ITEM");
        if (str != null) {
            paramArrayList.add(new EntrySaver(this, com.a.a.a.c.TAG, str));
        }
        paramItemRules.addExtraRules(paramArrayList);
        // Group rules take precedence; enclosure rules are added only when cache is set and
        // paramBoolean2 is false, so their second argument is always true.
        if (paramBoolean2) {
            paramItemRules.addGroupRules(paramArrayList);
        }else if (cache) {
            paramItemRules.addEnclosureRules(paramArrayList, !paramBoolean2, paramBoolean3);
        }
    }
}
