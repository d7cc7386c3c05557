package br.com.renrivo;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import helpers.ApplicationHelper;

import models.ReorderModel;

import repository.ReorderRepository;

/**
 * Handles the reorder response by opening the restaurant menu with the order's restaurant data.
 */
public class ClientReorder extends ReorderRepository.ClientReorderRepository {

	public ClientReorder(Context contexto) {
		super(contexto);
	}

	@Override
	public void updateUI(ReorderModel model) {

		// On failure a message is shown only if it is not blank, but the menu still opens below.
		if (!model.isSUCCESS()) {
			if (!ApplicationHelper.isNullOrWhiteSpace(model.getMESSAGE())) Toast.makeText(
					getContext(), model.getMESSAGE(), Toast.LENGTH_LONG).show();
		}

		Intent intent = new Intent(getContext(), RestaurantCardapio.class);
		intent.putExtra("codigo", model.getCODIGORESTAURANTE());
		intent.putExtra("filial", model.getCODIGOFILIAL());
		intent.putExtra("cep", model.getCEP());
		intent.putExtra("nome", model.getRestaurant().getCADASTRO().getNOME());
		intent.putExtra("cozinhas", model.getRestaurant().getTIPOSCOZINHA());
		intent.putExtra("urlImagem", model.getRestaurant().getCADASTRO().getImagemFormatada());
		// Saves the restaurant image URL, name and address too, not only passing them in the intent,
		// so they can be read later from outside this intent (the basket shows name and address).
		ApplicationHelper.saveUrlImagemRestaurante(model.getRestaurant().getCADASTRO().getImagemFormatada(), getContext());
		ApplicationHelper.saveRestaurantName(model.getRestaurant().getCADASTRO().getNOME(), getContext());
		ApplicationHelper.saveRestaurantAddress(model.getRestaurant().getCADASTRO().getENDERECO(), getContext());
		intent.putExtra("numEstrelas", model.getRestaurant().getCADASTRO().getNumeroEstrelas());
		intent.putExtra("pedidos", true);
		
		getContext().startActivity(intent);
		
	}
}
