package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;

// SKELETON: to be written in full.
public class PoliticaPrivacidade extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.politica_privacidade_layout);
	}
}
