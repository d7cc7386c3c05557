/*
 * Builds the account's order list from Conta.model. Each order becomes one inflated row with its
 * restaurant, date, total, image, item count, an item table, and subtotal, discount, fee and total
 * labels. detalhesVisivel holds each row's open or closed state, indexed by the position captured
 * when the row is built. Each row's reorder button sends that order's number to the "Reorder"
 * method. formataValor formats every money value the same way.
 */
package br.com.renrivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;
import java.util.List;

import models.MyAccountModels;

/**
 * Lista os pedidos da conta (Conta.model), com as mesmas linhas dos pedidos anteriores da Home:
 * um toque na linha mostra ou esconde os detalhes e o botão refaz o pedido via ClientReorder.
 */
public class MeusPedidos extends Activity {
	private ImageLoader imageLoader;
	/**
	 * Sized to the order list in carregaTablePedidos. Every entry starts false, so the first tap
	 * on a row sets it true and shows the details.
	 */
	private boolean[] detalhesVisivel; //controla a visibilidade dos detalhes de cada pedido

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RWebApp.getGaTracker().set("&cd", "MeusPedidos - 1815");
		setContentView(R.layout.meuspedidos_layout);

		MyAccountModels.MeusPedidos meusPedidos = Conta.model.getMeusPedidos();
		// With no order list the table stays empty; only the back button works.
		if(meusPedidos != null && meusPedidos.getLISTAPEDIDOS() != null){
			carregaTablePedidos((TableLayout)findViewById(R.id.tablePedidos), meusPedidos.getLISTAPEDIDOS());
		}

		ImageButton btnConta = (ImageButton)findViewById(R.id.btnConta);
		btnConta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing just returns to the previous screen; no data is reloaded.
				finish();
			}
		});
	}

	/*
	 * Preenche a tabela de pedidos, como a Home faz com os pedidos anteriores.
	 */
	public void carregaTablePedidos(TableLayout tablePedidos, List<MyAccountModels.MeusPedidosPedido> pedidos){

		detalhesVisivel = new boolean[pedidos.size()];
		// One loader is shared by every row; it reuses images already downloaded for the same url.
		imageLoader = new ImageLoader(this);
		int idx = 0;

		for (MyAccountModels.MeusPedidosPedido pedido : pedidos) {
			// The post-increment gives the first row 0, the second 1, and so on. The final copy
			// lets the listener keep its own row's index.
			final int posicao = idx++;
			TableRow linhaPedido = (TableRow)View.inflate(this, R.layout.linhameuspedidos_layout, null);
			TextView tvNomeRestaurante = (TextView)linhaPedido.findViewById(R.id.nomeRestaurante);
			tvNomeRestaurante.setText(pedido.getNOMERESTAURANTE());
			TextView tvDataPedido = (TextView)linhaPedido.findViewById(R.id.datapedido);
			tvDataPedido.setText("Pedido realizado em: " + pedido.getDATAPEDIDO());
			TextView tvTotal = (TextView)linhaPedido.findViewById(R.id.valorpedido);
			// Formatted once and reused for both the header total and the details total.
			String valorTotal = formataValor(pedido.getVLTOTALPEDIDO());
			tvTotal.setText(valorTotal);

			ImageView imgRestaurante = (ImageView)linhaPedido.findViewById(R.id.imgRestaurante);
			imageLoader.DisplayImage(pedido.getImagemFormatada(), imgRestaurante);

			final LinearLayout detalhes = (LinearLayout)linhaPedido.findViewById(R.id.detalhesContainer);
			final ImageView seta = (ImageView)linhaPedido.findViewById(R.id.seta);
			List<MyAccountModels.MeusPedidosPedidoItem> itens = pedido.getITENS();
			// This counts item lines, not dish quantities. Example: 2 lines of 3 dishes each show
			// "2 Itens"; 1 line shows "1 Item"; no items show "0 Item".
			int qtde = itens == null ? 0 : itens.size();
			TextView tvQtdeItens = (TextView)linhaPedido.findViewById(R.id.quantidadeitens);
			tvQtdeItens.setText(qtde + (qtde > 1 ? " Itens" : " Item"));

			//detalhes do pedido
			TableLayout tableItens = (TableLayout)linhaPedido.findViewById(R.id.tableItens);
			if(itens != null){
				for (MyAccountModels.MeusPedidosPedidoItem item : itens) {
					TableRow linhaItem = (TableRow)View.inflate(this, R.layout.linhaitens_meuspedidos_layout, null);
					((TextView)linhaItem.findViewById(R.id.qtdeItem)).setText(item.getQTDEPRATO() + " x ");
					((TextView)linhaItem.findViewById(R.id.nomePrato)).setText(item.getNOMEPRATO());
					((TextView)linhaItem.findViewById(R.id.valorItem)).setText(formataValor(item.getVALORPRATO()));
					tableItens.addView(linhaItem);
				}
			}

			((TextView)linhaPedido.findViewById(R.id.lblSubTotal)).setText(formataValor(pedido.getVLSUBTOTAL()));
			((TextView)linhaPedido.findViewById(R.id.lblDesconto)).setText(formataValor(pedido.getVLDESCONTO()));
			((TextView)linhaPedido.findViewById(R.id.lblTaxaEntrega)).setText(formataValor(pedido.getTAXAENTREGA()));
			((TextView)linhaPedido.findViewById(R.id.lblTotal)).setText(valorTotal);

			// The whole row is the tap target that toggles its own details.
			linhaPedido.setClickable(true);
			linhaPedido.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The flip uses this row's own slot, so opening one order never changes
					// another.
					detalhesVisivel[posicao] = !detalhesVisivel[posicao];
					if(detalhesVisivel[posicao]){
						seta.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
						detalhes.setVisibility(View.VISIBLE);
					}else{
						seta.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
						detalhes.setVisibility(View.GONE);
					}
				}
			});

			//botão para refazer o pedido
			ImageButton btnRefazerPedido = (ImageButton)linhaPedido.findViewById(R.id.btnRefazerPedido);
			// Captured per row, so each button resends its own order number.
			final String nroPedido = pedido.getNROPEDIDO();
			btnRefazerPedido.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// A new client is made on every tap, so each tap sends another request.
					ClientReorder reorderClient = new ClientReorder(MeusPedidos.this);
					LinkedHashMap<String,Object> orderNumber = new LinkedHashMap<String,Object>();
					orderNumber.put("orderNumber", nroPedido);

					reorderClient.addParam(orderNumber, false);
					reorderClient.setMensagem("Refazendo pedido...");
					reorderClient.setMethodName("Reorder");
					reorderClient.execute();
				}
			});

			tablePedidos.addView(linhaPedido);
		}
	}

	// Mesmo formato da Home: "12.5" vira "R$12,50".
	private String formataValor(String valor){
		// No grouping flag is used. Example: "1234.5" gives "R$1234,50". Whether the locale prints
		// a dot or a comma, the replace leaves a comma.
		return String.format("R$%.2f", Float.parseFloat(valor)).replace(".", ",");
	}
}
