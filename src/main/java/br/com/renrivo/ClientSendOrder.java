/*
 * Handles the server's answer to a sent order. updateUI shows any error message as a toast. When
 * the answer carries a nonzero order code, it records the purchase through RWebApp.getMAT() and
 * Google Analytics and opens ConfirmacaoPedido with that code. The order code comes from the
 * response model, while revenue, tax and item lines come from the OrderEndModel given to the
 * constructor, so both must describe the same order.
 */
package br.com.renrivo;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import models.OrderEndModels;

import repository.OrderEndModelRepository;

public class ClientSendOrder extends OrderEndModelRepository.ClientOrderEndRepository {

	/**
	 * The order as it was sent, and the source of every amount reported to analytics here; the
	 * response model supplies only the code and error fields.
	 */
	private OrderEndModels.OrderEndModel orderEndModel;
	public ClientSendOrder(Context contexto, OrderEndModels.OrderEndModel orderEndModel) {
		super(contexto);
		this.orderEndModel = orderEndModel;
	}
	
	@Override
	public void responseToModel(String response) {
        super.responseToModel(response);
	}
	/**
	 * Tratando o acompanhamento do Google Analytics quando o pedido for confirmado
	 */
	public void onPurchaseCompleted(OrderEndModels.OrderEndModel model){

		EasyTracker easyTracker = EasyTracker.getInstance(getContext());

		// Each parseDouble throws NumberFormatException on text that is not a plain decimal, such
		// as "12,50", and then no transaction hit is sent at all.
		easyTracker.send(MapBuilder
						.createTransaction(
								String.valueOf(model.getCODIGOPEDIDO()),              // Transaction ID
								"Purchase",                                // Affiliation
								Double.parseDouble(orderEndModel.getVLTOTAL()),            // Total order revenue
								Double.parseDouble(orderEndModel.getVLTAXA()),             // Tax
								0.0d,                               // Delivery
								"BRL")
						.build()
		);

		// One item hit per dish, tied to the transaction by the same order code. A quantity of "2"
		// parses to 2, while "2.0" makes Long.parseLong throw.
		for (OrderEndModels.FinalizaPedidoRestauranteModelPrato item: orderEndModel.getITENS()) {
				easyTracker.send(MapBuilder
						.createItem(
								String.valueOf(model.getCODIGOPEDIDO()),                   // transaction ID
								item.getNOMEPRATO(),      // Product name
								String.valueOf(item.getCODIGOPRATO()),        // Product SKU
								"", // Product category
								Double.parseDouble(item.getVALORUNITARIO()),         // Item price
								Long.parseLong(item.getQTDEPRATO()),		                   // Item quantity
								"BRL")                             // Currency code
						.build());
		}
	}

	@Override
	public void updateUI(OrderEndModels.OrderEndModel model) {
		if (model.isERRO() && !ApplicationHelper.isNullOrWhiteSpace(model.getERROMENSAGEM()))
			
			Toast.makeText(getContext(), model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();			
    	
		// A nonzero code counts as success even when ERRO is set, so the error toast above and the
		// confirmation screen can both appear. With code 0 and ERRO set, only the first toast
		// shows, because the else branch requires ERRO to be false.
		if (model.getCODIGOPEDIDO() != 0 ) {
			RWebApp.getMAT().trackAction("Pedido Confirmado", Double.parseDouble(orderEndModel.getVLTOTAL()), "BRL");

			onPurchaseCompleted(model);
			Intent intent = new Intent(getContext(), ConfirmacaoPedido.class);
			// ConfirmacaoPedido reads this extra with getInt.
			intent.putExtra("orderNumber", model.getCODIGOPEDIDO());			
			getContext().startActivity(intent);
		} else if (!model.isERRO() && !ApplicationHelper.isNullOrWhiteSpace(model.getERROMENSAGEM())) {
			Toast.makeText(getContext(), model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
		}
	}
}
