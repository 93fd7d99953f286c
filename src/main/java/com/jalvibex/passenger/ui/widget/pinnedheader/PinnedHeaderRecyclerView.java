package com.jalvibex.passenger.ui.widget.pinnedheader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView of grouped lists (brands, series); bound from layouts only. */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
