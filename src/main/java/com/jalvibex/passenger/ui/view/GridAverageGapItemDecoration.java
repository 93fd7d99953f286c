package com.jalvibex.passenger.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing in dp: equal horizontal gaps between columns, vertical gaps between rows and an
 * edge padding around the grid, with every column the same width.
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapHorizontalDp, gapVerticalDp, edgePaddingDp;

    public GridAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float edgePaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.edgePaddingDp = edgePaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position < 0) {
            return;
        }
        float gap = gapHorizontalDp * density, edge = edgePaddingDp * density;
        // each item carries the same share of the row's total gaps
        float share = (2 * edge + (spans - 1) * gap) / spans;
        int column = position % spans;
        int left = (int) (edge + column * (gap - share));
        int lastRowStart = (count - 1) / spans * spans;
        outRect.set(left, position < spans ? (int) edge : (int) (gapVerticalDp * density),
                (int) share - left, position >= lastRowStart ? (int) edge : 0);
    }
}
