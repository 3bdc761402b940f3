/*
 * Binds a linked list of channel entries to a list widget, one row per entry. Each row is the
 * list_item layout with its icon and name views filled from the entry at that position. The
 * adapter keeps the caller's list itself, not a copy, so its count and rows follow whatever that
 * list holds when they are queried.
 */
package org.welsano.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import org.welsano.main.R;

public class ListDataChannelAdapter extends BaseAdapter {

    private LinkedList<ListDataChannel> mData;
    private Context mContext;

    public ListDataChannelAdapter(LinkedList<ListDataChannel> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // LinkedList.get walks the list from an end, and a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes if entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the right layout and only needs new data; a fresh one is
        // inflated with the parent for layout parameters but not attached, since the list attaches
        // rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(mData.get(position).getIcon());
        ((TextView) convertView.findViewById(R.id.name)).setText(mData.get(position).getName());
        return convertView;
    }
}
