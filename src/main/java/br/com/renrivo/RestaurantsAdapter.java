/*
 * Binds a list of restaurant records to the rows of a list view. getView inflates the row layout
 * only when no recycled view is offered. It caches the row's child views in a ViewHolder stored as
 * the row tag, then fills them from the record at the given position. Badges, background colour,
 * rating and the remote image are set on every call, so a recycled row never keeps values from the
 * restaurant it showed before.
 */
package br.com.renrivo;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import helpers.ApplicationHelper;

import java.util.List;

import models.SERPModels;

public class RestaurantsAdapter extends ArrayAdapter<SERPModels.SERPModelDadosRestaurante>{
	private final Activity context;
	private final List<SERPModels.SERPModelDadosRestaurante> lista;
	private ImageLoader imageLoader;
	
		
	public RestaurantsAdapter(Activity context, List<SERPModels.SERPModelDadosRestaurante> lista) {
		super(context, R.layout.restaurant_linha_layout, lista);
		this.context = context;
		this.lista = lista;
		// Built from the application context rather than the activity; getView passes it each
		// image address together with its target ImageView.
		imageLoader = new ImageLoader(context.getApplicationContext());
	}
        
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// reuse views
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.restaurant_linha_layout, null);
			// configure view holder
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txtNomeRestaurante = (TextView) rowView.findViewById(R.id.lblNomeRestaurante);
			viewHolder.txtCozinhas = (TextView) rowView.findViewById(R.id.lblCozinhas);
			viewHolder.imgRestaurante = (ImageView) rowView.findViewById(R.id.imgRestaurante);
			viewHolder.imgOferta = (ImageView) rowView.findViewById(R.id.imgOferta);
			viewHolder.imgFechado = (ImageView) rowView.findViewById(R.id.imgFechado);
			viewHolder.numEstrelas = (RatingBar) rowView.findViewById(R.id.numEstrelasRestauranteLista);
			
			// The tag carries the holder, so later calls that receive this recycled row skip
			// inflation and the six findViewById lookups.
			rowView.setTag(viewHolder);
		}
		
		// fill data
		ViewHolder holder = (ViewHolder) rowView.getTag();
		SERPModels.SERPModelDadosRestaurante dr = lista.get(position);
		holder.txtNomeRestaurante.setText(ApplicationHelper.upperAndLower(dr.getCADASTRO().getNOME()));
		holder.txtCozinhas.setText(dr.getTIPOSCOZINHA());
		if(dr.getCADASTRO().isTemPromocao()){
			holder.imgOferta.setImageDrawable(this.context.getResources().getDrawable(R.drawable.badge_offer));
		}else{
			// Cleared explicitly because a recycled row may still show the offer badge of the
			// restaurant it held before.
			holder.imgOferta.setImageBitmap(null);
		}
		
		// Closed restaurants get the closed badge and a light grey row (230,230,230). Open ones
		// clear the badge and restore white, again undoing any state left by recycling.
		if(!dr.isEstaAberto()){
			holder.imgFechado.setImageDrawable(this.context.getResources().getDrawable(R.drawable.badge_closed));
			rowView.setBackgroundColor(Color.rgb(230, 230, 230));
		}else{
			holder.imgFechado.setImageBitmap(null);
			rowView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
		
		holder.numEstrelas.setRating(dr.getCADASTRO().getNumeroEstrelas());
		imageLoader.DisplayImage(dr.getCADASTRO().getImagemFormatada(), holder.imgRestaurante);
		
		return rowView;
	}
        
        static class ViewHolder {
        	public TextView txtNomeRestaurante;
        	public TextView txtCozinhas;
        	public ImageView imgRestaurante;
                public ImageView imgOferta;
        	public ImageView imgFechado;
                public RatingBar numEstrelas;
        }
}
