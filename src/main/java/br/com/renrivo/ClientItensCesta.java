/*
 * Updates the basket summary in the host activity's header: while the request runs it hides the
 * basket button and labels and shows a progress bar, then the reply shows them again with the item
 * count and total, or with an empty-basket icon. The context must be an Activity whose layout
 * holds these ids, and updateUI relies on onPreExecute having looked up the progress bar first.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import models.UserBasicAndOrderModel;

import repository.UserBasicAndOrderRepository;

public class ClientItensCesta extends UserBasicAndOrderRepository.UserBasicAndOrderClient {

	private ImageButton btnPedido;
	private TextView tvQtdeItens;
	private TextView tvValorItens;
	private ProgressBar progresso;

	/**
	 * Views are looked up once, at construction, so the client must be created after the
	 * activity's layout is set.
	 */
	public ClientItensCesta(Context contexto) {
		super(contexto);
		btnPedido = (ImageButton) ((Activity) getContext()).findViewById(R.id.btnPedido);
		tvQtdeItens = (TextView) ((Activity) getContext()).findViewById(R.id.lblQtdeItensCesta);
		tvValorItens = (TextView) ((Activity) getContext()).findViewById(R.id.lblValorItensCesta);
	}

	@Override
	public void onPreExecute() {
		btnPedido.setVisibility(View.GONE);
		tvQtdeItens.setVisibility(View.GONE);
		tvValorItens.setVisibility(View.GONE);
		progresso = (ProgressBar) ((Activity) getContext()).findViewById(R.id.progressoCesta);
		progresso.setVisibility(View.VISIBLE);
	}

	@Override
	public void updateUI(UserBasicAndOrderModel model) {
		tvQtdeItens.setVisibility(View.VISIBLE);
		tvValorItens.setVisibility(View.VISIBLE);
		progresso.setVisibility(View.GONE);
		btnPedido.setVisibility(View.VISIBLE);
		tvQtdeItens.setVisibility(View.VISIBLE);
		tvValorItens.setVisibility(View.VISIBLE);

		// A zero subtotal shows the empty icon and blank labels; otherwise the count is the size
		// of the item list and the total gets two decimals with a comma, e.g. 12.5 becomes
		// R$12,50.
		if (model.getOrder().getSUBTOTAL() != 0) {
			btnPedido.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nav_basket_selector));
			tvQtdeItens.setText(String.valueOf(model.getOrder().getITENS().size()));
			tvValorItens.setText(String.format("R$%.2f", model.getOrder().getTOTAL()).replace(".", ","));
		} 
		else {
			btnPedido.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nav_basketempty));
			tvQtdeItens.setText("");
			tvValorItens.setText("");
		}		
	}
}
