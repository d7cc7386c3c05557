/*
 * The activity runs a customer sign-up form. It fills in the address from a CEP lookup when the
 * CEP field loses focus, and it validates every required field before sending a RegisterUser
 * request. When registration succeeds, it registers the device token and logs in with the same
 * email and password. The String fields are filled only by validaCampos, and the register and
 * login calls read them later, so validation must always run first. Extras from the launching
 * Intent are kept and, after login, passed to EnviarPedido or used to choose Home, depending on
 * direciona.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;

import models.GeneralModel;
import models.LogInModels;
import models.RegisterUserModels;

import repository.LogInRepository;
import repository.RegisterUserRepository;

public class CadastroCliente extends Activity {
	/**
	 * Bound in onCreate. validaCampos and the CEP lookup callback read and write these views
	 * directly.
	 */
	private EditText txtNome, txtEmail, txtSenha, txtCep, txtEndereco,
			txtNumero, txtComplemento, txtBairro, txtCidade, txtFoneDDD,
			txtFone;
	private Spinner spnUF;
	/**
	 * Snapshot of the form text taken by validaCampos. The register request and the later login
	 * use these values, not the live text in the views.
	 */
	private String nome, email, senha, cep, rua, numero, complemento, bairro,
			cidade, uf, foneDDD, fone;
	/**
	 * Flipped by the terms button's click handler. While it is false, validaCampos rejects the
	 * form.
	 */
	private boolean aceitaTermosChecado = false;
	/**
	 * Comes from the "direciona" extra. ClientLogIn compares it with "enviarpedido" and "home".
	 * With any other value, a successful login leaves this screen open.
	 */
	String direciona;
	/**
	 * These restaurant values are never used on this screen and are only forwarded to
	 * EnviarPedido. Keeping them as short and int keeps the extra types the same as those received
	 * from getShort and getInt.
	 */
	private String cepRestaurante;
	private short codigoFilial, codigoRestaurante;
	private int codigoGrupo;

	/**
	 * Copies every field into the String fields, then checks each required one with
	 * isNullOrWhiteSpace. A field that fails gets the error background, and one that passes gets
	 * the normal background back, so marks from an earlier attempt clear. It never stops at the
	 * first failure, so one tap marks every bad field. For example, a blank name with the terms
	 * unchecked marks both and returns false. Complemento is copied but never checked.
	 */
	@SuppressLint("NewApi")
	public boolean validaCampos() {
		boolean validou = true;
		nome = txtNome.getText().toString();
		email = txtEmail.getText().toString();
		senha = txtSenha.getText().toString();
		cep = txtCep.getText().toString();
		rua = txtEndereco.getText().toString();
		numero = txtNumero.getText().toString();
		complemento = txtComplemento.getText().toString();
		bairro = txtBairro.getText().toString();
		cidade = txtCidade.getText().toString();
		// The spinner is filled from R.array.estados in onCreate, so uf is the text of the
		// selected state entry.
		uf = spnUF.getSelectedItem().toString();
		foneDDD = txtFoneDDD.getText().toString();
		fone = txtFone.getText().toString();

		if (ApplicationHelper.isNullOrWhiteSpace(nome)) {
			validou = false;
			// setBackground exists only from JELLY_BEAN on, so older devices use
			// setBackgroundDrawable. Every field below repeats this same version switch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtNome.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtNome.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtNome.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtNome.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(email)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtEmail.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtEmail.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtEmail.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtEmail.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(senha)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtSenha.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtSenha.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtSenha.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtSenha.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(cep)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtCep.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtCep.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtCep.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtCep.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(rua)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtEndereco.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtEndereco.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtEndereco.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtEndereco.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(numero)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtNumero.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtNumero.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtNumero.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtNumero.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(bairro)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtBairro.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtBairro.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtBairro.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtBairro.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(cidade)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtCidade.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtCidade.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtCidade.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtCidade.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(foneDDD)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtFoneDDD.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtFoneDDD.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtFoneDDD.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtFoneDDD.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		if (ApplicationHelper.isNullOrWhiteSpace(fone)) {
			validou = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				txtFone.setBackground(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
			else
				txtFone.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.custom_textview_error_background));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			txtFone.setBackground(getResources().getDrawable(
					R.drawable.custom_textview_background));
		else
			txtFone.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_textview_background));

		// Looked up again here because onCreate keeps the button only in a local variable.
		ImageButton btnAceitaTermos = (ImageButton) findViewById(R.id.imgBtnAceitaTermos);

		// Shows the error image in place of the unchecked one. The next tap on the button sets the
		// checked image, because the flag is still false.
		if (!aceitaTermosChecado) {
			validou = false;
			btnAceitaTermos.setImageDrawable(getResources().getDrawable(
					R.drawable.checkbtnbg_erro));
		} else
			btnAceitaTermos.setImageDrawable(getResources().getDrawable(
					R.drawable.checkbtnbg_checked));

		return validou;
	}	

	/**
	 * Each onStart sends a GA app view under the screen name set in onCreate and opens a Flurry
	 * session. onStop closes that session.
	 */
	@Override
	public void onStart() {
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
	public void onResume() {
		super.onResume();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before onStart runs, so the app view sent there is reported under this screen name.
		RWebApp.getGaTracker().set("&cd", "CadastroCliente - 1815");
		setContentView(R.layout.cadastro_cliente_layout);

		txtNome = (EditText) findViewById(R.id.txtNomeCad);
		txtEmail = (EditText) findViewById(R.id.txtEmailCad);
		txtSenha = (EditText) findViewById(R.id.txtSenhaCad);
		txtCep = (EditText) findViewById(R.id.txtCepCad);
		// Starts a CEP lookup each time the field loses focus. A blank CEP sends nothing and
		// leaves the address fields as they are.
		txtCep.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					String cep = ((EditText) v).getText().toString();
					if (!ApplicationHelper.isNullOrWhiteSpace(cep)) {
						// The anonymous subclass receives the lookup result in
						// atualizaCamposEndereco and writes it straight into this activity's
						// fields.
						GetCEPDataClient client = new GetCEPDataClient(
								v.getContext()) {
							@Override
							public void atualizaCamposEndereco(
									GeneralModel.CepModel cepModel) {
								// An empty CEP in the reply means the lookup found nothing; the
								// address fields keep their text and are made editable again, in
								// case an earlier CEP locked them.
								if (ApplicationHelper.isNullOrWhiteSpace(cepModel.getCEP())) {
									Toast.makeText(CadastroCliente.this, "CEP não encontrado",
											Toast.LENGTH_LONG).show();
									txtCidade.setEnabled(true);
									txtEndereco.setEnabled(true);
									txtBairro.setEnabled(true);
									spnUF.setEnabled(true);
								}
								else {
									txtCidade.setText(cepModel
											.getCIDADE());
									txtCidade.setEnabled(false);
									txtEndereco.setText(cepModel
											.getENDERECO());
									txtBairro.setText(cepModel
											.getBAIRRO());
									// The city is always locked once a CEP is found. Street and
									// neighbourhood are locked when isCEP_UNICO is false, and are
									// left editable when it is true.
									if (!cepModel.isCEP_UNICO()) {
										txtEndereco.setEnabled(false);
										txtBairro.setEnabled(false);
									} else {
										txtEndereco.setEnabled(true);
										txtBairro.setEnabled(true);
									}
									// Finds the state by its text among the adapter items, so the
									// ESTADO value from the reply must match an entry of
									// R.array.estados exactly.
									ArrayAdapter adapterEstados = (ArrayAdapter) spnUF.getAdapter();
									int pos = adapterEstados.getPosition(cepModel.getESTADO());
									spnUF.setSelection(pos);
									// Locked here until a later CEP is not found.
									spnUF.setEnabled(false);
								}
							}
						};
						// execute starts the request, and the reply arrives through
						// atualizaCamposEndereco above.
						client.setMethodName("GetCEPData");
						LinkedHashMap<String, Object> cepParam = new LinkedHashMap<String, Object>();
						cepParam.put("cep", cep);
						client.addParam(cepParam, false);
						client.execute();
					}
				}
			}
		});
		// These views are bound after the listener is installed. That works because the listener
		// reads them only when focus changes, after onCreate has finished.
		txtEndereco = (EditText) findViewById(R.id.txtLogradouroCad);
		txtNumero = (EditText) findViewById(R.id.txtNumeroCad);
		txtComplemento = (EditText) findViewById(R.id.txtComplementoCad);
		txtBairro = (EditText) findViewById(R.id.txtBairroCad);
		txtCidade = (EditText) findViewById(R.id.txtCidadeCad);

		spnUF = (Spinner) findViewById(R.id.spnUFCad);

		txtFoneDDD = (EditText) findViewById(R.id.txtFoneDDDCad);
		txtFone = (EditText) findViewById(R.id.txtFoneCad);

		// Assumes the launching Intent carries extras, because every value below is read from the
		// extras bundle without a check.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		this.cepRestaurante = extras.getString("cep");
		this.codigoFilial = extras.getShort("codigoFilial");
		this.codigoGrupo = extras.getInt("codigoGrupo");
		this.codigoRestaurante = extras.getShort("codigoRestaurante");
		this.direciona = extras.getString("direciona");

		// The order and text of these entries decide both what uf holds and which spinner position
		// the CEP lookup can select.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.estados, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnUF.setAdapter(adapter);

		TextView linkTermos = (TextView) findViewById(R.id.Termos);

		// LinkMovementMethod makes the links in the terms text respond to taps. The privacy-policy
		// text opens its screen through a click listener instead.
		linkTermos.setMovementMethod(LinkMovementMethod.getInstance());

		TextView linkPoliticas = (TextView) findViewById(R.id.Politicas);

		linkPoliticas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						CadastroCliente.this.getApplicationContext(),
						PoliticaPrivacidade.class);
				startActivity(intent);
			}
		});

		// Declared final so the anonymous click listener can change its image.
		final ImageButton btnAceitaTermos = (ImageButton) findViewById(R.id.imgBtnAceitaTermos);

		btnAceitaTermos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The image is chosen from the old flag value before the flip, so an unchecked tap
				// shows the checked image and then sets the flag to true.
				if (!aceitaTermosChecado)
					btnAceitaTermos.setImageDrawable(getResources()
							.getDrawable(R.drawable.checkbtnbg_checked));
				else
					btnAceitaTermos.setImageDrawable(getResources()
							.getDrawable(R.drawable.checkbtnbg));

				aceitaTermosChecado = !aceitaTermosChecado;
			}
		});

		ImageButton btnCadastrar = (ImageButton) findViewById(R.id.btnCadastrar);

		btnCadastrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A failed validation sends nothing, and the marked fields remain for the user to
				// correct.
				if (validaCampos()) {
					Client client = new Client(CadastroCliente.this);
					client.setMethodName("RegisterUser");

					// Builds a param named "user". BirthDate, CPF and the second phone are sent as
					// null, Genre is always "MALE", and Complemento may be empty.
					GeneralModel.RequestParam user = new GeneralModel.RequestParam(
							"user");
					user.addParam("Address", rua);
					user.addParam("AddressCity", cidade);
					user.addParam("AddressComplement", complemento);
					user.addParam("AddressNeighborhood", bairro);
					user.addParam("AddressNumber", numero);
					user.addParam("AddressState", uf);
					user.addParam("AddressZipCode", cep);
					user.addParam("BirthDate", null);
					user.addParam("CPF", null);
					user.addParam("Email", email);
					user.addParam("Genre", "MALE");
					user.addParam("Name", nome);
					user.addParam("Password", senha);
					user.addParam("Phone1DDD", foneDDD);
					user.addParam("Phone1Number", fone);
					user.addParam("Phone2DDD", null);
					user.addParam("Phone2Number", null);

					client.addParam(user, true);

					client.execute();
				}
			}
		});

		// Closes the form and returns to whichever screen started it.
		ImageButton btnLogin = (ImageButton) findViewById(R.id.btnVoltaLogin);

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Handles the RegisterUser reply, and on success chains the device-token registration and the
	 * login.
	 */
	public class Client extends RegisterUserRepository.ClientRegisterUser {
		
		public Client(Context context){
			super(context);
		}

		@Override
		public void updateUI(RegisterUserModels.RegisterUserModel model) {
			boolean erro = model.isERROCADASTRO();
			if (erro) {
				if (!ApplicationHelper.isNullOrWhiteSpace(model.getERROMENS()))
					Toast.makeText(getApplicationContext(),
							model.getERROMENS(), Toast.LENGTH_LONG).show();
				else
					Toast.makeText(getApplicationContext(),
							"Erro ao efetuar cadastro", Toast.LENGTH_LONG).show();
				// Stops on any registration error; without a message from the service a generic
				// one is shown.
				return;
			} else
				Toast.makeText(getApplicationContext(),
						"Usuário cadastrado com sucesso!", Toast.LENGTH_LONG)
						.show();

			// The device token is registered for the new email only when getRegistrationId returns
			// a non-empty id; otherwise this step is skipped and the login still runs.
			GcmRegister gcmRegister = new GcmRegister(CadastroCliente.this);
			String regid = gcmRegister.getRegistrationId(CadastroCliente.this);
			if (!regid.equals(""))
				ApplicationHelper.registerDeviceToken(CadastroCliente.this,
						email, regid, true);

			// Logs in with the email and senha captured by the validaCampos call that preceded the
			// registration.
			ClientLogIn client = new ClientLogIn(CadastroCliente.this);
			client.setMethodName("LogIn");
			LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
			params.put("email", email);
			params.put("password", senha);
			client.addParam(params, false);
			client.execute();
		}
	}

	/**
	 * Handles the reply to the automatic login that follows a successful registration.
	 */
	public class ClientLogIn extends LogInRepository.ClientLogInRepository {

		public ClientLogIn(Context contexto) {
			super(contexto);
		}

		@Override
		public void onPreExecute() {
			// Intentionally empty: replaces the default pre-execute behaviour
		}

		@Override
		public void updateUI(LogInModels.LogInModel model) {
			// The session id and the logged-in flag are saved before any navigation, so the next
			// screen already sees the user as logged in.
			if (model.isLOGADO()) {
				ApplicationHelper.saveSessionId(model.getSessionId(),
						CadastroCliente.this);
				ApplicationHelper.setLogado(model.isLOGADO(),
						CadastroCliente.this);

				// Forwards the restaurant values received from the extras, then finish removes
				// this form so Back does not return to it.
				if (direciona.equals("enviarpedido")) {
					Intent intent = new Intent(CadastroCliente.this,
							EnviarPedido.class);

					intent.putExtra("cep", cepRestaurante);
					intent.putExtra("codigoFilial", codigoFilial);
					intent.putExtra("codigoGrupo", codigoGrupo);
					intent.putExtra("codigoRestaurante", codigoRestaurante);

					startActivity(intent);

					finish();
				} else if (direciona.equals("home")) {
					Intent intent = new Intent(CadastroCliente.this, Home.class);
					startActivity(intent);

					finish();
				}
			} else {
				// Registration has already succeeded at this point, so the form is closed and the
				// LogIn screen that opened it is where the new account logs in.
				Toast.makeText(getApplicationContext(),
						"Erro ao efetuar login", Toast.LENGTH_LONG).show();
				finish();
			}
		}

	}
}
