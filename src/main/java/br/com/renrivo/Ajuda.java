package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;

// SKELETON: to be written in full.
public class Ajuda extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajuda_layout);
	}
}
