/*
 * Builds and shows the library's modal dialogs. These are a bottom list sheet of text rows with a
 * cancel row, centered and bottom confirm/cancel prompts, and a variant whose body is a bundled
 * HTML page in a WebView. Each static helper inflates a layout and wires click lambdas that
 * capture the caller's listener. It then adjusts the window's LayoutParams and calls show().
 * Results reach the caller only through onItemClick: the tapped row index for the sheet, or 0 for
 * a confirm button. getHtmlText stands apart and converts an HTML string to Spanned across API
 * levels.
 */
package com.braritix.msrlib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritix.msrlib.R;

/**
 * Shows one dialog at a time from static helpers. Every helper stores its dialog in the shared
 * static field, so button handlers dismiss whichever dialog was stored last; a confirm or a row
 * tap dismisses before it calls the listener, which may then open the next dialog.
 */
public class DialogSheet {

    public static OnSheetClickListener mOnItemClickListener;
    /**
     * Holds the dialog most recently built by any helper. Every helper overwrites it before
     * showing. Several handlers set it back to null after dismissing, so a later null check skips
     * a dialog that is already closed.
     */
    private static Dialog bottomDialog;

    /**
     * Although this is an instance method, it writes the class-wide static field, so the value is
     * shared by every instance and by static code.
     */
    public void setOnItemClickListener(OnSheetClickListener mOnItemClickListener) {
        DialogSheet.mOnItemClickListener = mOnItemClickListener;
    }

    public static void showDialogSheet(Context context, OnSheetClickListener onItemClickListener, String... sItems) {
        // Needs at least two items. With zero or one item it returns before building anything, so
        // the stored dialog from an earlier call is left untouched.
        if (sItems.length < 2) {
            return;
        }
        bottomDialog = new Dialog(context, R.style.DialogBottom);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_showsheet, null);
        LayoutInflater inflater1 = LayoutInflater.from(context);

        LinearLayout linearLayout = viewRoot.findViewById(R.id.ll_dialog_item);
        for (int i = 0; i < sItems.length; i++) {
            View view = inflater1.inflate(R.layout.dialog_sheet_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(sItems[i]);
            // Copies the changing loop index into an effectively final local so the lambda can
            // capture it. For items {"A","B","C"}, tapping "C" reports onItemClick(2).
            int finalI = i;
            view.setOnClickListener(v -> {
                // With no listener a row tap does nothing and the sheet stays open; only cancel or
                // an outside touch closes it then.
                if (onItemClickListener == null) {
                    return;
                }
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    // The field is cleared before the callback runs. A listener that opens another
                    // dialog therefore stores it in the field and keeps it there; clearing
                    // afterwards would drop the new dialog.
                    bottomDialog = null;
                }
                onItemClickListener.onItemClick(finalI);
            });
            // Only the last row gets the bottom-edge background; for three items that is index 2.
            if (i == sItems.length - 1) {
                textView.setBackground(context.getDrawable(R.drawable.bg_dilog_down));
            }
            linearLayout.addView(view);
        }

        // Cancel closes the sheet without any callback, so the caller cannot tell it apart from an
        // outside touch.
        viewRoot.findViewById(R.id.tv_cacel).setOnClickListener(v -> {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(viewRoot);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Window attributes are changed after setContentView and before show. BOTTOM gravity with
        // MATCH_PARENT width stretches the sheet along the bottom edge.
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        bottomDialog.show();
    }

    public static void showWarnDialog(Context context, OnSheetClickListener onSheetClickListener, String title) {
        bottomDialog = new Dialog(context, R.style.CenterBottom);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_waring, null);
        TextView desc = viewRoot.findViewById(R.id.tv_des);
        desc.setText(title);
        viewRoot.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        });
        viewRoot.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Without a listener the confirm tap is ignored and the prompt stays open.
            if (onSheetClickListener == null) {
                return;
            }
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
            onSheetClickListener.onItemClick(0);
        });
        bottomDialog.setContentView(viewRoot);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 70% of the screen's pixel width, truncated by the int cast: on a
        // 1080-pixel-wide display, 1080 * 0.7 = 756.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(layoutParams);

        bottomDialog.show();
    }


    /**
     * The body comes from an HTML page in the app's assets, not from the caller's text. Only the
     * confirm button is wired.
     */
    public static void showWarnDialogPingAn(Context context, OnSheetClickListener onSheetClickListener, String title) {
        bottomDialog = new Dialog(context, R.style.CenterBottom);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_waring_pingan, null);
        WebView desc = viewRoot.findViewById(R.id.tv_des);
        WebSettings webSettings = desc.getSettings();
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);//打开js支持!!!

        //调整图片至webview的大小
        desc.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        desc.getSettings().setLoadWithOverviewMode(true);

        // Both overrides are empty, so progress and page-title events arrive and are dropped.
        desc.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        desc.loadUrl("file:///android_asset/pingan_dialog_des.html");
        viewRoot.findViewById(R.id.tv_ok).setOnClickListener(view -> {

            // This confirm dismisses even when no listener is given, then notifies only if one
            // exists.
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
            if (onSheetClickListener != null) {
                onSheetClickListener.onItemClick(0);
            }
        });
        bottomDialog.setContentView(viewRoot);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Size is fixed to fractions of the display: on a 1080x2340 screen, width is 1080 * 0.85 =
        // 918 and height is 2340 * 0.65 = 1521 pixels.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        layoutParams.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.65);
        window.setAttributes(layoutParams);

        bottomDialog.show();
    }


    public static void showWarnDialog_callphone(Context context, OnSheetClickListener onSheetClickListener, String title) {
        bottomDialog = new Dialog(context, R.style.CenterBottom);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_waring_callphone, null);
        TextView desc = viewRoot.findViewById(R.id.tv_des);
        desc.setText(title);
        // Cancel here also clears the stored dialog after dismissing it.
        viewRoot.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
        });
        ((TextView) viewRoot.findViewById(R.id.tv_ok)).setText("继续拨打");
        viewRoot.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Without a listener the confirm tap neither dismisses nor notifies.
            if (onSheetClickListener != null) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    bottomDialog = null;
                }
                onSheetClickListener.onItemClick(0);
            }
        });
        bottomDialog.setContentView(viewRoot);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only gravity is set, so the width comes from the theme and layout rather than a screen
        // fraction.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        bottomDialog.show();
    }


    /**
     * A bottom-anchored prompt whose title and description both come from the caller.
     */
    public static void showWarnDialog_call110(Context context, OnSheetClickListener onSheetClickListener, String strTitle, String strDes) {
        bottomDialog = new Dialog(context, R.style.DialogBottom);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_waring_call110, null);
        ((TextView) viewRoot.findViewById(R.id.tv_title)).setText(strTitle);
        TextView desc = viewRoot.findViewById(R.id.tv_des);
        desc.setText(strDes);
        viewRoot.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        });
        viewRoot.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            if (onSheetClickListener != null) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                onSheetClickListener.onItemClick(0);
            }
        });
        bottomDialog.setContentView(viewRoot);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        bottomDialog.show();
    }

    public static Spanned getHtmlText(String text) {
        // Uses the flags overload from API 24 onward and the single-argument form on older
        // devices. FROM_HTML_MODE_LEGACY matches the output of the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Single callback for every helper: pos is the row index for the list sheet and 0 for any
     * confirm. Cancel buttons and outside touches never call it.
     */
    public interface OnSheetClickListener {
        void onItemClick(int pos);
    }
}
