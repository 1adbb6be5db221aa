// Stand-in for Mob SecVerify (not served here): the page that shows an agreement's URL in a WebView.
package com.mob.secverify.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class AgreementPage extends Activity {

    public void show(Context context, Intent intent) {
        Intent page = new Intent(context, AgreementPage.class);
        page.putExtras(intent);
        page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("extra_agreement_url"));
    }
}
