package com.plus.adx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ads.MarketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a MarketItem: its title and its description.
 */
public class MarketAdapter extends BaseAdapter {
    public List<MarketItem> items = new ArrayList<MarketItem>();

    public void setItems(List<MarketItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MarketItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        MarketItem item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.dec);
        return convertView;
    }
}
