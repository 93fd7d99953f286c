// Stand-in for LabelsView (com.donkingliang.labels, not served): a wrapping row of text labels with the
// selection modes of the XML attribute app:selectType (NONE by default, SINGLE, SINGLE_IRREVOCABLY, MULTI).
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvibex.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {
    private static final int NONE = 1, SINGLE = 2, SINGLE_IRREVOCABLY = 3;
    private static final int SELECTED_COLOR = 0xFFFF6600;

    private final int selectType;
    private final int gap;
    private int widest;
    private final List<String> labels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:selectType is read from XML. The library's styling attributes, such as label
        // text colour, size, background, padding and margins, are not read, so every label gets
        // the fixed look that setLabels gives it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        selectType = a.getInt(R.styleable.LabelsView_selectType, NONE);
        a.recycle();
        gap = dp(8);
    }

    public void setLabels(List<String> data) {
        removeAllViews();
        labels.clear();
        labels.addAll(data);
        for (String text : data) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{SELECTED_COLOR, Color.DKGRAY}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, frame(SELECTED_COLOR));
            bg.addState(new int[]{}, frame(Color.LTGRAY));
            label.setBackground(bg);
            label.setOnClickListener(this);
            addView(label);
        }
    }

    public List<String> getSelectLabelDatas() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(labels.get(i));
        }
        return selected;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = indexOfChild(label);
        if (selectType != NONE) {
            if (!label.isSelected()) {
                // MULTI selection has no limit here, because app:maxSelect, which caps the
                // selection in the library, is not read.
                if (selectType <= SINGLE_IRREVOCABLY) {
                    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
                }
                label.setSelected(true);
            } else if (selectType != SINGLE_IRREVOCABLY) {
                label.setSelected(false);
            }
        }
        if (onLabelClickListener != null) onLabelClickListener.onLabelClick(label, labels.get(position), position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the labels left to right, wrapping at maxWidth; returns the height they take. */
    private int flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            widest = Math.max(widest, x + w);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(4));
        d.setStroke(dp(1), color);
        return d;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
