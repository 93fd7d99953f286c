package com.jalvibex.passenger.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.jalvibex.passenger.R;

/** The first-start privacy consent dialog; the caller fills the tips and wires the two buttons. */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
