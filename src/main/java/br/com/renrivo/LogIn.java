package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;

// SKELETON: to be written in full.
public class LogIn extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
	}
}
