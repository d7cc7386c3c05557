package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Mostra a política de privacidade, uma página do mesmo site dos termos de uso (TermosUso).
 */
public class PoliticaPrivacidade extends Activity {

	private static final String URL = "http://app-service.example/politicaPrivacidade.cfm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.politica_privacidade_layout);

		final WebView webView = (WebView)findViewById(R.id.webViewPoliticaPrivacidade);

		// Os links da página abrem na própria WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading here and returning true keeps every link inside the WebView instead of
				// handing it to a browser.
				view.loadUrl(url);
				return true;
			}
		});

		webView.loadUrl(URL);
		// A página aparece inteira, reduzida à largura da tela.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	@Override
	public void onBackPressed() {
		// Back always closes the screen, even after following links inside the page.
		finish();
	}
}
