/*
 * Shows the order summary for one restaurant and lets the user remove items or move on to sending
 * the order. onCreate reads the postal code and restaurant codes from the intent and asks a Client
 * to run GetUserBasicAndOrder. Each result reaches Client.updateUI, which rebuilds the whole
 * screen from the returned order. Item deletions go through another Client call, EraseOrderItem,
 * whose result triggers the same rebuild. The static flags editando and excluindo carry the edit
 * mode and a pending deletion across these rebuilds.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;
import java.util.List;

import models.GeneralModel;
import models.OrderModels;
import models.UserBasicAndOrderModel;

import repository.UserBasicAndOrderRepository;

public class ResumoPedido extends Activity {
	
	/**
	 * Postal code and restaurant identifiers taken from the launching intent; they are sent with
	 * each item deletion and forwarded to the next activity.
	 */
	String cep;
	short codigoFilial;
	int codigoGrupo;
	short codigoRestaurante;
	/**
	 * Assigned in updateUI before carregaTableItens runs; carregaTableItens only appends rows to
	 * it.
	 */
	TableLayout tableItens;
	/**
	 * Static, so the edit mode survives the screen rebuild that follows a deletion and is shared
	 * by every instance; onCreate resets it to false.
	 */
	static boolean editando;
	/**
	 * Set just before an EraseOrderItem call so that updateUI knows the result comes from a
	 * deletion.
	 */
	static boolean excluindo = false;
	ImageButton btnEditar; 
	Button btnFinalizar;
	static boolean finalizarPedido;
		
	
	
	/**
	 * Appends one row per item to tableItens without clearing it first, so callers must start from
	 * an empty table. In view mode a row shows the item's name and total price; in edit mode it
	 * shows the name and a delete button.
	 */
	public void carregaTableItens(boolean editando, List<OrderModels.OrderItemModel> itens){
		int i = 1;
		for (OrderModels.OrderItemModel oi : itens) {
		    final TableRow linhaItens;
	    	TextView tvValor;
	    	if(!editando){
	    		linhaItens = (TableRow)View.inflate(getApplicationContext(), R.layout.linha_itens_pedido_layout, null);
	    		tvValor = (TextView) linhaItens.findViewById(R.id.lblValorItemPedido);
	    		// Formats with two decimals and swaps the dot for a comma. For example, under a
	    		// locale that uses a dot, 12.5 becomes "R$12.50" and then "R$12,50".
	    		tvValor.setText(String.format("R$%.2f", oi.getVALORTOTAL()).replace(".", ","));
			}else{
				linhaItens = (TableRow)View.inflate(getApplicationContext(), R.layout.linha_itens_editando_pedido, null);
				final ImageButton btnExcluir = (ImageButton) linhaItens.findViewById(R.id.btnExcluiItemCesta);
				// the item's 1-based position doubles as the button id, sent as idOrderItem
				btnExcluir.setId(i);
				i++;
				btnExcluir.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Marks the next updateUI call as the result of a deletion, letting it
						// close the screen when no items remain.
						excluindo = true;
						GeneralModel.RequestParam restaurantData = new GeneralModel.RequestParam("restaurantData");
						restaurantData.addParam("CEP", cep);
						restaurantData.addParam("CodigoFilial", codigoFilial);
						restaurantData.addParam("CodigoGrupo", codigoGrupo);
						restaurantData.addParam("CodigoRestaurante", codigoRestaurante);
						
						Client client = new Client(ResumoPedido.this);
						client.setMethodName("EraseOrderItem");
						LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
						// Reads back the position stored in the button id, so the first row sends
						// 1 and the second sends 2.
						params.put("idOrderItem", v.getId());
						client.addParam(params, false);
						client.addParam(restaurantData, true);
						client.execute();
					}
				});
			}
	    	
	    	
			// Both layouts share this description label, so the name is set in either mode.
			tvValor = (TextView) linhaItens.findViewById(R.id.lblDescricaoItemPedido);
			tvValor.setText(oi.getNOME());
			tableItens.addView(linhaItens);
		}
	}
	
	 @Override
	    public void onStart() {
	        super.onStart();
	        RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
	        // The Flurry session is opened here and closed in onStop, keeping the two calls paired
	        // with the activity's visible lifetime.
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
			// Sets the Analytics screen name before onStart sends its app view hit, since onCreate
			// runs first.
			RWebApp.getGaTracker().set("&cd", "ResumoPedido - 1815");
			editando = false;
			Intent intent = getIntent();
			  // The launching intent must carry extras with these keys; without extras, args is
			  // null and the reads below fail.
			  Bundle args = intent.getExtras();
			  this.cep = args.getString("CEP");
			  this.codigoRestaurante = args.getShort("CodigoRestaurante");
			  this.codigoFilial = args.getShort("CodigoFilial");
			  this.codigoGrupo = args.getInt("CodigoGrupo");
			 // The screen stays empty until this call's result reaches Client.updateUI, which sets
			 // the layout.
			 Client client = new Client(this);
			 client.setMethodName("GetUserBasicAndOrder");
			 client.execute();
		}
		
		/**
		 * Its updateUI is where the screen is built, both for the initial load and for the reload
		 * after a deletion.
		 */
		public class Client extends UserBasicAndOrderRepository.UserBasicAndOrderClient {

			public Client(Context context) {
				super(context);
			}
			
			@SuppressLint("NewApi")
			@Override
			public void updateUI(UserBasicAndOrderModel result) {
				// After a deletion, an order with no items left closes the activity.
				if(excluindo){
					if(result.getOrder().getITENS().size() == 0){
						ResumoPedido.this.finish();
					}
				excluindo = false;
				}
				
				// Setting the layout again on every result discards the previous views, so all
				// listeners and labels below are recreated from this order.
				setContentView(R.layout.resumo_pedido_layout);
				
				ImageButton btnMenu = (ImageButton) findViewById(R.id.btnVoltaMenu);
			    btnMenu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
				}});
			    
			    TextView tvTotalPedido = (TextView) findViewById(R.id.lblTotalPedido);
			    float valorTotal = result.getOrder().getTOTAL();
			    float valorSubTotal = result.getOrder().getSUBTOTAL();
			    TextView tvTotalItens = (TextView) findViewById(R.id.lblQtdeItensPedido);
			    
			   
				// An order with a zero total hides the summary block and turns the finish button
				// into "Adicionar Itens", which only closes this screen.
				if(valorTotal == 0){
					RelativeLayout container = (RelativeLayout)findViewById(R.id.resumoPedidoContainer);
					container.setVisibility(View.GONE);
					tvTotalPedido.setText("R$0,00");
					tvTotalItens.setText("0 item");
					btnFinalizar = (Button) findViewById(R.id.btnFinalizarPedido);
					// setBackground exists from API 16 (Jelly Bean); older devices use
					// setBackgroundDrawable instead.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						btnFinalizar.setBackground(getResources().getDrawable(R.drawable.button_largeyellowbuttonoff));
					}else{ 
						btnFinalizar.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_largeyellowbuttonoff));
					}
					btnFinalizar.setText("Adicionar Itens");
				    btnFinalizar.setOnClickListener(new View.OnClickListener() {
				    	@Override
				    	public void onClick(View v) {
				    		finish();
				    	}
				    });
					} else {
						List<OrderModels.OrderItemModel> itens = result.getOrder().getITENS();
						tvTotalPedido.setText(String.format("R$%.2f", valorTotal).replace(".", ","));
						tvTotalItens.setText(String.valueOf(itens.size()) + " itens");
						tableItens = (TableLayout) findViewById(R.id.tableItemsPedido);
						// The table is fresh from setContentView, so rows are added to an empty
						// table in the current mode. After a deletion made in edit mode, they come
						// back with delete buttons.
						carregaTableItens(editando, itens);
		
						TextView tvPedidoMinimo = (TextView) findViewById(R.id.lblVlrPedidoMinimo);
						tvPedidoMinimo.setText(String.format("R$%.2f", result.getOrder().getVALORMINIMO()).replace(".", ","));
		
						TextView tvSubTotal = (TextView) findViewById(R.id.lblVlrSubTotal);
						tvSubTotal.setText(String.format("R$%.2f", result.getOrder().getSUBTOTAL()).replace(".", ","));
		
						TextView tvTaxaEntrega = (TextView) findViewById(R.id.lblVlrTaxaEntrega);
						tvTaxaEntrega.setText(String.format("R$%.2f", result.getOrder().getTAXAENTREGA()).replace(".", ","));								
		
						TextView tvDesconto = (TextView) findViewById(R.id.lblVlrDesconto);
						tvDesconto.setText(String.format("R$%.2f", result.getOrder().getDESCONTO()).replace(".", ","));
		
						TextView tvTotal = (TextView) findViewById(R.id.lblVlrTotal);
						tvTotal.setText(String.format("R$%.2f", result.getOrder().getTOTAL()).replace(".", ","));
		
						TextView tvNomeRestaurante = (TextView) findViewById(R.id.lblNomeRestaurante);			
						String nomeRestaurante = ApplicationHelper.getRestaurantName(getApplicationContext());
						tvNomeRestaurante.setText(nomeRestaurante);
		
						TextView tvEnderecoRestaurante = (TextView) findViewById(R.id.lblEnderecoRestaurante);			
						String enderecoRestaurante = ApplicationHelper.getRestaurantAddress(getApplicationContext());
						tvEnderecoRestaurante.setText(enderecoRestaurante);
						
						btnEditar = (ImageButton) findViewById(R.id.btnEditarPedido);
						// The icon follows the stored mode, so a rebuild while editing still shows
						// the done icon.
						if(editando){
							btnEditar.setImageDrawable(getResources().getDrawable(R.drawable.button_done_selector));
						}else
							btnEditar.setImageDrawable(getResources().getDrawable(R.drawable.button_editgreen_selector));
						
									
						btnEditar.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							
								editando = !editando;
								// Clearing first is required because carregaTableItens only
								// appends; both branches then refill the table from this result's
								// item list.
								tableItens.removeAllViews();
								if(editando){
									btnEditar.setImageDrawable(getResources().getDrawable(R.drawable.button_done_selector));
									carregaTableItens(editando, itens);
								}else{
									btnEditar.setImageDrawable(getResources().getDrawable(R.drawable.button_editgreen_selector));
									carregaTableItens(editando, itens);
								}
							}});				
							btnFinalizar = (Button) findViewById(R.id.btnFinalizarPedido);
							btnFinalizar.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Log.v("Logado==>", String.valueOf(Home.logado));
									// The user counts as logged in if either the static flag on
									// Home or the stored login flag is set. LogIn opens only when
									// both are false, with direciona set to enviarpedido.
									if(!Home.logado && !ApplicationHelper.getLogado(ResumoPedido.this)) {
										Log.v("Direcionando...", "Direcionando para LogIn");
										
										Intent intent = new Intent(ResumoPedido.this, LogIn.class);
										intent.putExtra("direciona", "enviarpedido");
										intent.putExtra("cep", cep);
										intent.putExtra("codigoFilial", codigoFilial);
										intent.putExtra("codigoGrupo", codigoGrupo);
										intent.putExtra("codigoRestaurante", codigoRestaurante);									
										startActivity(intent);
									}
									else {
										Log.v("Direcionando...", "Direcionando para EnviarPedido");
										Intent intent = new Intent(ResumoPedido.this, EnviarPedido.class);
										intent.putExtra("cep", cep);
										intent.putExtra("codigoFilial", codigoFilial);
										intent.putExtra("codigoGrupo", codigoGrupo);
										intent.putExtra("codigoRestaurante", codigoRestaurante);
										startActivity(intent);
									}
								}
							});
							// Compares the minimum against the subtotal, not the total. With a
							// minimum of 30, a subtotal of 25.50 keeps the warning in red and
							// swaps the finish action, while a subtotal of 30 passes because 30 <
							// 30 is false. A minimum of 0 always passes.
							float valorMinimo = result.getOrder().getVALORMINIMO();
							if(valorMinimo == 0) {
								LinearLayout containerMsgValorMinimo = (LinearLayout) findViewById(R.id.msgVlrMinimoContainer);
								containerMsgValorMinimo.setVisibility(View.GONE);
								finalizarPedido = true;
							}else{
								tvPedidoMinimo.setText(String.format("R$%.2f", result.getOrder().getVALORMINIMO()).replace(".", ","));
								if(!(valorSubTotal < valorMinimo)){
									LinearLayout containerMsgValorMinimo = (LinearLayout) findViewById(R.id.msgVlrMinimoContainer);
									containerMsgValorMinimo.setVisibility(View.GONE);
									finalizarPedido = true;
									} else {
										TextView tvLblPedidoMinimo = (TextView) findViewById(R.id.lblPedidoMinimo);
										
										tvPedidoMinimo.setTextColor(Color.RED);
										tvLblPedidoMinimo.setTextColor(Color.RED);
										
										btnFinalizar = (Button) findViewById(R.id.btnFinalizarPedido);
										if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
											btnFinalizar.setBackground(getResources().getDrawable(R.drawable.button_largeyellowbuttonoff));
										}else{ 
											btnFinalizar.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_largeyellowbuttonoff));
										}
										btnFinalizar.setText("Adicionar Itens");
									    // Replaces the listener set above, so the button no longer
									    // opens LogIn or EnviarPedido and only closes the screen.
									    btnFinalizar.setOnClickListener(new View.OnClickListener() {
									    	@Override
									    	public void onClick(View v) {
									    		finish();
									    	}
									    });
										finalizarPedido = false;
									}
								}	
					}			
				// Runs for every result, including a zero total. Messages that are just true or
				// false after trimming are not shown.
				String mensagem = result.getMessage();
				if (mensagem != null && !mensagem.trim().equals("false") && !mensagem.trim().equals("true")){
				 	Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();	
				}
			}	
		}
}
