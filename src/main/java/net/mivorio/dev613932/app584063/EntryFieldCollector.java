/*
 * Builds the list of parse rules for one feed item from an ItemRules field map. Each of eight
 * known text fields present in the map gets a TrimmedTextHandler bound to its path, and the ITEM
 * path gets an EntrySaver. Then ItemRules appends its extra rules, followed by group or enclosure
 * rules depending on the flags.
 */
package net.mivorio.dev613932.app584063;

import java.util.ArrayList;
import java.util.Map;

public final class EntryFieldCollector
{
    /**
     * Appends one rule that ties the field key to its path, passing an empty string array.
     */
    public static void addField(ArrayList rules, String key, String path)
    {
        rules.add(new TrimmedTextHandler(com.a.a.a.c.CHARACTER, path, new String[0], key));
    }

    public final void addEntryFields(ArrayList rules, ItemRules itemRules, boolean cache, boolean groupRules, boolean checkWaTag)
    {
        Map fieldMap = itemRules.getFieldMap();
        String path = (String)fieldMap.get("title");
        if (path != null) {
            addField(rules, "title", path);
        }
        path = (String)fieldMap.get("guid");
        if (path != null) {
            addField(rules, "guid", path);
        }
        path = (String)fieldMap.get("link");
        if (path != null) {
            addField(rules, "link", path);
        }
        path = (String)fieldMap.get("description");
        if (path != null) {
            addField(rules, "description", path);
        }
        path = (String)fieldMap.get("content");
        if (path != null) {
            addField(rules, "content", path);
        }
        path = (String)fieldMap.get("pubdate");
        if (path != null) {
            addField(rules, "pubdate", path);
        }
        path = (String)fieldMap.get("updated");
        if (path != null) {
            addField(rules, "updated", path);
        }
        path = (String)fieldMap.get("encoded");
        if (path != null) {
            addField(rules, "encoded", path);
        }
        // The ITEM key is upper case, unlike the field keys, and its rule receives this collector
        // rather than a field key.
        path = (String)fieldMap.get("ITEM");
        if (path != null) {
            rules.add(new EntrySaver(this, com.a.a.a.c.TAG, path));
        }
        // Extra rules are always appended after every field rule, so they sit later in the list.
        itemRules.addExtraRules(rules);
        // Group rules take precedence; enclosure rules are added only when cache is set and
        // groupRules is false, so their second argument is always true.
        if (groupRules) {
            itemRules.addGroupRules(rules);
        }else if (cache) {
            itemRules.addEnclosureRules(rules, !groupRules, checkWaTag);
        }
    }
}
