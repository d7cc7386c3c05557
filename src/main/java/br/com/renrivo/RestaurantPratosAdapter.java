/*
 * Renders each dish row of the dishes list and handles its add button. getView reuses row views
 * through ViewHolder, fills the name, capitalised detail and price, and rebinds the button for the
 * row's current position. A dish flagged to open details starts RestaurantOpcoesPrato and leaves
 * the dish in the static prato; any other dish is added straight to the order with quantity 1
 * through ClientAddMenuItemPrato, whose reply shows a toast and refreshes the basket.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import helpers.ApplicationHelper;

import java.util.List;

import models.GeneralModel;
import models.RestaurantModels;

import repository.ErrorRepository;

public class RestaurantPratosAdapter extends ArrayAdapter<RestaurantModels.RestaurantPrato> {

	private final Activity context;
	private final List<RestaurantModels.RestaurantPrato> lista;
	
	/**
	 * Dish whose add button last opened the options screen; written just before that screen
	 * starts.
	 */
	public static RestaurantModels.RestaurantPrato prato;
	
	private RestaurantPratos.DadosRestaurante dadosRestaurante;
	
	public RestaurantPratosAdapter(Activity context, List<RestaurantModels.RestaurantPrato> lista, RestaurantPratos.DadosRestaurante dadosRestaurante) {
		super(context, R.layout.linha_prato_layout, lista);
		
		this.context = context;
		this.lista = lista;
		this.dadosRestaurante = dadosRestaurante;
	}
	
	public class ClientAddMenuItemPrato extends ErrorRepository.ClientAddMenuItem
	{

		public ClientAddMenuItemPrato(Context context) {
			super(context);
		}

		@Override
		public void updateUI(GeneralModel.ErrorModel model, String resposta) {
			// An error shows a fixed message; otherwise the server's message text is shown. The
			// basket is refreshed in both cases.
			if(model.isERRO())
			{
				Toast.makeText(getContext(), "Erro ao adicionar item", Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(getContext(), model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
			}
			
			ClientItensCesta clientItensCesta = new ClientItensCesta(RestaurantPratosAdapter.this.context);
			
			
			clientItensCesta.setMethodName("GetUserBasicAndOrder");
			clientItensCesta.execute();
		}
	}
	

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// A row is inflated and its views looked up only once; recycled rows bring their
		// ViewHolder in the tag.
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.linha_prato_layout, null);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.lblDescrPrato = (TextView) rowView.findViewById(R.id.lblDescrPrato);
			viewHolder.lblDescrDetPrato = (TextView) rowView.findViewById(R.id.lblDescDetPrato);
			viewHolder.lblValorPrato = (TextView) rowView.findViewById(R.id.lblValorPrato);
	        viewHolder.imgBtnAdicionar = (ImageButton) rowView.findViewById(R.id.imgBtnAdicionar);

			rowView.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		final RestaurantModels.RestaurantPrato rp = lista.get(position);
		
		holder.lblDescrPrato.setText(ApplicationHelper.upperAndLower(rp.getDESCRICAOPRATO()));
		
		String descricaoDetalhada = rp.getDESCRDETPRATO();
		
		if(!ApplicationHelper.isNullOrWhiteSpace(descricaoDetalhada))
		{
			// Only the first character is upper-cased, e.g. "com arroz e feijão" becomes "Com
			// arroz e feijão"; the text must hold at least one character, which the check above is
			// relied on to ensure.
			descricaoDetalhada = descricaoDetalhada.substring(0, 1).toUpperCase() + descricaoDetalhada.substring(1, descricaoDetalhada.length());
		}
		
		holder.lblDescrDetPrato.setText(descricaoDetalhada);
		
		String precoPrato = "";
		
		// A price is shown only when the dish has exactly one price text; with none or several,
		// precoPrato stays empty and the label is cleared below.
		if (rp.getListaTextoPreco().size() == 1) {
			precoPrato = rp.getListaTextoPreco().get(0);
		}
		
		boolean temPreco = true;
		
		// Boolean or blank price texts mean the dish has no price to show
		if(precoPrato.equals("true") || precoPrato.equals("false") || precoPrato.trim().equals(""))
			temPreco = false;
		
		if(temPreco)
		{
			// The shown amount comes from getPRECOPRATO(); the price text list only decides
			// whether one is shown.
			holder.lblValorPrato.setText("R$" + rp.getPRECOPRATO());
		}
		else
		{
			// Cleared explicitly because a recycled row may still show the previous dish's price.
			holder.lblValorPrato.setText("");
		}
		
		// The listener is replaced on every bind, since a recycled button would otherwise still
		// act on the dish it was first bound to.
		holder.imgBtnAdicionar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				short codigoRestaurante = dadosRestaurante.codigoRestaurante;
				short codigoFilial = dadosRestaurante.codigoFilial;
				String cep = dadosRestaurante.cep;
				
				// The dish code arrives as a string and must parse as an int for either branch to
				// run.
				int codigoPrato = Integer.parseInt(getItem(position).getCODIGOPRATO());
				
				String nomePrato = getItem(position).getDESCRICAOPRATO();
				
				String descrPrato = getItem(position).getDESCRDETPRATO();
				
				if (rp.isAbreDetalhes()) {
					Intent intent = new Intent(v.getContext(), RestaurantOpcoesPrato.class);


							intent.putExtra("codigoRestaurante", codigoRestaurante);
							intent.putExtra("codigoFilial", codigoFilial);
							intent.putExtra("cep", cep);
							intent.putExtra("codigoPrato", codigoPrato);
							intent.putExtra("nomePrato", nomePrato);
							intent.putExtra("descrPrato", descrPrato);
							
							prato = getItem(position);
							
							v.getContext().startActivity(intent);
					} 
					else 
					{
					// Builds addMenuItemModel { DadosForm { Quantidade }, DadosUrl { CodigoPrato,
					// DadosCardapio { CEP, CodigoFilial, CodigoGrupo, CodigoRestaurante } } },
					// nesting each RequestParam by add().
					GeneralModel.RequestParam addMenuItemModel = new GeneralModel.RequestParam("addMenuItemModel");
					
					GeneralModel.RequestParam dadosForm = new GeneralModel.RequestParam("DadosForm");
					
					GeneralModel.RequestParam quantidade = new GeneralModel.RequestParam("Quantidade", 1);
					dadosForm.add(quantidade);
					
					GeneralModel.RequestParam dadosUrl = new GeneralModel.RequestParam("DadosUrl");
					
					GeneralModel.RequestParam codPrato = new GeneralModel.RequestParam("CodigoPrato", codigoPrato);
					dadosUrl.add(codPrato);
					
					GeneralModel.RequestParam dadosCardapio = new GeneralModel.RequestParam("DadosCardapio");
					
					GeneralModel.RequestParam _cep = new GeneralModel.RequestParam("CEP", cep);
					dadosCardapio.add(_cep);
					
					GeneralModel.RequestParam codFilial = new GeneralModel.RequestParam("CodigoFilial", codigoFilial);
					dadosCardapio.add(codFilial);
					
					GeneralModel.RequestParam codGrupo = new GeneralModel.RequestParam("CodigoGrupo", 1);
					dadosCardapio.add(codGrupo);
					
					GeneralModel.RequestParam codRestaurante = new GeneralModel.RequestParam("CodigoRestaurante", codigoRestaurante);
					dadosCardapio.add(codRestaurante);
					
					dadosUrl.add(dadosCardapio);
					
					addMenuItemModel.add(dadosForm);
					addMenuItemModel.add(dadosUrl);
					
					ClientAddMenuItemPrato client = new ClientAddMenuItemPrato(context);
						
					client.setMethodName("AddMenuItem");
						
					client.addParam(addMenuItemModel, true);
						
					client.execute();
				}
			}
		});

		return rowView;
	}

	static class ViewHolder {
		public TextView lblDescrPrato;
		public TextView lblDescrDetPrato;
		public TextView lblValorPrato;
		public ImageButton imgBtnAdicionar;
	}
}
