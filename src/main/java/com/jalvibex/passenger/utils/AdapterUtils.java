/*
 * Gives a BaseQuickAdapter a centred text view to show while its list is empty. The RecyclerView
 * argument is passed through to showEmptyView, which does not read it.
 */
package com.jalvibex.passenger.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AdapterUtils {

    /** Shows emptyText in the list while the adapter has no items. */
    public static void showEmptyView(BaseQuickAdapter<?, ?> adapter, Context context, RecyclerView recyclerView, String emptyText) {
        TextView empty = new TextView(context);
        empty.setText(emptyText);
        empty.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, 100 above and 100 below, so it is not scaled by screen
        // density.
        empty.setPadding(0, 100, 0, 100);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
    }

    public static void showMyEmptyView(Context context, BaseQuickAdapter<?, ?> adapter, RecyclerView recyclerView, String emptyText) {
        // Same as showEmptyView, with the context and adapter arguments in the other order.
        showEmptyView(adapter, context, recyclerView, emptyText);
    }
}
