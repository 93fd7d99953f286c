/*
 * Feeds a grid of RecentTrip names, one adapter_hotcity text cell per trip. Cells are recycled
 * with a holder kept in the view's tag, so findViewById runs only when a cell is first inflated.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.RecentTrip;

import java.util.List;

public class MyGridAdapter01 extends BaseAdapter {
    Context context;
    List<RecentTrip> dataList;
    LayoutInflater layout;

    public MyGridAdapter01(Context context, List<RecentTrip> dataList) {
        this.context = context;
        this.dataList = dataList;
        layout = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor. Changes to that list appear only
        // once the owner calls notifyDataSetChanged.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        if (null == convertView) {
            convertView = layout.inflate(R.layout.adapter_hotcity, null);
            holder = new viewholder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hot_city);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        // The text is set on every call, so a reused cell never keeps the previous trip's name.
        holder.tv_name.setText(dataList.get(position).getName());
        return convertView;
    }

    /**
     * Keeps the single text view of a cell so that recycled cells skip the lookup.
     */
    public class viewholder {
        TextView tv_name;
    }
}
