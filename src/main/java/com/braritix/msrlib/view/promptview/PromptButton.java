package com.braritix.msrlib.view.promptview;

import android.graphics.Color;

/** A button of a {@link PromptDialog}: its text, colour and action. */
public class PromptButton {
    final String text;
    final PromptButtonListener listener;
    int textColor = Color.BLACK;
    /** Runs the action only after the dialog has closed. */
    boolean delyClick;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDelyClick(boolean delyClick) {
        this.delyClick = delyClick;
    }
}
