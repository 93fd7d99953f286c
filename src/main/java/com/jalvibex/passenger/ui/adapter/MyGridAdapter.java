/*
 * Feeds a grid of banners, each cell showing a title and an image that Glide loads. It uses the
 * view-holder pattern: a new cell is inflated and its two child views are looked up once. The
 * holder is then stored as the view's tag, and recycled cells read it back instead of searching
 * again.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.BannerBean;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {
    Context context;
    List<BannerBean> dataList;
    LayoutInflater layout;

    public MyGridAdapter(Context context, List<BannerBean> dataList) {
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
        // The position doubles as the id, so an item's id changes whenever its position in the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        if (null == convertView) {
            convertView = layout.inflate(R.layout.gridview_item, null);
            holder = new viewholder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }

        holder.tv_name.setText(dataList.get(position).getTitle());
        // Glide shows ic_empty_photo both while loading and on failure. It writes nothing to its
        // disk cache and requests the image at 100 by 100 pixels.
        Glide.with(context)
                .load(dataList.get(position).getImg())
                .placeholder(R.drawable.ic_empty_photo)
                .error(R.drawable.ic_empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(100, 100)
                .into(holder.img);

        return convertView;
    }

    /**
     * Caches a cell's image and title views. As a non-static inner class, each instance also keeps
     * a reference to the adapter.
     */
    public class viewholder {
        ImageView img;
        TextView tv_name;
    }
}
