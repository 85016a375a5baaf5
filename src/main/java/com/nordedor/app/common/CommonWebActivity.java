/*
 * Opens a screen with a WebView that runs JavaScript and DOM storage and shows the given address,
 * sets the header text from the intent, and closes on a header tap.
 */
package com.nordedor.app.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.PermissionActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class CommonWebActivity extends PermissionActivity {
    @BindView(R.id.tv_header_title)
    public TextView mTvTitle;
    @BindView(R.id.web_view)
    public WebView mWebView;

    @OnClick(R.id.ll_header_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // Binding must follow setContentView, because it looks up the header and web views in that
        // layout.
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the load has already been handled here.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
