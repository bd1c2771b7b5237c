/*
 * Two-line list adapter for MarketItem rows. It uses the platform's simple_list_item_2 layout and
 * puts the title in the top line and dec in the bottom one.
 */
package com.plus.adx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ads.MarketItem;

import java.util.List;

public class MarketAdapter extends ArrayAdapter<MarketItem> {

    public MarketAdapter(Context context) {
        // text1 is the field the base class fills from toString(); getView then overwrites it with
        // the title.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    public void setItems(List<MarketItem> items) {
        // Clearing first makes each call replace the list, so repeated loads don't pile up
        // duplicates.
        clear();
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class reuses convertView or inflates a new row, and the two lines are then set
        // from the item at this position.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).dec);
        return row;
    }
}
