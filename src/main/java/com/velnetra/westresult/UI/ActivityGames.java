/*
 * Shows a games link full screen: onCreate loads the URL from the launching intent into a WebView
 * with JavaScript on, and back navigation walks the page history before leaving.
 */
package com.velnetra.westresult.UI;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnetra.westresult.R;

import g.i_2;

/**
 * Shows the games page named by the "gamesTG" extra in a WebView.
 */
public class ActivityGames extends i_2 {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        webView = findViewById(R.id.games_webview);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("gamesTG"));
    }

    /**
     * Back steps through web history first and closes the screen only when none is left.
     */
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
