/*
 * Shows a form for creating or editing an address and sends it to a web service, either as a
 * delivery address for an order or as the account's address. onCreate reads mode flags and initial
 * values from the intent extras, decides which fields are editable and wires the listeners.
 * Leaving the CEP field in new-address mode starts a lookup whose callback fills city, street,
 * neighborhood and state. The update button copies the text boxes into the String fields, checks
 * number, DDD and phone, and picks one of two request clients, whose updateUI callbacks report the
 * result in a toast and may close the screen.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import models.MyAccountModels;
import models.OrderEndModels;

import repository.GetMyAccountDataRepository;
import repository.OrderEndModelRepository;

public class CadastroEndereco extends Activity {

	/**
	 * Mode flags copied from the extras. conta selects the account flow, novo a new address,
	 * finaliza lets the reply callbacks close the screen, and inserindo together with finaliza
	 * allows the order save. cep_unico makes street and neighborhood editable.
	 */
	private boolean conta,novo,finaliza,inserindo,cep_unico;
	private EditText txtCep,txtEndereco,txtNumero,txtComplemento,txtBairro,txtCidade, txtDDD, txtTelefone;
	private Spinner spnEstado;
	/**
	 * The address strings start with the intent values and are overwritten from the text boxes on
	 * each update click, so the requests send what is on screen. oper, tipo and cepRestaurante
	 * keep their intent values and are sent as they came.
	 */
	private String cep,endereco,numero,complemento,cidade,bairro,telefone,ddd,oper,tipo,cepRestaurante,uf;
	private short codigoFilial, codigoRestaurante;
	private int codigoGrupo;
	public static OrderEndModels.OrderEndModel orderEndModel;
	
	@Override
	public void onStart() {
		super.onStart();
		// Sends a screen view hit each time the activity becomes visible; the screen name it
		// carries was set in onCreate, which runs first.
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());

		// The Flurry session opened here is closed in onStop, so each visible period counts as one
		// session.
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
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the screen name on the tracker before onStart sends the view hit.
		RWebApp.getGaTracker().set("&cd","CadastroEndereco - 1815");
		setContentView(R.layout.cadastro_endereco_layout);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		// Every read below assumes the launching intent carries extras; getExtras returns null
		// when none were added, and this line would then throw. Missing boolean keys read as false
		// and missing strings as null.
		conta = extras.getBoolean("conta");
		novo = extras.getBoolean("novo");
		finaliza = extras.getBoolean("finaliza");
		inserindo = extras.getBoolean("inserindo");		
		
		cep = extras.getString("cep");
		cep_unico = extras.getBoolean("cep_unico");
		endereco = extras.getString("endereco");
		numero = extras.getString("numero");
		complemento = extras.getString("complemento");
		bairro = extras.getString("bairro");
		cidade = extras.getString("cidade");
		uf = extras.getString("uf");
		ddd = extras.getString("ddd1");
		telefone = extras.getString("telefone1");
		//pedido
		oper = extras.getString("oper");
		tipo = extras.getString("tipo");
		
		txtCep = (EditText)findViewById(R.id.txtCep);
		txtCep.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The lookup runs only when focus leaves the field, the text is not blank and the
				// screen is in new-address mode; in edit mode the CEP is never looked up.
				if(!hasFocus){
					String cep = ((EditText)v).getText().toString();
					
					if(!ApplicationHelper.isNullOrWhiteSpace(cep)){
						if(novo){						
						//traz os dados referentes ao cep via webservice
						GetCEPDataClient client = new GetCEPDataClient(v.getContext()) {						
							@Override
							public void atualizaCamposEndereco(GeneralModel.CepModel cepModel) {
								// A blank CEP in the reply is treated as not found, and the fields
								// are left as typed.
								if(ApplicationHelper.isNullOrWhiteSpace(cepModel.getCEP()))
								{
									Toast.makeText(CadastroEndereco.this, "CEP não encontrado", Toast.LENGTH_LONG).show();
								}
								else
								{
									txtCidade.setText(cepModel.getCIDADE());
									txtCidade.setEnabled(false);
									txtEndereco.setText(cepModel.getENDERECO());
									txtBairro.setText(cepModel.getBAIRRO());					
									
									// When isCEP_UNICO is false the street and neighborhood from
									// the reply are locked; when true they stay editable. The same
									// rule is applied to the cep_unico extra further down.
									if(!cepModel.isCEP_UNICO()){
										txtEndereco.setEnabled(false);
										txtBairro.setEnabled(false);
									}
									else {
										txtEndereco.setEnabled(true);
										txtBairro.setEnabled(true);
									}
									
									// The lookup only runs in new-address mode, where the adapter
									// holds the full estados array, so the returned state is
									// searched there and the spinner is then locked to it.
									ArrayAdapter<CharSequence> adapterEstados = (ArrayAdapter<CharSequence>)spnEstado.getAdapter();
									int pos = adapterEstados.getPosition(cepModel.getESTADO());
				    				spnEstado.setSelection(pos);
				    				spnEstado.setEnabled(false);																			
								}
								
							}
						};
						// Sends one plain parameter named cep with the typed value; the reply
						// arrives in atualizaCamposEndereco above.
						client.setMethodName("GetCEPData");
						LinkedHashMap<String, Object> cepParam = new LinkedHashMap<String,Object>();
						cepParam.put("cep",cep);
						client.addParam(cepParam, false);
						client.execute();						
						}
					}
				}
			}
		});
		txtEndereco = (EditText)findViewById(R.id.txtEndereco);
		txtNumero = (EditText)findViewById(R.id.txtNumero);
		txtComplemento = (EditText)findViewById(R.id.txtComplemento);
		txtBairro = (EditText)findViewById(R.id.txtBairro);
		txtCidade = (EditText)findViewById(R.id.txtCidade);
		spnEstado = (Spinner)findViewById(R.id.spnEstado);
		txtDDD = (EditText)findViewById(R.id.txtDDD);
		txtTelefone = (EditText)findViewById(R.id.txtTelefone);
		cepRestaurante = extras.getString("cepRestaurante");
		
		codigoFilial = extras.getShort("CodigoFilial");
		codigoGrupo = extras.getInt("CodigoGrupo");
		codigoRestaurante = extras.getShort("CodigoRestaurante");
		
		ArrayAdapter<CharSequence> adapterEstado = null;
		ImageButton btnAtualizar = (ImageButton)findViewById(R.id.btnAtualizar);
		
		// In the account flow only the editability of street and neighborhood depends on
		// cep_unico; when novo is false the else branch below applies the same rule again.
		if(conta){
			//Se foi vindo da conta, habilita campos modificáveis
			if(cep_unico){
				txtEndereco.setEnabled(true);
				txtBairro.setEnabled(true);
			}
			else {
				txtEndereco.setEnabled(false);
				txtBairro.setEnabled(false);
			}
			
		}
		
		// New address: fields start empty, CEP and city can be typed, the state spinner offers
		// every entry of the estados array, and the button gets the register image.
		if(novo){
			//Se for um novo endereço, habilita campos de cep e cidade (para preenchimento)
			txtCep.setEnabled(true);
			txtCidade.setEnabled(true);
			String[] estados = getResources().getStringArray(R.array.estados);
			 // getView centers the text of the closed spinner only; the drop-down rows use the
			 // layout set after this if.
			 adapterEstado = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, estados){
				 @Override
				    public View getView(int position, View convertView, ViewGroup parent) {
				        TextView tv = (TextView) super.getView(position, convertView, parent);
				        tv.setGravity(Gravity.CENTER);
				        return tv;
				    }
			 };
			 
			 btnAtualizar.setImageDrawable(getResources().getDrawable(R.drawable.cadastrarenderecobtn_selector));
		}
		else {
			
			//setando o texto dos campos que foram passados pela intent
			txtCep.setText(cep);
			txtEndereco.setText(endereco);
			txtNumero.setText(numero);
			txtComplemento.setText(complemento);
			txtBairro.setText(bairro);
			txtCidade.setText(cidade);
			txtDDD.setText(ddd);
			txtTelefone.setText(telefone);
			
			if(cep_unico){
				txtEndereco.setEnabled(true);
				txtBairro.setEnabled(true);
			}
			else {
				txtEndereco.setEnabled(false);
				txtBairro.setEnabled(false);
			}
			  // In edit mode the spinner holds only the passed uf, so the state can only be
			  // submitted unchanged.
			  adapterEstado = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new String[]{uf}){
				 
				 @Override
				    public View getView(int position, View convertView, ViewGroup parent) {
				        TextView tv = (TextView) super.getView(position, convertView, parent);
				        tv.setGravity(Gravity.CENTER);
				        return tv;
				    }
				 
			 };
			 
		}	
		// adapterEstado is assigned in both branches above, so it is not null here.
		adapterEstado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnEstado.setAdapter(adapterEstado);					

		//função click do botão "atualizar"
		btnAtualizar.setOnClickListener(new View.OnClickListener() {					
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {				
				
				// Reads every field at click time into the shared String fields; the request
				// blocks below send these values.
				numero = txtNumero.getText().toString();
				ddd = txtDDD.getText().toString();
				telefone = txtTelefone.getText().toString();
				
				cep =txtCep.getText().toString();
				endereco = txtEndereco.getText().toString();
				complemento = txtComplemento.getText().toString();
				bairro = txtBairro.getText().toString();
				cidade = txtCidade.getText().toString();
				// With the single-item adapter of edit mode this is the passed uf.
				uf = spnEstado.getSelectedItem().toString();				
				
				// Stays true only if number, DDD and phone are all non-blank; otherwise no request
				// is sent. The other fields are not checked.
				boolean camposPreenchidos = true;
				// Each of the three checks paints an error background on a blank field and
				// restores the normal one on a filled field, so a field fixed since the last click
				// loses its error look.
				if(ApplicationHelper.isNullOrWhiteSpace(numero)){	
					// setBackground exists from API 16 (Jelly Bean); older devices use the
					// deprecated setBackgroundDrawable, and the NewApi suppression lets both
					// compile.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{						
						txtNumero.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}
					else{
						txtNumero.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}												
					
					camposPreenchidos = false;
				}
				else{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						txtNumero.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
					else{
						txtNumero.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
				}
				
				if(ApplicationHelper.isNullOrWhiteSpace(ddd)){		
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						txtDDD.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}
					else{
						txtDDD.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}														
					camposPreenchidos = false;
				}
				else{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						txtDDD.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
					else{
						txtDDD.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
				}
				
				if(ApplicationHelper.isNullOrWhiteSpace(telefone)){
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						txtTelefone.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}
					else{
						txtTelefone.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
					}												
					
					camposPreenchidos = false;
				}			
				else{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						txtTelefone.setBackground(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
					else{
						txtTelefone.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
					}
				}
				
				if(camposPreenchidos){
			
				// The order save runs when conta is false and either novo is true or finaliza and
				// inserindo are both true. Example: conta=false, novo=false, finaliza=false passes
				// this test but fails the inner one, so nothing is sent; conta=false,
				// finaliza=true, inserindo=false fails this test and goes to the account save, as
				// does any case with conta=true.
				if(!conta && (!finaliza || inserindo)){
					// && binds tighter than ||, so this reads novo || (finaliza && inserindo).
					if(novo || finaliza && inserindo){
				
				//pedido
				ClientOrderEnd client = new ClientOrderEnd(CadastroEndereco.this);
				
				// Identifies the restaurant with the codes and restaurant CEP taken from the
				// extras, not from the form.
				GeneralModel.RequestParam restaurantData = new GeneralModel.RequestParam("restaurantData");
				restaurantData.addParam("CEP", cepRestaurante);
				restaurantData.addParam("CodigoFilial", codigoFilial);
				restaurantData.addParam("CodigoGrupo", codigoGrupo);
				restaurantData.addParam("CodigoRestaurante", codigoRestaurante);
				client.addParam(restaurantData, true);
				
				GeneralModel.RequestParam addressData = new GeneralModel.RequestParam("addressData");
				addressData.addParam("BAIRRO", bairro);
				addressData.addParam("CEP", cep);
				addressData.addParam("CIDADE", cidade);
				addressData.addParam("COMPLEMENTO", complemento);
				addressData.addParam("DDD1", ddd);
				// The second DDD and phone are always sent as null, since the form has a single
				// phone.
				addressData.addParam("DDD2", null);
				addressData.addParam("ENDERECO", endereco);
				addressData.addParam("ESTADO", uf);
				addressData.addParam("NUMERO", numero);
				// oper and tipo come unchanged from the extras.
				addressData.addParam("OPER", oper);
				addressData.addParam("TELEFONE1", telefone);
				addressData.addParam("TELEFONE2", null);
				addressData.addParam("TIPO", tipo);									
				client.addParam(addressData, true);
				
				// The reply to this request goes to ClientOrderEnd.updateUI below.
				client.setMethodName("OrderEndSaveAddress");
				client.execute();			
					}
				}
				else{						
					
					boolean foneValido = true;
										
					if(foneValido){
					//conta
					SaveAccountAddressClient client = new SaveAccountAddressClient(CadastroEndereco.this);
					// Same address values as the order save, under the English keys of the account
					// method.
					GeneralModel.RequestParam address = new GeneralModel.RequestParam("address");
					address.addParam("Address", endereco);
					address.addParam("CEP", cep);
					address.addParam("City", cidade);
					address.addParam("Complement", complemento);
					address.addParam("DDD1", ddd);
					address.addParam("DDD2", null);
					address.addParam("Neighborhood", bairro);
					address.addParam("Number", numero);
					address.addParam("Phone1", telefone);
					address.addParam("Phone2", null);
					address.addParam("State", uf);
					
					
					client.addParam(address,true);
					
					LinkedHashMap<String, Object> isNewAddress = new LinkedHashMap<String,Object>();
					// Passes the novo flag as isNewAddress, as a plain parameter beside the
					// address object.
					isNewAddress.put("isNewAddress", novo);
					client.addParam(isNewAddress,false);					
					client.setMethodName("SaveAccountAddress");
					
					client.execute();					
				}
				
				}
				}
			}

			
		});
		
		//função click do botão "voltar"
		ImageButton btnBusca = (ImageButton)findViewById(R.id.btnVoltaBusca);
		btnBusca.setOnClickListener(new View.OnClickListener() {
 
			@Override
			public void onClick(View v) {				
				// Closes the screen without sending anything.
				finish();	
			}
		});
		
	}
	
	
	public class ClientOrderEnd extends OrderEndModelRepository.ClientOrderEndRepository{
			
			public ClientOrderEnd(Context contexto) {
				super(contexto);				
			}


			@Override
			public void updateUI(OrderEndModels.OrderEndModel model) {
				// A non-blank error message is shown as is; otherwise a success toast appears when
				// isERRO is false. Example: a message of two spaces trims to empty, so with isERRO
				// false the success toast appears. The screen closes only when finaliza is set and
				// isERRO is false, even if a message was shown.
				if(model.getERROMENSAGEM() != null){
					if(!model.getERROMENSAGEM().trim().equals(""))
						Toast.makeText(CadastroEndereco.this, model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
						else if(!model.isERRO()) Toast.makeText(CadastroEndereco.this, "Endereço atualizado com sucesso", Toast.LENGTH_LONG).show();						
				}
				else if(!model.isERRO()) Toast.makeText(CadastroEndereco.this, "Endereço atualizado com sucesso", Toast.LENGTH_LONG).show();				
				if(finaliza && !model.isERRO()){
					CadastroEndereco.this.finish();
				}
				
			}

	}
	
public class SaveAccountAddressClient extends GetMyAccountDataRepository.GetMyAccountClientRepository {
		
		public SaveAccountAddressClient(Context contexto) {
			super(contexto);
		}

		
		@Override
		public void updateUI(MyAccountModels.MyAccountModel model) {			
			// Acts only when the reply carries a non-blank message: it stores the whole model in
			// Conta.model, shows the message and closes the screen if finaliza is set. A null or
			// blank message leaves Conta.model unchanged and shows nothing.
			if(model.getMinhaConta().getERROMENS() != null){
				if(!model.getMinhaConta().getERROMENS().trim().equals("")){
					Conta.model = model;
					
					Toast.makeText(CadastroEndereco.this, model.getMinhaConta().getERROMENS(), Toast.LENGTH_LONG).show();
					if(finaliza){
						CadastroEndereco.this.finish();
					}																				
				}
			}
		}		
	}

}
