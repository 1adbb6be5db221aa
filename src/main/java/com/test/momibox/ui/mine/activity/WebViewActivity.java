/*
 * Builds its screen in code with no layout file: a vertical column whose title row sits above a
 * WebView.
 */
package com.test.momibox.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows ACTIVITY_TITLE above a WebView that loads WEB_URL.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Pads the column for the system bars so the title is not drawn under the status bar.
        layout.setFitsSystemWindows(true);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra("ACTIVITY_TITLE"));
        WebView webView = new WebView(this);
        layout.addView(title);
        // Added after the title with match_parent height, the WebView fills whatever height the
        // title leaves.
        layout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
