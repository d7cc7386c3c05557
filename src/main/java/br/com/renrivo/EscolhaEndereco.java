package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import models.LocationData;

import repository.GetLocationDataRepository;

/**
 * Lista os endereços conhecidos perto da posição que a Home obteve (extras "latitude" e
 * "longitude"); o endereço tocado volta à Home com o seu CEP (extra "cep") e RESULT_OK.
 */
public class EscolhaEndereco extends Activity {

	private ListView lstEnderecos;
	private List<LocationData> enderecos = new ArrayList<LocationData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escolha_endereco_layout);

		Bundle extras = getIntent().getExtras();
		// getExtras() is used without a null check, so this screen must always be started with
		// extras; a missing coordinate reads as 0.0.
		double latitude = extras.getDouble("latitude");
		double longitude = extras.getDouble("longitude");

		lstEnderecos = (ListView)findViewById(R.id.lstEnderecos);
		lstEnderecos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The rows follow the order of enderecos, so the position indexes the same list.
				Intent data = new Intent();
				data.putExtra("cep", enderecos.get(position).getZipCode());
				// Back leaves the default RESULT_CANCELED with no data, so the caller gets a CEP
				// only through this path.
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		});

		GetLocationDataClient client = new GetLocationDataClient(this);
		// Each coordinate goes in its own map, and latitude is added before longitude.
		LinkedHashMap<String, Object> latitudeParam = new LinkedHashMap<String, Object>();
		latitudeParam.put("latitude", latitude);
		LinkedHashMap<String, Object> longitudeParam = new LinkedHashMap<String, Object>();
		longitudeParam.put("longitude", longitude);

		client.addParam(latitudeParam, false);
		client.addParam(longitudeParam, false);
		client.setMensagem("Buscando endereços...");
		client.setMethodName("GetLocationData");
		client.execute();
	}

	/**
	 * Classe AsyncTask
	 * Uso: Retorna os endereços conhecidos perto da posição.
	 */
	public class GetLocationDataClient extends GetLocationDataRepository.GetLocationDataRepositoryClient{

		public GetLocationDataClient(Context contexto) {
			super(contexto);
		}

		@Override
		public void updateUI(List<LocationData> locations) {
			// The list is null when the reply has no GetLocationDataResult element.
			if(locations == null || locations.isEmpty()){
				// With no result, the list stays empty and the screen stays open, so the user can
				// go back and type the CEP.
				Toast.makeText(EscolhaEndereco.this, "Nenhum endereço encontrado, por favor, informe o CEP.", Toast.LENGTH_LONG).show();
				return;
			}
			// The list is replaced before the adapter is set, so a tap always indexes the same
			// list the rows were built from.
			enderecos = locations;
			List<String> itens = new ArrayList<String>();
			for (LocationData endereco : locations) {
				itens.add(endereco.getAddress() + ", " + endereco.getZipCode());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(EscolhaEndereco.this, android.R.layout.simple_list_item_1, itens);
			lstEnderecos.setAdapter(adapter);
		}
	}
}
