/*
 * Loads the account data in onCreate by sending GetMyAccountData with codigoRede. When the answer
 * arrives, updateUI inflates the screen, fills name, email and phone, and wires the buttons. The
 * model is also kept in the static Conta.model, which EnderecosCadastrados reads. The Sair button
 * sends LogOut, and any answer clears the local login state and closes this screen.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;
import java.util.List;

import models.MyAccountModels;

import repository.GetMyAccountDataRepository;

public class Conta extends Activity {
	/**
	 * Static, so it outlives this activity and is null until the first answer arrives; each load
	 * replaces it.
	 */
	public static MyAccountModels.MyAccountModel model;
	
	@Override
	public void onStart() {
	    super.onStart();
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
		RWebApp.getGaTracker().set("&cd", "Conta - 1815");
		// No layout is set until the answer arrives, because updateUI is what inflates it.
		GetMyAccountClient client = new GetMyAccountClient(this);
		                
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();        
        params.put("codigoRede", ApplicationHelper.codigoRede);
        client.addParam(params, false);
        
        client.setMethodName("GetMyAccountData");
        client.execute();
        	
    }	
	
	public class GetMyAccountClient extends GetMyAccountDataRepository.GetMyAccountClientRepository{
		public GetMyAccountClient(Context contexto) {
			super(contexto);			
		}

		@Override
		public void updateUI(MyAccountModels.MyAccountModel model){				
			
			// Stored before the buttons are wired, so EnderecosCadastrados, reached through them,
			// finds it set.
			Conta.model = model;			
			setContentView(R.layout.conta_layout);
			
			// The error text is only shown; the fields below are still filled from the same model.
			if(!ApplicationHelper.isNullOrWhiteSpace(model.getMinhaConta().getERROMENS())){
				Toast.makeText(Conta.this, model.getMinhaConta().getERROMENS(), Toast.LENGTH_LONG).show();
			}
			
			List<MyAccountModels.MinhaContaModelDataEndereco> enderecos = model.getMinhaConta().getENDERECOS();
			
			TextView lblNome = (TextView)findViewById(R.id.lblNome);
			TextView lblEmail = (TextView)findViewById(R.id.lblEmail);
			TextView lblTelefone = (TextView)findViewById(R.id.lblTelefone);
		    		    						
			// Format das informações pessoais em maiusculas e minusculas
			String nome = model.getMinhaConta().getCADASTRO().getNOME();
			nome = ApplicationHelper.upperAndLower(nome);
						
			String email = model.getMinhaConta().getCADASTRO().getEMAIL().toLowerCase();

			lblNome.setText(nome);
			lblEmail.setText(email);
						
			// The phone is the first address's; an account without addresses shows none.
			String telefone = enderecos.isEmpty() ? "" : "(" + enderecos.get(0).getDDD1() + ") " + enderecos.get(0).getTELEFONE1();  
			lblTelefone.setText(telefone);
		    				
			ImageButton btnEnderecosCadastrados = (ImageButton)findViewById(R.id.btnEnderecosCadastrados);
		    btnEnderecosCadastrados.setOnClickListener(new View.OnClickListener(){
		    	@Override
				public void onClick(View v) {
		    		Intent intent = new Intent(Conta.this, EnderecosCadastrados.class);				
					startActivity(intent);					
				}
			});
		    
		    ImageButton btnMeusPedidos = (ImageButton)findViewById(R.id.btnMeusPedidos);
		    btnMeusPedidos.setOnClickListener(new View.OnClickListener(){
		    	@Override
				public void onClick(View v) {
		    		Intent intent = new Intent(Conta.this, MeusPedidos.class);
					startActivity(intent);
				}
			});
		    
		    ImageButton btnBusca = (ImageButton)findViewById(R.id.btnBusca);
		    btnBusca.setOnClickListener(new View.OnClickListener(){
		    	@Override
				public void onClick(View v) {
		    		// Finishing returns to whichever screen opened this one.
		    		finish();							
				}
			});
		    
		    ImageButton btnSair = (ImageButton) findViewById(R.id.btnSair);
		    btnSair.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// LogOut is sent with no parameters.
					LogOutClient client = new LogOutClient(Conta.this);
					client.setMethodName("LogOut");
					client.execute();
				}
			});
		}
	}
	
	public class LogOutClient extends ServiceClient{

		public LogOutClient(Context contexto) {
			super(contexto);
		}
		
		public void updateUI(){
			finish();
		}
		
		@Override
		public void responseToModel(String response) {
			ApplicationHelper.manterLogado(Conta.this, false, "", "");
			ApplicationHelper.setLogado(false, Conta.this);
			updateUI();
		}
		
		
	}	
}
