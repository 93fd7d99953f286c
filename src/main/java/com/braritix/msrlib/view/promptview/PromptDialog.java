/*
 * Builds a new dialog in code on each showWarnAlert call and keeps only the latest in the dialog
 * field. Each button's click goes to onButton, which dismisses that dialog and then runs the
 * button's listener either at once or from the main looper queue.
 */
package com.braritix.msrlib.view.promptview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A centred message dialog with a row of buttons; a tapped button closes it and runs its action. */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        // Dismissing the previous dialog keeps at most one on screen when this is called again.
        if (dialog != null) {
            dialog.dismiss();
        }
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        // 24 dp in pixels, e.g. 48 px at density 2; buttons use half of it above and below.
        int pad = (int) (24 * dp);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);
        LinearLayout row = new LinearLayout(activity);
        for (PromptButton button : buttons) {
            TextView view = new TextView(activity);
            view.setText(button.text);
            view.setTextColor(button.textColor);
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, pad / 2, 0, pad / 2);
            view.setOnClickListener(v -> onButton(button));
            // Zero width with weight 1 splits the row equally among the buttons; with no buttons
            // the row stays empty.
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.show();
    }

    private void onButton(PromptButton button) {
        // The dialog closes first, even when the button has no listener.
        dialog.dismiss();
        if (button.listener == null) {
            return;
        }
        if (button.delyClick) {
            // Posting defers the listener to a later pass of the main loop, after this click
            // handler and the dismissal have finished.
            new Handler(Looper.getMainLooper()).post(() -> button.listener.onClick(button));
        } else {
            button.listener.onClick(button);
        }
    }
}
