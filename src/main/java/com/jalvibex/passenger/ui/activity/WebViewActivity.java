/*
 * Shows a web page in a WebView created at start-up and reports its load progress. After each page
 * finishes, it asks the presenter for a script for that URL and runs it when showSuccessJSData
 * receives a non-empty string. A file input on the page is answered through fileCallback: the
 * chooser sends the user to the camera or the album behind a permission check, and deliver passes
 * the picked file, or null after a cancel or a denial, back to the page. The title bar buttons go
 * back in history, close the screen or reload.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.contract.WebViewActivityContract;
import com.jalvibex.passenger.presenter.activity.WebViewActivityPresenter;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

/**
 * Web page ("url", "title") whose file inputs take a photo from the album or the camera; the
 * script the server gives for the page is run once it has loaded.
 */
public class WebViewActivity extends BaseActivity<WebViewActivityPresenter> implements WebViewActivityContract.View {
    /**
     * Shared by the album and the camera requests; a non-null cameraUri tells onActivityResult
     * which of the two a result came from.
     */
    private static final int REQUEST_FILE = 10;
    /**
     * These views must already be set when initEventAndData runs, because it uses tvTitle,
     * flContainer and progressBar; onViewClicked handles iv_back, iv_finish and tv_right.
     */
    ImageView ivBack;
    TextView tvTitle;
    ProgressBar progressBar;
    FrameLayout flContainer;
    ImageView ivFinish;
    TextView tvRight;

    private WebView webView;
    /**
     * The page's pending file-input callback, null once it has been answered.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Where the camera writes its picture; it is non-null only while a capture is pending.
     */
    private Uri cameraUri;

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initEventAndData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        flContainer.addView(webView);
        // Lets the page run its own scripts; the presenter's script runs separately through
        // evaluateJavascript after load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, reloads included, so the script is fetched again
                // for each URL.
                HashMap<String, String> map = new HashMap<>();
                map.put("url", url);
                mPresenter.getJs(map);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again with the next load's first progress below
                // 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Stored before the permission flow, because the answer comes later from
                // onActivityResult or a denial handler.
                fileCallback = callback;
                // Inputs that ask for capture go to the camera; all others go to the album picker.
                if (params.isCaptureEnabled()) {
                    WebViewActivityPermissionsDispatcher.openCameraWithPermissionCheck(WebViewActivity.this);
                } else {
                    WebViewActivityPermissionsDispatcher.openAlbumWithPermissionCheck(WebViewActivity.this);
                }
                // Returning true tells the WebView the callback will be answered later, here
                // through deliver.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back steps through the page history first and closes the screen only when there
                // is none left.
                if (webView.canGoBack()) webView.goBack();
                else finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_right:
                webView.reload();
                break;
        }
    }

    void openAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_FILE);
    }

    void openCamera() {
        // Inserts an empty MediaStore image entry first so the camera has a content URI to write
        // to; onActivityResult deletes that entry if the capture is cancelled.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_FILE);
    }

    void openAlbumRationale(PermissionRequest request) {
        showRationale("选择图片需要读写存储权限", request);
    }

    void openCameraRationale(PermissionRequest request) {
        showRationale("拍照需要相机和存储权限", request);
    }

    /**
     * The dialog cannot be dismissed without a choice; proceed continues the permission request
     * and cancel ends it.
     */
    private void showRationale(String msg, PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setPositiveButton("允许", (d, w) -> request.proceed())
                .setNegativeButton("拒绝", (d, w) -> request.cancel()).show();
    }

    void openAlbumDenied() {
        denied("未获得存储权限");
    }

    void openAlbumNever() {
        denied("请在设置中开启存储权限");
    }

    void openCameraDenied() {
        denied("未获得相机权限");
    }

    void openCameraNever() {
        denied("请在设置中开启相机权限");
    }

    /**
     * A denial still answers the page with null, so its file input is not left waiting.
     */
    private void denied(String msg) {
        ToastUtil.showToast(msg);
        deliver(null);
    }

    private void deliver(Uri[] uris) {
        if (fileCallback != null) fileCallback.onReceiveValue(uris);
        // Cleared after use so no later result can answer the same callback a second time.
        fileCallback = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pending cameraUri marks a camera result. On OK the URI is delivered as the only file;
        // otherwise the empty entry is deleted and null is delivered. Album results are parsed
        // from the returned intent, and parseResult gives null when the result is not OK.
        if (requestCode == REQUEST_FILE && cameraUri != null) {
            if (resultCode != RESULT_OK) getContentResolver().delete(cameraUri, null, null);
            deliver(resultCode == RESULT_OK ? new Uri[]{cameraUri} : null);
            cameraUri = null;
        } else if (requestCode == REQUEST_FILE) deliver(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome to the dispatcher, so the pending album or camera request
        // can go on or end with a denial.
        WebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String msg) {
    }

    @Override
    public void showSuccessJSData(String resultBean) {
        // A null or empty string means there is no script for the page; otherwise the script runs
        // in the current page and its return value is ignored.
        if (resultBean != null && !resultBean.isEmpty()) webView.evaluateJavascript(resultBean, null);
    }
}
