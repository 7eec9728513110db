/*
 * Creates one content fragment per cursor row for a pager. It reads the title, link, content and
 * publication date from the row and passes the activity's content settings along.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentPagerAdapter extends CursorFragmentPagerAdapter
{
	final RSSClassicContentActivity activity;

    public RSSContentPagerAdapter(RSSClassicContentActivity paramRSSClassicContentActivity, Context paramContext, FragmentManager paramFragmentManager, Cursor paramCursor)
    {
        super(paramContext, paramFragmentManager, paramCursor);
        this.activity = paramRSSClassicContentActivity;
    }

    @Override
    public final Fragment createFragment(Cursor paramCursor)
    {
        String title = paramCursor.getString(paramCursor.getColumnIndexOrThrow("title"));
        String link = paramCursor.getString(paramCursor.getColumnIndexOrThrow("link"));
        String content = RSSClassicContentActivity.getEntryContent(paramCursor);
        String date = paramCursor.getString(paramCursor.getColumnIndexOrThrow("pubdate"));
        // Missing or empty dates, and dates FeedDateUtils cannot parse, all become an empty
        // string, so the fragment never receives a raw date.
        if ((date == null) || (date.equals(""))){
            date = "";
        }
        else
        {
            Date localDate1 = FeedDateUtils.parse(date);
            // The relative text is measured from the moment this fragment is created.
            Date localDate2 = new Date();
            if (localDate1 != null)
                date = FeedDateUtils.formatRelative(localDate1, localDate2);
            else
                date = "";
        }

        return RSSContentFragment.newInstance(title, link, content, date, this.activity.contentSettings);
    }
}
