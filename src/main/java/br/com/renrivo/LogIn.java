/*
 * Logs the user in and then opens the screen named by the "direciona" extra: "enviarpedido" opens
 * EnviarPedido with the restaurant extras and "home" opens Home. validaCampos reads the two fields
 * into email and senha. ClientLogIn.updateUI later reads those same fields to save "keep me logged
 * in" and to register the device token, so they must be filled before a request starts. A dialog
 * sends the password-recovery request. The sign-up button passes all the received extras on to
 * CadastroCliente.
 */
package br.com.renrivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;

import models.LogInModels;
import models.RecoverPasswordModel;

import repository.LogInRepository;
import repository.RecuperarSenhaRepository;

public class LogIn extends Activity {
	private EditText txtEmail, txtSenha;
	private String email, senha;
	/**
	 * Starts unchecked, the check button flips it, and ClientLogIn reads it only after a
	 * successful login.
	 */
	private boolean manterLogadoChecado = false;
	/**
	 * Kept as a field so ClientRecuperarSenha can close it. It is null until the first time the
	 * dialog opens, and each opening replaces it with a new dialog.
	 */
	private Dialog dialogRecuperaSenha;
	/**
	 * Only "enviarpedido" and "home" lead anywhere after login. With any other value the login is
	 * saved but this screen stays open.
	 */
	String direciona;
	/**
	 * When the caller sends no restaurant, as Home does, Bundle gives null for this and 0 for the
	 * short and int codes.
	 */
	private String cepRestaurante;
	private short codigoFilial, codigoRestaurante;
	private int codigoGrupo;

	/**
	 * Marca em vermelho o campo vazio e volta ao fundo normal o preenchido, como em
	 * CadastroCliente.validaCampos.
	 */
	@SuppressWarnings("deprecation")
	private boolean validaCampo(EditText campo, String valor) {
		// The check depends only on this result, so the same rule applies to the login fields and
		// to the recovery dialog's e-mail.
		boolean valido = !ApplicationHelper.isNullOrWhiteSpace(valor);
		int fundo = valido ? R.drawable.custom_textview_background
				: R.drawable.custom_textview_error_background;
		// View.setBackground exists only from API 16, so older devices use the deprecated setter,
		// which is why the method suppresses the warning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			campo.setBackground(getResources().getDrawable(fundo));
		else
			campo.setBackgroundDrawable(getResources().getDrawable(fundo));
		// Callers use the result to block the request; the background has already been updated
		// either way.
		return valido;
	}

	public boolean validaCampos() {
		// The e-mail is trimmed but the password is kept exactly as typed, and these fields are
		// what the request and the later "keep me logged in" save use.
		email = txtEmail.getText().toString().trim();
		senha = txtSenha.getText().toString();

		// Os dois campos são conferidos antes de decidir, para que ambos apareçam marcados.
		boolean emailValido = validaCampo(txtEmail, email);
		boolean senhaValida = validaCampo(txtSenha, senha);
		// Example: a filled e-mail with an empty password returns false, turns only the password
		// red, and shows one toast.
		if (!emailValido || !senhaValida) {
			Toast.makeText(this, "Informe o e-mail e a senha", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	@Override
	public void onStart() {
		// The screen view and the Flurry session start here and end in onStop, so the two must
		// stay paired.
		super.onStart();
		// Report the screen view to Analytics
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		FlurryAgent.onStartSession(this, ApplicationHelper.idFlurry);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs in onCreate, before onStart sends the app view, so that hit carries this
		// screen name.
		RWebApp.getGaTracker().set("&cd", "LogIn - 1815");
		setContentView(R.layout.login_layout);

		// Home sends only "direciona"; ResumoPedido also sends the restaurant, which is handed
		// on to EnviarPedido (or to CadastroCliente) after the login.
		Bundle extras = getIntent().getExtras();
		// These values are only passed through: to EnviarPedido after login or to CadastroCliente
		// on sign-up.
		this.cepRestaurante = extras.getString("cep");
		this.codigoFilial = extras.getShort("codigoFilial");
		this.codigoGrupo = extras.getInt("codigoGrupo");
		this.codigoRestaurante = extras.getShort("codigoRestaurante");
		this.direciona = extras.getString("direciona");

		txtEmail = (EditText) findViewById(R.id.txtEmailLogin);
		txtSenha = (EditText) findViewById(R.id.txtSenhaLogin);

		final ImageButton btnManterLogado = (ImageButton) findViewById(R.id.btnManterLogado);

		btnManterLogado.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The image is chosen from the old state before the flag flips. Example: false
				// shows the checked image, then becomes true.
				if (!manterLogadoChecado)
					btnManterLogado.setImageDrawable(getResources()
							.getDrawable(R.drawable.checkbtnbg_checked));
				else
					btnManterLogado.setImageDrawable(getResources()
							.getDrawable(R.drawable.checkbtnbg));

				manterLogadoChecado = !manterLogadoChecado;
			}
		});

		ImageButton btnLogin = (ImageButton) findViewById(R.id.btnLogin);

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field stops here, so no request is sent.
				if (validaCampos()) {
					ClientLogIn client = new ClientLogIn(LogIn.this);
					client.setMethodName("LogIn");
					LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
					params.put("email", email);
					params.put("password", senha);
					client.addParam(params, false);
					client.execute();
				}
			}
		});

		TextView lblEsqueceuSenha = (TextView) findViewById(R.id.lblEsqueceuSenha);

		lblEsqueceuSenha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mostraRecuperarSenha();
			}
		});

		ImageButton btnCadastrar = (ImageButton) findViewById(R.id.btnCadastrar);

		btnCadastrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LogIn.this, CadastroCliente.class);
				// The same destination and restaurant are passed on, so sign-up can continue the
				// flow that brought the user here. LogIn is not finished and stays underneath.
				intent.putExtra("direciona", direciona);
				intent.putExtra("cep", cepRestaurante);
				intent.putExtra("codigoFilial", codigoFilial);
				intent.putExtra("codigoGrupo", codigoGrupo);
				intent.putExtra("codigoRestaurante", codigoRestaurante);
				startActivity(intent);
			}
		});
	}

	/**
	 * Abre o diálogo de recuperação de senha, já com o e-mail digitado na tela de login.
	 */
	public void mostraRecuperarSenha() {
		// A new dialog is built on every tap, so nothing typed in an earlier one is kept.
		dialogRecuperaSenha = new Dialog(this);
		dialogRecuperaSenha.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogRecuperaSenha.setContentView(R.layout.recuperarsenha_layout);

		final EditText txtEmailRecupera = (EditText) dialogRecuperaSenha.findViewById(R.id.txtEmail);
		txtEmailRecupera.setText(txtEmail.getText().toString().trim());

		ImageButton btnObterSenha = (ImageButton) dialogRecuperaSenha.findViewById(R.id.btnObterSenha);

		btnObterSenha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String emailRecupera = txtEmailRecupera.getText().toString().trim();
				// An empty e-mail is marked red inside the dialog and no request is sent.
				if (!validaCampo(txtEmailRecupera, emailRecupera))
					return;

				ClientRecuperarSenha client = new ClientRecuperarSenha(LogIn.this);
				client.setMethodName("RecoverPassword");
				LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
				params.put("email", emailRecupera);
				client.addParam(params, false);
				client.execute();
			}
		});

		ImageButton btnFechar = (ImageButton) dialogRecuperaSenha.findViewById(R.id.btnFechaResuperaSenha);

		btnFechar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogRecuperaSenha.dismiss();
			}
		});

		dialogRecuperaSenha.show();
	}

	/**
	 * Faz o login e leva o usuário à tela indicada por "direciona", como
	 * CadastroCliente.ClientLogIn.
	 */
	public class ClientLogIn extends LogInRepository.ClientLogInRepository {

		public ClientLogIn(Context contexto) {
			super(contexto);
			setMensagem("Entrando...");
		}

		@Override
		public void updateUI(LogInModels.LogInModel model) {
			// The session id is stored and the logged-in flag is set before navigation, so the
			// next screen already sees the session.
			if (model.isLOGADO()) {
				ApplicationHelper.saveSessionId(model.getSessionId(), LogIn.this);
				ApplicationHelper.setLogado(model.isLOGADO(), LogIn.this);
				// Guarda (ou desfaz) o "manter-me conectado"; com ele a Home entra sozinha na
				// próxima vez.
				ApplicationHelper.manterLogado(LogIn.this, manterLogadoChecado, email, senha);

				// The device token is registered for this email only when an ID is already
				// stored locally.
				GcmRegister gcmRegister = new GcmRegister(LogIn.this);
				// An empty string means no GCM id is stored yet. Then the request is skipped here
				// and a later GcmRegister registration sends the token without an e-mail.
				String regid = gcmRegister.getRegistrationId(LogIn.this);
				if (!regid.equals(""))
					ApplicationHelper.registerDeviceToken(LogIn.this, email, regid, false);

				if (direciona.equals("enviarpedido")) {
					Intent intent = new Intent(LogIn.this, EnviarPedido.class);

					intent.putExtra("cep", cepRestaurante);
					intent.putExtra("codigoFilial", codigoFilial);
					intent.putExtra("codigoGrupo", codigoGrupo);
					intent.putExtra("codigoRestaurante", codigoRestaurante);

					startActivity(intent);

					// Finishing after startActivity keeps the back button from returning to this
					// login screen.
					finish();
				} else if (direciona.equals("home")) {
					Intent intent = new Intent(LogIn.this, Home.class);
					startActivity(intent);

					finish();
				}
			} else {
				// If the service gives no message, a fixed text is shown so a failed login never
				// passes silently.
				String mensagem = model.getERROMENSAGEM();
				if (ApplicationHelper.isNullOrWhiteSpace(mensagem))
					mensagem = "Erro ao efetuar login";
				Toast.makeText(getApplicationContext(), mensagem, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Envia a senha ao e-mail informado e mostra a mensagem do serviço.
	 */
	public class ClientRecuperarSenha extends RecuperarSenhaRepository.RecoverPasswordRepositoryClient {

		public ClientRecuperarSenha(Context contexto) {
			super(contexto);
			setMensagem("Enviando...");
		}

		@Override
		public void updateUI(RecoverPasswordModel model) {
			// A null model is ignored, and the dialog stays open.
			if (model == null)
				return;
			if (!ApplicationHelper.isNullOrWhiteSpace(model.getERROMENSAGEM()))
				Toast.makeText(getApplicationContext(), model.getERROMENSAGEM(),
						Toast.LENGTH_LONG).show();
			// Só fecha o diálogo quando a senha foi enviada; com erro o usuário pode corrigir o
			// e-mail.
			if (!model.getERRO() && dialogRecuperaSenha != null)
				dialogRecuperaSenha.dismiss();
		}
	}
}
