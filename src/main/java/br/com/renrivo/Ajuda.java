package br.com.renrivo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Tela de ajuda: termos de uso, política de privacidade, fale conosco (por e-mail) e a versão
 * do aplicativo.
 */
public class Ajuda extends Activity {

	private static final String EMAIL_CONTATO = "faleconosco@app-service.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajuda_layout);

		//Botão de "Termos de uso"
		Button btnTermos = (Button)findViewById(R.id.btnTermos);
		btnTermos.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Ajuda.this, TermosUso.class);
				startActivity(intent);
			}
		});

		//Botão de "Política de privacidade"
		Button btnPoliticas = (Button)findViewById(R.id.btnPoliticas);
		btnPoliticas.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Ajuda.this, PoliticaPrivacidade.class);
				startActivity(intent);
			}
		});

		//Botão de "Fale conosco": abre o aplicativo de e-mail escolhido pelo usuário
		Button btnFale = (Button)findViewById(R.id.btnFale);
		btnFale.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI lets only e-mail apps answer, and the recipient
				// travels in the URI itself.
				Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL_CONTATO));
				email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.faleconosco));
				// The chooser is shown on every tap, so a default app saved by the user is not
				// used.
				startActivity(Intent.createChooser(email, getString(R.string.faleconosco)));
			}
		});

		//Versão do aplicativo
		TextView lblVersao = (TextView)findViewById(R.id.lblVersao);
		// If the package lookup fails, the label keeps its layout text and only a log line is
		// written.
		try {
			String versao = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			lblVersao.setText(getString(R.string.versao) + " " + versao);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Ajuda", "Versão não encontrada: " + e.getMessage());
		}
	}
}
