/*
 * Collects the fields of one feed item as callers pass setElement an element name and its text.
 * Relative links are resolved against a base URL built from feed-level and item-level xmlbase
 * values. reset clears the per-item fields between items. findThumb fills an empty thumbnail from
 * the first img in HTML content.
 */
package net.mivorio.dev613932.app584063;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class RssEntry {

  private String feedBaseUrl;
  boolean useCache;
  ContentResolver resolver;
  private String baseUrl;
  long feedId;
  String fetchedDate;
  boolean fetchOnly = false;
  boolean hasDate;
  String title;
  String guid;
  String link;
  String mediaLink;
  String thumb;
  String description;
  String content;
  String pubDate;
  String updatedDate;
  boolean valid;
  String encoded;
  String channelImage;

  RssEntry(ContentResolver contentResolver, long feedId, boolean useCache, boolean fetchOnly) {
    this.useCache = useCache;
    this.resolver = contentResolver;
    this.feedId = feedId;
    this.fetchOnly = fetchOnly;
    // fetchedDate must be set before reset runs, because reset copies it into pubDate as the
    // default date.
    fetchedDate = DateHelper.currentDate();

    reset();

    // These are set after reset, and reset never touches them, so they persist across every item
    // that reuses this object.
    feedBaseUrl = "";
    channelImage = "";
  }

  public final void reset() {
    title = "";
    guid = "";
    link = "";
    mediaLink = "";
    thumb = "";
    description = "";
    content = "";
    pubDate = fetchedDate;
    updatedDate = "";
    encoded = "";

    baseUrl = "";
    valid = true;
    hasDate = false;
  }

  public final void setElement(String elementId, String value) {

    if (elementId == "title")
      title = value;
    else if (elementId == "guid")
      guid = value;
    else if (elementId == "link") {
      if (value.startsWith("/")) {
        value = value.substring(1);
      }

      if (value != null) {
        // Relative values are joined to baseUrl. For example, baseUrl "host/feed" and value
        // "/item" give "host/feed/item" once the leading slash is dropped. Absolute values, or any
        // value when baseUrl is empty, are kept as they are.
        if (!baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
          link = baseUrl + "/" + value;
        } else {
          link = value;
        }
      }

      link = link.replaceAll("\000", "");

      link = link.trim();
    } else if (elementId == "media_link") {
      if (value.startsWith("/")) {
        value = value.substring(1);
      }

      if (value != null) {
        if (!baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
          mediaLink = baseUrl + "/" + value;
        } else {
          mediaLink = value;
        }
      }

      mediaLink = mediaLink.replaceAll("\000", "");
    } else if (elementId == "description") {
      // Repeated description parts are joined with a single space. Content below is handled the
      // same way.
      if (!description.equals(""))
        description += " ";
      description += value;
    } else if (elementId == "content") {
      if (!content.equals(""))
        content += " ";
      content += value;
    } else if (elementId == "pubdate") {
      // hasDate records that the item carried its own date, which replaces the fetch-date default.
      hasDate = true;
      pubDate = DateHelper.parseDate(value);
    } else if (elementId == "updated") {
      hasDate = true;
      updatedDate = DateHelper.parseDate(value);
    } else if (elementId == "thumb") {
      thumb = value;
    } else if (elementId == "encoded") {
      encoded = value;
    } else if (elementId == "xmlbase") {
      if (value.startsWith("/")) {
        value = value.substring(1);
      }

      if (value.endsWith("/")) {
        value = value.substring(0, value.length() - 1);
      }

      // The first xmlbase of an item is prefixed with feedBaseUrl when one exists, and later ones
      // are appended. For example, feedBaseUrl "host/feeds" followed by "a/" and then "b" gives
      // "host/feeds/a/b".
      if (baseUrl.equals("")) {
        if (!feedBaseUrl.equals(""))
          baseUrl = feedBaseUrl + "/" + value;
        else
          baseUrl = value;
      }
      else {
        baseUrl = baseUrl + "/" + value;
      }
    } else if (elementId == "feed_xmlbase") {
      // A last segment that contains a dot is dropped as a file name, so "host/feeds/rss.xml"
      // becomes "host/feeds". "host/feeds/" only loses its trailing slash.
      int i = value.lastIndexOf("/");

      if ((i != -1) && (value.indexOf(".", i) != -1)) {
        value = value.substring(0, i);
      }

      if (value.endsWith("/")) {
        value = value.substring(0, value.length() - 1);
      }

      feedBaseUrl = value;
    } else if (elementId == "channel_image") {
      channelImage = value;
    }

  }

  /**
   * Parses HTML only when thumb is empty, and then takes the src of the first img. Returns true
   * only if this call produced a non-empty thumb, so an existing thumb yields false.
   */
  final boolean findThumb(String content) {
    boolean thumbFound = false;
    if ((thumb == null) || (thumb.equals(""))) {
      Document doc = Jsoup.parse(content);
      if (doc == null) {
        doc = Jsoup.parseBodyFragment(content);
      }

      if (doc != null) {
        Element img = doc.select("img").first();
        if (img != null) {
          thumb = img.attr("src");
        }

      }

      if ((thumb != null) && (!thumb.equals("")))
        thumbFound = true;
    }
    return thumbFound;
  }
}
