/*
 * Wraps DashboardAdapter's rows and sets each row's background drawable from its position on every
 * getView call. A recycled row is therefore always restyled for its new position.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * This adapter sets row backgrounds by position.  If "stretched" then the
 * first row gets the top style and the rest the middle style.  Otherwise
 * single, top, middle and bottom styles are used.
 */
public final class StyledListAdapter extends DashboardAdapter {
    private int cornerMode = 0;
    private int cornerCount = 3;
    private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
    private boolean stretched;
    private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
    private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
    private int singleBackground = R.drawable.selector_panel_list_single_000;
    private int topBackground = R.drawable.selector_panel_list_top_000;
    private int middleBackground = R.drawable.selector_panel_list_middle_000;
    private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

    public StyledListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows come from DashboardAdapter. A null row is returned untouched, with no background
        // set.
        View item = super.getView(position, convertView, parent);
        if (item != null) {
            // Either field at 0 turns off positional styling, so every row gets defaultBackground
            // whatever its position.
            if (cornerMode == 0 || cornerCount == 0) {
                item.setBackgroundResource(defaultBackground);
            } else {
                // In stretched mode the last row also gets the middle style, and the row count is
                // never consulted.
                if (stretched) {
                    if (position == 0) {
                        item.setBackgroundResource(stretchedTopBackground);
                    } else {
                        item.setBackgroundResource(stretchedMiddleBackground);
                    }
                } else {
                    if (position == 0) {
                        // A one-row list has position 0 as both its first and last row, so it
                        // takes the single style rather than the top style.
                        if (super.getCount() == 1) {
                            item.setBackgroundResource(singleBackground);
                        } else {
                            item.setBackgroundResource(topBackground);
                        }
                    } else if (position == super.getCount() - 1) {
                        // For example, with 4 rows, row 0 is top, rows 1 and 2 are middle, and row
                        // 3 is bottom.
                        item.setBackgroundResource(bottomBackground);
                    } else {
                        item.setBackgroundResource(middleBackground);
                    }
                }
            }
        }
        return item;
    }

}
