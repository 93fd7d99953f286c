package com.jalvibex.passenger.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvibex.passenger.R;

/**
 * A plain web page: loads the "url" extra under the "title" extra. Back closes it with RESULT_OK,
 * which the splash screen waits for to resume its countdown.
 */
public class WebViewCommonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_common);
        ((TextView) findViewById(R.id.tv_base_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_base_back).setOnClickListener(v -> onBackPressed());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
