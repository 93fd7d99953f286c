/*
 * Feeds a grid of name and count pairs from a list whose items may be HomeDataBean.NearcBean or
 * HomeDataBean.NeartBean. Because T is unbounded, the concrete type is checked for each item at
 * bind time. Cells are recycled through a holder stored in the view's tag. That holder caches the
 * name view and the count view.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.HomeDataBean;

import java.util.List;

public class MyHomeDataGridAdapter<T> extends BaseAdapter {
    Context context;
    List<T> dataList;
    LayoutInflater layout;

    public MyHomeDataGridAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        layout = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
            convertView = layout.inflate(R.layout.adapter_grid_homedata, null);
            holder = new viewholder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hot_city);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        // Both bean types offer getName and getCount but share no shown supertype, so each one is
        // cast on its own. An item of neither type gets no text set by this call.
        if (dataList.get(position) instanceof HomeDataBean.NearcBean) {
            holder.tv_name.setText(((HomeDataBean.NearcBean) dataList.get(position)).getName());
            // Appending "" turns the count into a String, so setText receives text. An int passed
            // on its own would be read as a string resource id.
            holder.tv_num.setText(((HomeDataBean.NearcBean) dataList.get(position)).getCount() + "");
        } else if (dataList.get(position) instanceof HomeDataBean.NeartBean) {
            holder.tv_name.setText(((HomeDataBean.NeartBean) dataList.get(position)).getName());
            holder.tv_num.setText(((HomeDataBean.NeartBean) dataList.get(position)).getCount() + "");
        }

        return convertView;
    }

    public class viewholder {
        TextView tv_name;
        TextView tv_num;

    }
}
