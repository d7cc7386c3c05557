package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;

// SKELETON: to be written in full.
public class EscolhaEndereco extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escolha_endereco_layout);
	}
}
