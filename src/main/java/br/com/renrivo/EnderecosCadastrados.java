/*
 * Lists the account's addresses taken from Conta.model, one table row each. Tapping a row opens
 * CadastroEndereco filled with that address and novo false; the add button opens it with novo
 * true. The table is built in onCreate and again in every onResume, so it shows Conta.model as it
 * stands when the screen returns. A row's id links it back to its position in that list.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.List;

import models.MyAccountModels;

public class EnderecosCadastrados extends Activity {
		
	public void carregaEnderecos(
			List<MyAccountModels.MinhaContaModelDataEndereco> enderecos) {
		
		TableLayout tableEnderecos = (TableLayout) findViewById(R.id.tableEnderecos);
		// onCreate and onResume both call this, so without clearing, the first start would list
		// each address twice.
		tableEnderecos.removeAllViews(); // Reseta a lista
		int idLinha = 1;
		
		
		for (MyAccountModels.MinhaContaModelDataEndereco e : enderecos) {
			TableRow linha = (TableRow) View.inflate(this,
					R.layout.linha_enderecocadastrado_layout, null);
			String tituloEndereco = e.getENDERECO();
			
			String complemento = "";
			
			// A blank complement is left out so no empty " - " part appears, giving ENDERECO,
			// NUMERO, BAIRRO, CIDADE - ESTADO - CEP.
			if(!e.getCOMPLEMENTO().trim().equals(""))
				complemento = e.getCOMPLEMENTO() + " - ";
			
			String enderecoConcatenado = e.getENDERECO() + ", "
					+ e.getNUMERO() + ", " + e.getBAIRRO() + ", "
					+ complemento + e.getCIDADE() + " - "
					+ e.getESTADO() + " - " + e.getCEP();
			
			TextView lblTituloEndereco = (TextView) linha
					.findViewById(R.id.lblTituloEndereco);
			TextView lblEndereco = (TextView) linha
					.findViewById(R.id.lblEndereco);
			
			lblTituloEndereco.setText(tituloEndereco);
			lblEndereco.setText(enderecoConcatenado);
			// O id da linha e a posicao do endereco na lista, a partir de 1
			linha.setId(idLinha);
			idLinha++;			
			linha.setClickable(true);			
			linha.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					
					// Row id 1 maps to index 0. The address is read from Conta.model when the row
					// is clicked, not taken from the loop variable.
					int id = v.getId();

					MyAccountModels.MinhaContaModelDataEndereco e = Conta.model.getMinhaConta()
							.getENDERECOS().get(id - 1);

					Intent intent = new Intent(EnderecosCadastrados.this,
							CadastroEndereco.class);

					intent.putExtra("cep", e.getCEP());
					intent.putExtra("cep_unico", e.isCEP_UNICO());
					intent.putExtra("endereco", e.getENDERECO());
					intent.putExtra("numero", e.getNUMERO());
					intent.putExtra("complemento", e.getCOMPLEMENTO());
					intent.putExtra("bairro", e.getBAIRRO());
					intent.putExtra("cidade", e.getCIDADE());
					intent.putExtra("uf", e.getESTADO());
					intent.putExtra("ddd1", e.getDDD1());
					intent.putExtra("telefone1", e.getTELEFONE1());
					// Same flags as the add button below, except that novo is false.
					intent.putExtra("conta", true);
					intent.putExtra("novo", false);
					startActivity(intent);
				}
			});

			tableEnderecos.addView(linha);
		}
	}
	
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
		// Rebuilt on each return so that the list reflects Conta.model at that moment.
		List<MyAccountModels.MinhaContaModelDataEndereco> enderecos = Conta.model.getMinhaConta().getENDERECOS();
		carregaEnderecos(enderecos);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RWebApp.getGaTracker().set("&cd", "EnderecosCadastrados - 1815");		
		setContentView(R.layout.enderecos_cadastrados_layout);		
		
		// Restored in a new process, Conta has loaded no account yet: back to Conta, which loads
		// it (finishing here skips onResume).
		if (Conta.model == null) {
			finish();
			return;
		}
		List<MyAccountModels.MinhaContaModelDataEndereco> enderecos = Conta.model.getMinhaConta().getENDERECOS();				
		carregaEnderecos(enderecos);
		
		ImageButton btnConta = (ImageButton) findViewById(R.id.btnConta);
		btnConta.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
		ImageButton btnCadastrar = (ImageButton) findViewById(R.id.btnCadastrarEndereco);
		btnCadastrar.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EnderecosCadastrados.this,
						CadastroEndereco.class);
				intent.putExtra("conta", true);
				intent.putExtra("novo", true);
				startActivity(intent);
			}
		});
	}
}
