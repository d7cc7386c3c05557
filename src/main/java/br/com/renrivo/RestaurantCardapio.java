/*
 * Shows one restaurant's menu. onCreate fills the header from the launching intent's extras, falls
 * back to the saved search CEP when none was passed, and asks the server for the restaurant's data
 * through Client. When the reply arrives, Client.updateUI stores the model in the static
 * restaurantModel, shows the minimum order and promo text, and lists the menu groups. Tapping a
 * group opens RestaurantPratos with the group's code and its list position. The order button opens
 * ResumoPedido with the restaurant, branch, CEP and last tapped group code, and each onResume and
 * each data reply also refresh the basket through ClientItensCesta.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import models.RestaurantModels;

import repository.RestaurantCardapioRepository;

public class RestaurantCardapio extends Activity {
	/**
	 * Restaurant and branch codes come from the "codigo" and "filial" extras and are sent
	 * unchanged in every request and intent this screen builds.
	 */
	private short codigoRestaurante;
	private short codigoFilial;
	private ImageLoader imageLoader;
	private String cep;
	
	/**
	 * Static so RestaurantPratos can read the groups loaded here by position; a tapped group sets
	 * it to the tapping screen's restaurant.
	 */
	public static RestaurantModels.RestaurantModel restaurantModel;
	/**
	 * Code of the last group tapped; it stays 0 until a group is chosen, and the order button
	 * passes whatever value it holds.
	 */
	private int codigoGrupo;
	
	@Override
	public void onStart(){
		super.onStart();
		
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		
	    FlurryAgent.onStartSession(this, "HVFVMBYDYXV7NXNZCDH7");
    }
	
	@Override
	public void onStop(){
		 super.onStop();
		 
		 // Ends the analytics session opened in onStart, so a session covers only the time the
		 // screen is visible.
		 FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Refreshes the basket each time the screen comes back to the front, such as on returning
		// from the dishes screen.
		ClientItensCesta clientItensCesta = new ClientItensCesta(this);
		
		clientItensCesta.setMethodName("GetUserBasicAndOrder");
		clientItensCesta.execute();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		RWebApp.getGaTracker().set("&cd", "Cardapio - 1815");
		
		setContentView(R.layout.restaurant_cardapio_layout);
		
		Intent intent = getIntent();
		
		Bundle extras = intent.getExtras();
		
		codigoRestaurante = extras.getShort("codigo");
		codigoFilial = extras.getShort("filial");
		cep = extras.getString("cep");
		Log.i("CEP", String.valueOf(cep));
		
		// A missing or blank "cep" extra is replaced by the CEP saved for the search before it
		// goes into the request and the intents.
		if(ApplicationHelper.isNullOrWhiteSpace(cep))
		{
			cep = ApplicationHelper.getCEPBusca(this);
		}
		
		String nome = extras.getString("nome");
		String cozinhas = extras.getString("cozinhas");
		String urlImagem = extras.getString("urlImagem");
		int numEstrelas = extras.getInt("numEstrelas");
		
		ApplicationHelper.saveUrlImagemRestaurante(urlImagem, this);
		
		TextView txtNomeRestaurante = (TextView)findViewById(R.id.lblNomeRestaurante);
		txtNomeRestaurante.setText(nome);
		
		TextView txtCozinhas = (TextView)findViewById(R.id.lblCozinhas);
		txtCozinhas.setText(cozinhas);
		
		RatingBar rating = (RatingBar)findViewById(R.id.numEstrelasRestaurante);
		rating.setRating(numEstrelas);
		
		ImageView imgRestaurante = (ImageView)findViewById(R.id.imgRestaurante);
		
		imageLoader = new ImageLoader(this);
		imageLoader.DisplayImage(urlImagem, imgRestaurante);
		
		ImageButton imgBusca = (ImageButton)findViewById(R.id.btnVoltaBusca);
		
		// The "pedidos" flag only swaps the back button's icon; the button still just finishes
		// this screen, returning to whatever launched it.
		boolean pedidos = extras.getBoolean("pedidos");
		
		if(pedidos){
			imgBusca.setImageDrawable(getResources().getDrawable(R.drawable.pedidonav_selector));
		}
		
		imgBusca.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				finish();
			}
		});
		
		ImageButton btnPedido = (ImageButton)findViewById(R.id.btnPedido);
		btnPedido.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(RestaurantCardapio.this, ResumoPedido.class);
				
				intent.putExtra("CEP", cep);
				intent.putExtra("CodigoFilial", codigoFilial);
				intent.putExtra("CodigoGrupo", codigoGrupo);
				intent.putExtra("CodigoRestaurante", codigoRestaurante);
				
				RestaurantCardapio.this.startActivity(intent);
			}
		});
		
		
		
		Client client = new Client(this);
		
		client.setMensagem("Carregando card\u00e1pio...");
		client.setMethodName("GetRestaurantData");
		
		// LinkedHashMap keeps the three parameters in the order they are put: restaurant, branch,
		// CEP.
		LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
		
		params.put("codigoRestaurante", codigoRestaurante);
		params.put("codigoFilial", codigoFilial);
		params.put("cep", cep);
		
		client.addParam(params, false);		
		client.execute();
	}
	
	public class Client extends RestaurantCardapioRepository.ClientRestaurants
	{
		Client(Context context)
		{
			super(context);
		}

		public void updateUI(RestaurantModels.RestaurantModel model) {
			// The basket is refreshed again here, once the menu data has arrived, on top of the
			// refresh in onResume.
			ClientItensCesta clientItensCesta = new ClientItensCesta(RestaurantCardapio.this);
			
			clientItensCesta.setMethodName("GetUserBasicAndOrder");
			clientItensCesta.execute();
			
			// Published before the list is built so RestaurantPratos can index its groups by the
			// list position it receives.
			restaurantModel = model;
			
			String textoPedidoMinimo = "";
			String vlrMinPedido = model.getVALORMINIMOPEDIDO();
			
			// The minimum is a decimal string with a dot and must parse as a double or updateUI
			// stops here. A zero value such as "0.00" leaves the label blank, while "25.50" shows
			// as Pedido mínimo R$25,50 with a comma.
			if(Double.parseDouble(vlrMinPedido) != 0d)
			{
				textoPedidoMinimo = "Pedido m\u00ednimo R$" + vlrMinPedido.replace('.', ',');
			}
			
			TextView tvTextoAviso = (TextView)findViewById(R.id.lblPedMinimo);
			tvTextoAviso.setText(textoPedidoMinimo);
			
			String textoPromo = model.getTEXTOLIVRE();
			TextView tvTextoPromo = (TextView)findViewById(R.id.lblTextoPromo);
			tvTextoPromo.setText(ApplicationHelper.upperAndLower(textoPromo));
			
			List<String> listaCardapio = new ArrayList<String>();
			
			// List rows follow getGRUPOSCOMPLETOS() order exactly, so row position i is group i;
			// the click handler and RestaurantPratos both depend on this.
			for(RestaurantModels.RestaurantGrupo rg : model.getGRUPOSCOMPLETOS()){
				listaCardapio.add(rg.getDESCRICAO());
			}
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(RestaurantCardapio.this, android.R.layout.simple_list_item_1, listaCardapio);
			
			ListView lvCardapio = (ListView)findViewById(R.id.lvCardapioRestaurante);
			lvCardapio.setAdapter(adapter);
			
			lvCardapio.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
						long arg3) {
					
					// Read from this screen's own model, and put back in the static for
					// RestaurantPratos, since another menu may have loaded since.
					restaurantModel = model;
					codigoGrupo = model.getGRUPOSCOMPLETOS().get(position).getCODIGO();
					
					String nomeGrupo = model.getGRUPOSCOMPLETOS().get(position).getDESCRICAO();
					
					Intent intent = new Intent(arg1.getContext(), RestaurantPratos.class);
					intent.putExtra("cep", cep);
					intent.putExtra("codigo", codigoRestaurante);
					intent.putExtra("filial", codigoFilial);
					intent.putExtra("codigoGrupo", codigoGrupo);
					intent.putExtra("nomeGrupo", nomeGrupo);
					// The row position is passed too, because RestaurantPratos reads its group
					// from restaurantModel by this index rather than by code.
					intent.putExtra("position", position);
					
					RestaurantCardapio.this.startActivity(intent);
					}
				});
		}
		
	}
}
