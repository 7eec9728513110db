/*
 * Turns one finished feed item into a stored row. At the item's end it fills gaps in the entry
 * from fallback fields, builds ContentValues with a plain-text summary, and optionally downloads
 * and downsamples the thumbnail. It then inserts the row through the entry's content resolver and
 * writes the bitmap as a JPEG to the returned URI. The RssEntry passed as user carries all state
 * between the start call and the end call, and a thumbnail failure only blanks the thumb column
 * without stopping the insert.
 */
package net.mivorio.dev613932.app584063;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class EntrySaver
    extends com.a.a.a.a
{

    EntrySaver(EntryFieldCollector entryfieldcollector, com.a.a.a.c kind, String path, String... attributes)
    {
        super(kind, path, attributes);
        collector = entryfieldcollector;
    }

    @Override
    public final void a(boolean start, Object user)
    {
        // At the item's start the entry is only reset and nothing is stored; at its end an invalid
        // entry is skipped.
        RssEntry rssentry = (RssEntry)user;
        if(start)
        {
            rssentry.reset();
            return;
        }
        if(!rssentry.valid)
            return;
        ContentValues contentvalues = new ContentValues();
        // Encoded content backs up description and content only when they are null or empty; an
        // existing value is kept.
        if((rssentry.description == null || rssentry.description.equals("")) && rssentry.encoded != null && !rssentry.encoded.equals(""))
            rssentry.description = rssentry.encoded;
        if((rssentry.content == null || rssentry.content.equals("")) && rssentry.encoded != null && !rssentry.encoded.equals(""))
            rssentry.content = rssentry.encoded;
        // A pubDate still equal to fetchedDate is treated as undated: the updated date replaces it
        // if present, otherwise has_date is stored false. pubDate must be non-null here.
        if(rssentry.pubDate.equals(rssentry.fetchedDate))
            if(rssentry.updatedDate != null && !rssentry.updatedDate.equals(""))
            {
                rssentry.pubDate = rssentry.updatedDate;
                rssentry.hasDate = true;
            } else
            {
                rssentry.hasDate = false;
            }
        else
            rssentry.hasDate = true;
        // With caching on, thumb falls back first to the media link, then to findThumb over
        // description, content and encoded, then to the channel image. The && chain stops at the
        // first findThumb that returns true, so later fields are not searched.
        if(rssentry.useCache && (rssentry.thumb == null || rssentry.thumb.equals("")))
            rssentry.thumb = rssentry.mediaLink;
        if(rssentry.useCache && (rssentry.thumb == null || rssentry.thumb.equals("")) && !rssentry.findThumb(rssentry.description) && !rssentry.findThumb(rssentry.content) && !rssentry.findThumb(rssentry.encoded))
            rssentry.thumb = rssentry.channelImage;
        // In fetch-only mode, a thumb such as .../192x/a.jpg gives a media link .../736x/a.jpg and
        // a non-empty title gets "..." appended; thumb itself is unchanged.
        if(rssentry.fetchOnly && rssentry.thumb != null && rssentry.thumb.contains("/192x/"))
        {
            String largeImage = rssentry.thumb.replace("/192x/", "/736x/");
            if(largeImage != null && !largeImage.equals(""))
            {
                rssentry.mediaLink = largeImage;
                if(rssentry.title != null && !rssentry.title.equals(""))
                    rssentry.title = rssentry.title + "...";
            }
        }
        contentvalues.put("title", rssentry.title);
        contentvalues.put("guid", rssentry.guid);
        contentvalues.put("link", rssentry.link);
        contentvalues.put("media_link", rssentry.mediaLink);
        contentvalues.put("description", rssentry.description);
        contentvalues.put("content", rssentry.content);
        contentvalues.put("channel_id", Long.valueOf(rssentry.feedId));
        contentvalues.put("pubdate", rssentry.pubDate);
        contentvalues.put("updated", rssentry.updatedDate);
        contentvalues.put("thumb", rssentry.thumb);
        // The summary comes from description, or from content when description is null or empty.
        // Jsoup reduces that HTML to body text, which is cut to its first 300 characters.
        String s1 = rssentry.description;
        String s2 = rssentry.content;
        if(s1 == null || s1.equals(""))
            s1 = s2;
        Document document = Jsoup.parse(s1);
        String s3 = s1;
        if(document == null)
            document = Jsoup.parseBodyFragment(s3);
        if(document != null)
            s3 = document.body().text();
        if(s3.length() > 300)
            s3 = s3.substring(0, 300);
        contentvalues.put("summary", s3);
        contentvalues.put("has_date", Boolean.valueOf(rssentry.hasDate));
        contentvalues.put("last_update", rssentry.fetchedDate);
        Bitmap bitmap = null;
        // The same URL is fetched twice: the first pass reads only the image bounds, and the
        // second decodes using the sample size chosen from them.
        if(rssentry.useCache && rssentry.thumb != null && !rssentry.thumb.equals(""))
        {
            try
            {
                InputStream inputstream = (InputStream)(new URL(rssentry.thumb)).getContent();
                BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream, 4096);
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(new SkippingInputStream(bufferedinputstream), null, options);
                // Unknown bounds set the options to null, so the second decode runs at full size.
                if(options.outWidth == -1 || options.outHeight == -1)
                {
                    options = null;
                } else
                {
                    // sample by the side that lies further from 100 px
                    boolean useHeight = Math.abs(options.outHeight - 100) >= Math.abs(options.outWidth - 100);
                    // The side farther from 100 is used. For 1000x400, width is farther (900 vs
                    // 300), so 1000/100 = 10, log2 gives 3.32, the floor is 3 and inSampleSize is
                    // 8. Since the area exceeds 40000, the chosen side is always over 200, so the
                    // sample size is at least 2.
                    if(options.outHeight * options.outWidth > 40000)
                        options.inSampleSize = (int)Math.pow(2D, Math.floor(Math.log(useHeight ? (double)(options.outHeight / 100) : (double)(options.outWidth / 100)) / Math.log(2D)));
                    options.inJustDecodeBounds = false;
                }
                // The bounds pass has consumed the first stream, so both streams are closed and
                // the URL is opened again.
                bufferedinputstream.close();
                if(inputstream != null)
                    inputstream.close();
                inputstream = (InputStream)(new URL(rssentry.thumb)).getContent();
                bufferedinputstream = new BufferedInputStream(inputstream, 4096);
                bitmap = BitmapFactory.decodeStream(new SkippingInputStream(bufferedinputstream), null, options);
                // A failed decode stores an empty thumb, but the row is still inserted.
                if(bitmap == null)
                    contentvalues.put("thumb", "");
                bufferedinputstream.close();
                if(inputstream != null)
                    inputstream.close();
            }
            catch(Exception exception)
            {
                contentvalues.put("thumb", "");
            }
        }
        // The insert must come first, since its returned URI is where the compressed bitmap is
        // written.
        Uri uri = rssentry.resolver.insert(EntryColumns.ENTRIES_URI, contentvalues);
        if(bitmap != null)
            try
            {
                OutputStream outputstream = rssentry.resolver.openOutputStream(uri, "w");
                // The bitmap is written as JPEG at quality 50; write errors are ignored after the
                // row already exists.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 50, outputstream);
                outputstream.flush();
                outputstream.close();
            }
            catch(Exception exception1)
            {
            }
    }

    final EntryFieldCollector collector;
}
