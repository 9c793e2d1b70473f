/*
 * Fills a list row with an icon, a title and a full title, all read at the row's position. The
 * superclass is given titles, so titles sets the row count. getView then reads fullTitles and
 * iconIds at the same index, so neither may be shorter than titles.
 */
package com.app.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolor.xutility.R;

/**
 * List adapter whose row shows an icon, a title and a full title; the three arrays are parallel.
 */
public class IconListAdapter extends ArrayAdapter<String> {

    public final Activity context;
    public final String[] titles;
    public final String[] fullTitles;
    public final Integer[] iconIds;

    public IconListAdapter(Activity context, String[] titles, String[] fullTitles, Integer[] iconIds) {
        super(context, R.layout.icon_list_row, titles);
        this.context = context;
        this.titles = titles;
        this.fullTitles = fullTitles;
        this.iconIds = iconIds;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a new row on every call; the view argument is not reused. With attachToRoot
        // false, the row gets the parent's layout params but is not added to the parent.
        View row = context.getLayoutInflater().inflate(R.layout.icon_list_row, parent, false);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(iconIds[position]);
        ((TextView) row.findViewById(R.id.row_title)).setText(titles[position]);
        ((TextView) row.findViewById(R.id.row_full_title)).setText(fullTitles[position]);
        return row;
    }
}
