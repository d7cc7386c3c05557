/*
 * Shows the status of a confirmed order and re-queries it every 30 seconds while the order is in
 * progress. onCreate reads the order number extra and calls carregaDados, which sends
 * GetOrderConfirmationData; the client's updateUI redraws the screen and decides whether to
 * schedule RefreshStatus, which calls carregaDados again. The handler field is the shared polling
 * state: non-null means a run may be pending. Statuses 1 and 3 clear it, and statuses 0 and 2
 * re-arm it. onPause drops the pending run and onResume posts it again.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;

import models.OrderConfirmationModels;

import repository.GetOrderConfirmationRepository;

public class ConfirmacaoPedido extends Activity {
	
	private String orderNumber;
	private ClientGetOrderConfirmation client;
	private Handler handler;
	private RefreshStatus refreshStatus;
				
	@Override
	public void onBackPressed(){
		// super is not called, so Back does not finish this screen; Home is started on top of it
		// instead.
		Intent intent = new Intent(ConfirmacaoPedido.this, Home.class);
		startActivity(intent);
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
			// Pedido ainda em andamento: volta a consultar o status que onPause deixou de consultar
			if(this.handler != null){
				// Removing first keeps a single pending run. After a pause the run gets a full 30
				// seconds again, not the time that was left.
				this.handler.removeCallbacks(this.refreshStatus);
				this.handler.postDelayed(this.refreshStatus, 30000);
			}
		}
	
	@Override
	public void onPause(){
		super.onPause();
		if(this.handler != null)
			this.handler.removeCallbacks(this.refreshStatus);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RWebApp.getGaTracker().set("&cd", "ConfirmacaoPedido - 1815");
		this.refreshStatus = new RefreshStatus();

		Intent intent = getIntent();		
		// getInt gives 0 when the key is absent; the number is kept as text for the request
		// parameters.
		orderNumber = String.valueOf(intent.getExtras().getInt("orderNumber"));
		
		carregaDados();
	}
	
	public void carregaDados(){
		// A fresh client serves every request: the first load, the refresh button and the timer.
		client = new ClientGetOrderConfirmation(this);
		                
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();        
        params.put("orderNumber", orderNumber);
        client.addParam(params, false);
        client.setMethodName("GetOrderConfirmationData");
        
        client.execute();
	}
	
	public class ClientGetOrderConfirmation extends GetOrderConfirmationRepository.ClientGetOrderConfirmationRepository {

		public ClientGetOrderConfirmation(Context contexto) {
			super(contexto);
		}
		
		@Override
		public void updateUI(OrderConfirmationModels.OrderConfirmationModel model) {
			
			// The layout is inflated anew on each response, so all listeners and labels below are
			// set again every time.
			setContentView(R.layout.confirmacao_pedido_layout);
			
			int status = 0;
			try{
				status = Integer.parseInt(model.getSTATUS());
			}catch(Exception e){
				finish();
			}
			
			TextView tvStatus = (TextView)findViewById(R.id.lblStatusPedido);
			// Statuses 1 and 3 end polling: the pending run is dropped and handler is set to null,
			// so onResume does not restart it.
			if(status == 1 || status == 3 ){ 
				if(status == 1)					
					tvStatus.setTextColor(Color.GREEN);
				else
					tvStatus.setTextColor(Color.RED);
				if (handler != null){				 
					handler.removeCallbacks(refreshStatus);
					handler = null;
				}
			}else if(status == 0 || status == 2 ){ 				
				// Pedido ainda em andamento: consulta o status novamente em 30 segundos
				if (handler != null)
					handler.removeCallbacks(refreshStatus);
				// The old run is removed first so only one timer exists. For example, a status 2
				// answer at 0 s schedules a refresh at 30 s; a tap on refresh at 10 s that again
				// returns 2 moves it to 40 s. Statuses outside 0 to 3 leave the timer as it was.
				handler = new Handler();
				handler.postDelayed(refreshStatus, 30000);
			}
			
			ImageButton btnAtualizar = (ImageButton)findViewById(R.id.btnAtualizarPedido);
			btnAtualizar.setOnClickListener(new View.OnClickListener(){
		    	@Override
				public void onClick(View v) {				
					carregaDados();
				}
			});
			
			ImageButton btnBusca = (ImageButton)findViewById(R.id.btnVoltaBusca);
			btnBusca.setOnClickListener(new View.OnClickListener(){
		    	@Override
				public void onClick(View v) {				
		    		Intent intent = new Intent(ConfirmacaoPedido.this, Home.class);
		    		startActivity(intent);
				}
			});
			
			TextView lblNumeroPedido = (TextView)findViewById(R.id.lblNPedido);
			// Same view as tvStatus, so the color chosen above applies to this text.
			TextView lblStatusPedido = (TextView)findViewById(R.id.lblStatusPedido);
			TextView lblDataHoraPedido = (TextView)findViewById(R.id.lblDataHoraPedido);
			TextView lblTempoEntregaPedido = (TextView)findViewById(R.id.lblTempoEntregaPedido);
			TextView lblRestaurante = (TextView)findViewById(R.id.lblNomeRestaurantePedido);
			TextView lblObservacoes = (TextView)findViewById(R.id.lblObsConfirmacaoPedido);
			
			int numeroPedido = model.getNUMEROPEDIDO();
			String statusPedido = model.getTextoStatus();
			String dataHoraPedido = model.getDATAPEDIDO() + " às " + model.getHORAPEDIDO() + "h";
			String tempoPedido = model.getTEMPOESTIMADO();
			String nomeRestaurante = model.getNOMERESTAURANTE();
			StringBuilder observacoes = new StringBuilder();
        	
        	for (OrderConfirmationModels.OrderConfirmationMessage item : model.getMensagensFormatadas()) {
        		// Every message ends with a newline, the last one included.
        		observacoes.append(item.getValue() + "\n");
        	}
						
			lblNumeroPedido.setText(String.valueOf(numeroPedido));
			lblStatusPedido.setText(statusPedido);
			lblDataHoraPedido.setText(dataHoraPedido);
			lblTempoEntregaPedido.setText(tempoPedido);
			lblRestaurante.setText(nomeRestaurante);
			lblObservacoes.setText(observacoes.toString());
		}
		
	}
	
	/**
	 * A single instance is made in onCreate. removeCallbacks matches by object, so every post and
	 * removal must use this field.
	 */
	public class RefreshStatus implements Runnable{
		@Override
		public void run() {
			carregaDados();
		}
	}
}
