/*
 * Lists the dishes of one menu group. onCreate reads the restaurant, branch, CEP, group code and
 * list position from the intent, requests the group's dishes through GetRestaurantMenuDataClient,
 * and takes the group itself from RestaurantCardapio.restaurantModel at that position. The reply's
 * updateUI shows the group name and hands the dishes, with the restaurant data, to
 * RestaurantPratosAdapter. The order button opens ResumoPedido and the menu button closes this
 * screen.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.List;

import models.GeneralModel;
import models.RestaurantModels;

import repository.GetRestaurantMenuDataRepository;

public class RestaurantPratos extends Activity {
	private int codigoGrupo;
	
	/**
	 * Restaurant identity shared with RestaurantPratosAdapter so its add buttons can build
	 * requests without reading the intent again.
	 */
	public static class DadosRestaurante{
		short codigoRestaurante;
		short codigoFilial;
		String cep;
	}
	
	DadosRestaurante dadosRestaurante;
	
	private RestaurantModels.RestaurantGrupo grupo;

	private List<RestaurantModels.RestaurantPrato> pratos;
	ImageButton btnPedido;
	
	@Override
	public void onStart(){
		super.onStart();
		
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		
	    FlurryAgent.onStartSession(this, "HVFVMBYDYXV7NXNZCDH7");
    }
	
	@Override
	public void onStop(){
		 super.onStop();
		 
		 FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		ClientItensCesta clientItensCesta = new ClientItensCesta(this);
		
		clientItensCesta.setMethodName("GetUserBasicAndOrder");
		clientItensCesta.execute();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		RWebApp.getGaTracker().set("&cd", "Pratos - 1815");
		
		setContentView(R.layout.restaurant_pratos_layout);
		
		Intent intent = getIntent();
		
		Bundle extras = intent.getExtras();
		
		codigoGrupo = extras.getInt("codigoGrupo");
		
		dadosRestaurante = new DadosRestaurante();
		
		dadosRestaurante.codigoRestaurante = extras.getShort("codigo");
		dadosRestaurante.codigoFilial = extras.getShort("filial");
		dadosRestaurante.cep = extras.getString("cep");
		Log.i("CEP", String.valueOf(dadosRestaurante.cep));
		
		// Same fallback as the menu screen: a missing or blank CEP becomes the saved search CEP
		// before it goes into the request and the adapter.
		if(ApplicationHelper.isNullOrWhiteSpace(dadosRestaurante.cep))
		{
			dadosRestaurante.cep = ApplicationHelper.getCEPBusca(this);
		}
		
		int position = extras.getInt("position");

		GetRestaurantMenuDataClient client = new GetRestaurantMenuDataClient(this);
		
		client.setMethodName("GetRestaurantMenuData");
		
		// The request body is one object named searchModel holding the four lookup fields; the
		// group is identified by code here, while the displayed group comes from the position.
		GeneralModel.RequestParam searchModel = new GeneralModel.RequestParam("searchModel");
		
		searchModel.addParam("CEP", dadosRestaurante.cep);
		searchModel.addParam("CodigoFilial", dadosRestaurante.codigoFilial);
		searchModel.addParam("CodigoGrupo", codigoGrupo);
		searchModel.addParam("CodigoRestaurante", dadosRestaurante.codigoRestaurante);
		
		client.addParam(searchModel, true);
		
		client.execute();
		
		// Requires RestaurantCardapio.restaurantModel to hold the group list the position came
		// from; the menu screen's click handler resets it to its own model just before starting
		// this one.
		grupo = RestaurantCardapio.restaurantModel.getGRUPOSCOMPLETOS().get(position);
		
		// This basket refresh comes on top of the one in onResume, which runs right after
		// onCreate.
		ClientItensCesta clientItensCesta = new ClientItensCesta(this);
		
		clientItensCesta.setMethodName("GetUserBasicAndOrder");
		clientItensCesta.execute();
		
		btnPedido = (ImageButton)findViewById(R.id.btnPedido);
		btnPedido.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Intent intent = new Intent(RestaurantPratos.this, ResumoPedido.class);
				
				intent.putExtra("CEP", dadosRestaurante.cep);
				intent.putExtra("CodigoFilial", dadosRestaurante.codigoFilial);
				intent.putExtra("CodigoGrupo", codigoGrupo);
				intent.putExtra("CodigoRestaurante", dadosRestaurante.codigoRestaurante);
				
				RestaurantPratos.this.startActivity(intent);
			}
		});
		
		ImageButton btnMenu = (ImageButton)findViewById(R.id.btnVoltaMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();				
			}
		});
	}
	
	public class GetRestaurantMenuDataClient extends GetRestaurantMenuDataRepository.GetRestaurantMenuDataClientRepository
	{
		public GetRestaurantMenuDataClient(Context context) {
			super(context);
		}
		
		public void updateUI(RestaurantModels.RestaurantMenuModel model)
		{
			// Kept in a field and given to the adapter, which reads dishes from this same list by
			// row position.
			pratos = model.getPratos();
			
			TextView tvNomeGrupo = (TextView)findViewById(R.id.lblNomeGrupo);
			tvNomeGrupo.setText(grupo.getDESCRICAO());
			
			RestaurantPratosAdapter adapter = new RestaurantPratosAdapter(RestaurantPratos.this, pratos, dadosRestaurante);
			
			ListView lvPratos = (ListView)findViewById(R.id.lvPratosGrupo);
			
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View footer = inflater.inflate(R.layout.poweredby_footer,null,false);
			
			// The footer is added before setAdapter; older Android releases reject addFooterView
			// once an adapter is set.
			lvPratos.addFooterView(footer);
			lvPratos.setAdapter(adapter);
		}
	}
}
