package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the terms of use page in a WebView.
 */
public class TermosUso extends Activity {

    private static final String URL = "http://app-service.example/termosUso.cfm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.termos_uso_layout);

        final WebView webView = (WebView)findViewById(R.id.webViewTermosUso);

        // Returning true keeps every followed link inside this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(URL); //first web page to load
        webView.getSettings().setUseWideViewPort(true);
        //The above gets  the new web page zoomed out.
        //Showing the whole web page. But a smart phones screen is small, so zoom out.
        webView.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    public void onBackPressed() {

        // Back always closes the screen. It does not step back through WebView history.
        finish();
    }
}
