/*
 * Inflates a layout holding a WebView and a ProgressBar into itself, binds both, and drives the
 * bar from the WebView's progress callback; loadUrl forwards to the inner WebView.
 */
package com.lanvaren.bestrecruitment.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvaren.bestrecruitment.R;

/**
 * 顶部带加载进度条的 WebView，进度到 100 时隐藏进度条。
 */
public class ProgressWebView extends FrameLayout {
    @BindView(R.id.mWeb_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_progress_web_view, this, true);
        // Binding must follow inflation, because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this);
        // 链接在本控件内打开，不跳外部浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each new load reports progress below 100 again, so the bar reappears for every
                // page, and values other than 100 are copied to the bar as they arrive.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
