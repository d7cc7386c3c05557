/*
 * Shows the restaurants returned by a search on the postal code passed in the "cep" extra, and
 * lets the user narrow them by cuisine, by a situation filter and by name text. onCreate starts
 * the ClientSERP request and wires the spinners, the back button and the item click, and
 * ClientSERP.updateUI later stores the result and attaches the filter listeners. The full result
 * lives in dadosRestaurantes; each cuisine or situation change rebuilds tempDadosRestaurantes
 * through carregaRestaurantes and snapshots it into tempDadosRestaurantesTroca, and the search box
 * filters that snapshot by name. exibeResultados and mostraFooterLista then switch between the
 * list, the count message, the no-results panel and the show-all footer, while mostraTodos resets
 * everything to the full list.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import models.GeneralModel.RequestParam;
import models.SERPModels.SERPModel;
import models.SERPModels.SERPModelDadosRestaurante;
import models.SERPModels.SERPModelDadosRestauranteTipoCozinha;
import models.SERPModels.SERPModelTipoCozinha;

import repository.SERPRepository;
import repository.SERPRepository.ClientSERPRepository;

public class Restaurants extends Activity {
	
	SERPModel restaurantesModel;
	private ArrayAdapter<String> adapterCozinhas;
	private ArrayAdapter<String> adapterRestaurantes;
	private Spinner spnFiltroCozinhas;
	private Spinner spnFiltroRestaurantes;	
	/**
	 * Full, unfiltered result of the last search; static, so it is shared by every instance of
	 * this activity and kept after one is closed.
	 */
	private static List<SERPModelDadosRestaurante> dadosRestaurantes;
	/**
	 * Rows currently shown; onItemClick indexes into it by position, so it must stay in step with
	 * the list adapter.
	 */
	private List<SERPModelDadosRestaurante> tempDadosRestaurantes;
	/**
	 * Result of the cuisine and situation filters before any name search; afterTextChanged
	 * restarts from this copy, so deleting search characters brings back rows.
	 */
	private List<SERPModelDadosRestaurante> tempDadosRestaurantesTroca;
	ListView lvRestaurantes;
	private EditText txtBusca;
	private String cep;
	private View footerLista;	
	private LinearLayout semResultadosContainer;
	private LinearLayout msgRestaurantesContainer;
	/**
	 * Cuisine codes in the same order as the cuisine spinner entries, shifted by one because
	 * position 0 is "Todas cozinhas".
	 */
	private List<Integer> codigosCozinha = new ArrayList<Integer>();
	/**
	 * True only while a show-all button runs mostraTodos; both spinner listeners check it and do
	 * nothing while it is set.
	 */
	private boolean todos = false;
	
	/*mudar nomeTela de acordo com o nome da pagina (activity),
	 * analytics*/
	private String nomeTela = "SERP";
	
	/*indica se está pesquisando*/
	private boolean pesquisando = false;
	/**
	 * -1 means no cuisine filter; otherwise a code taken from codigosCozinha.
	 */
	int codigoCozinha = -1;
	/**
	 * Text of the selected situation entry; must match one of the strings tested in
	 * carregaRestaurantesSituacao.
	 */
	String situacao = "Todos";
	
	/**
	 * Works from the last index down and stops at the first named entry, so only a trailing run of
	 * blank names is removed, and index 0 is never removed because the loop ends at 1. Example:
	 * names A, B, "", " " lose indices 3 and 2 and the loop stops at B.
	 */
	public void limpaLista(List<SERPModelDadosRestaurante> lista)
	{
		//Remove do fim da lista os restaurantes sem nome
		for (int tam = lista.size() - 1; tam > 0; tam--)
		{
			SERPModelDadosRestaurante temp = lista.get(tam);
			if (temp.getCADASTRO().getNOME().trim().equals(""))
				lista.remove(tam);
			else
				return;
		}
		
	}
	
	public void exibeResultados(){
		
		semResultadosContainer = (LinearLayout)findViewById(R.id.semResultadosContainer);
		
		// The count message is shown only when the filtered list is smaller than the full one.
		// msgRestaurantesContainer stays null until a specific cuisine is chosen or the search
		// text changes, so before that no count appears.
		if(tempDadosRestaurantes.size() > 0){
			RestaurantsAdapter tempAdapter = new RestaurantsAdapter(this, tempDadosRestaurantes);
			semResultadosContainer.setVisibility(View.GONE);
			lvRestaurantes.setVisibility(View.VISIBLE);
			
			//Exibe ou oculta a msgRestaurantesEncontrados
			if(msgRestaurantesContainer!= null && tempDadosRestaurantes.size() < dadosRestaurantes.size()){
				msgRestaurantesContainer.setVisibility(View.VISIBLE);
				TextView txtQtdeRestaurantes = (TextView)findViewById(R.id.lblQtdeRestaurantes);
				String qtde = String.valueOf(tempDadosRestaurantes.size());
				
				// Example: 1 row gives the singular message; 7 rows give "7 restaurantes
				// encontrados".
				if(qtde.trim().equals("1"))
					txtQtdeRestaurantes.setText("Um restaurante encontrado");			
				else
					txtQtdeRestaurantes.setText(qtde + " restaurantes encontrados");	
			}else{				
				if(msgRestaurantesContainer!=null)
					msgRestaurantesContainer.setVisibility(View.GONE); // oculta
			}
			
			// A new adapter is built on each call, so the list always reflects the current
			// tempDadosRestaurantes.
			lvRestaurantes.setAdapter(tempAdapter);
			
		}else{
			//Exibe mensagem de nenhum restaurante encontrado
			lvRestaurantes.setVisibility(View.GONE);
			if(msgRestaurantesContainer!=null)
				msgRestaurantesContainer.setVisibility(View.GONE); //oculta
			semResultadosContainer.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The footer is inflated and added only once, on the first call that asks to show it; later
	 * calls only toggle its visibility, and hiding before it exists does nothing.
	 */
	public void mostraFooterLista(boolean mostra){
		if(lvRestaurantes != null){
			
			if(mostra && footerLista == null){//mostra e ainda nao foi criado
				LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				footerLista = inflater.inflate(R.layout.listarestaurantes_footer_layout, null, false);
								
				// Not selectable, so the footer never reaches onItemClick, where its position is
				// past the list.
				lvRestaurantes.addFooterView(footerLista, null, false);
				Button btnMostraTodos = (Button) footerLista.findViewById(R.id.btnMostrarTodos2);
				btnMostraTodos.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Raising the flag around mostraTodos makes the spinner listeners skip the
						// selection changes that mostraTodos triggers.
						todos = true;
						mostraTodos();
						todos = false;
					}
				});		
			}
			
			if(mostra)
				footerLista.setVisibility(View.VISIBLE);
			else if(footerLista != null)
				footerLista.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Clears every filter: hides the side panels, puts both spinners back on their first entry,
	 * shows the full list and makes both working lists fresh copies of it.
	 */
	public void mostraTodos(){
		
		semResultadosContainer = (LinearLayout)findViewById(R.id.semResultadosContainer);
		semResultadosContainer.setVisibility(View.GONE);
		
		if(footerLista != null)
			footerLista.setVisibility(View.GONE);
		if(msgRestaurantesContainer!=null)
			msgRestaurantesContainer.setVisibility(View.GONE); //oculta
		
		lvRestaurantes.setVisibility(View.VISIBLE);
		
		spnFiltroCozinhas.setSelection(0);
		spnFiltroRestaurantes.setSelection(0);
		
		//Exibe todos os restaurantes
		RestaurantsAdapter adapter = new RestaurantsAdapter(this, dadosRestaurantes);
		lvRestaurantes.setAdapter(adapter);
		// Copies are used so later filtering and sorting never change dadosRestaurantes itself.
		tempDadosRestaurantes = new ArrayList<SERPModelDadosRestaurante>(dadosRestaurantes);
		tempDadosRestaurantesTroca = new ArrayList<SERPModelDadosRestaurante>(dadosRestaurantes);
		
		// Clearing the text triggers afterTextChanged with an empty query, which every name
		// contains, so the search keeps the full list and hides the footer again.
		if(txtBusca != null)
			txtBusca.setText("");
	}
	
	/**
	 * Applies the cuisine filter first, then the situation filter to its result.
	 */
	public List<SERPModelDadosRestaurante> carregaRestaurantes(int codigo, String situacao){
		//Filtra Restaurantes, primeiro pela cozinha e depois pela situacao
		List<SERPModelDadosRestaurante> listaCozinha;
		if(codigo == -1){//Todas as cozinhas
			listaCozinha = new ArrayList<SERPModelDadosRestaurante>(dadosRestaurantes);
		}else{//Restaurantes da cozinha
			listaCozinha = carregaRestaurantesCozinhas(codigo);
			// Choosing a specific cuisine always shows the show-all footer, even if every
			// restaurant matches.
			mostraFooterLista(true);
		}
		//situacao
		return carregaRestaurantesSituacao(situacao, listaCozinha);
	}
	
	/**
	 * A restaurant is added once for every cuisine entry whose code matches, so repeated codes in
	 * one restaurant give repeated rows.
	 */
	public List<SERPModelDadosRestaurante> carregaRestaurantesCozinhas(int codigo){
		//codigo do combo de cozinhas
		List<SERPModelDadosRestaurante> listaCozinha = new ArrayList<SERPModelDadosRestaurante>();
		
		for(SERPModelDadosRestaurante dados : dadosRestaurantes){
			for(SERPModelDadosRestauranteTipoCozinha c : dados.getTiposCozinhaList()){
				if(c.getCodigo() == codigo)
					listaCozinha.add(dados);
			}
		}
		return listaCozinha;
	}
	
	public List<SERPModelDadosRestaurante> carregaRestaurantesSituacao(String situacao, List<SERPModelDadosRestaurante> listaCozinha){
		//Atraves dos filtros do spinner
		List<SERPModelDadosRestaurante> listaSituacao = new ArrayList<SERPModelDadosRestaurante>();
		
		for(SERPModelDadosRestaurante dados : listaCozinha){
			if(dados.isEstaAberto() && situacao.equals("Abertos")){					
				listaSituacao.add(dados);
			}else if(dados.getCADASTRO().isTemPromocao() && situacao.equals("Promo\u00e7\u00e3o")){
				listaSituacao.add(dados);
			}else if(situacao.equals("De A a Z") && listaCozinha != null){
				
				class CustomComparator implements Comparator<SERPModelDadosRestaurante> {
				    @Override
				    public int compare(SERPModelDadosRestaurante dados1, SERPModelDadosRestaurante dados2) {
				        return dados1.getCADASTRO().getNOME().toUpperCase().compareTo(dados2.getCADASTRO().getNOME().toUpperCase()) ;
				    }
				}
				
				// Sorts the passed list in place by upper-cased name; callers pass a fresh copy,
				// so dadosRestaurantes keeps its order.
				Collections.sort(listaCozinha, new CustomComparator());					
				
				return listaCozinha;
			}else if(situacao.equals("Todos")){
				return listaCozinha;
			}
		}
		return listaSituacao;
		
	}
	
	
	/**
	 * Logs an app view to Google Analytics and starts a Flurry session, which onStop closes.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Analytics: envia a visualizacao da tela
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		  
	    //FLURRY
		FlurryAgent.onStartSession(this, ApplicationHelper.idFlurry);
	    
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  
	  //FLURRY
	  FlurryAgent.onEndSession(this);
	   
	}
	
	@Override
    public void onResume() {
        super.onResume();
        
    }
	
	/**
	 * Receives the search response; updateUI reads the spinners, the list view and other fields
	 * that onCreate assigns, so it relies on them being set when the result arrives.
	 */
	public class ClientSERP extends ClientSERPRepository {

		public ClientSERP(Context context) {
			super(context);
		}
		
		@SuppressLint("NewApi")
		@Override
		public void updateUI(SERPModel result) {
			// The server error message is shown as a toast, but processing still continues unless
			// the repository check below reports an error.
			restaurantesModel = result;
			if (result.isERRO() && !ApplicationHelper.isNullOrWhiteSpace(result.getERROMENSAGEM()))
			{
				Toast.makeText(Restaurants.this, result.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
			}	
			SERPRepository current = new SERPRepository();
			if (current.getErro() != null){
				Toast.makeText(Restaurants.this, current.getErro(), Toast.LENGTH_LONG).show();
			}			
			else
			{
				ApplicationHelper.saveSessionId(result.getSessionId(), getApplicationContext());
				
				// Both working lists start as copies of the full result; they are taken before
				// limpaLista, which only drops trailing rows, so positions of the shown rows still
				// match indices in these copies.
				dadosRestaurantes = result.getDADOSRESTAURANTES();
				List<SERPModelTipoCozinha> cozinhasCombo = result.getDADOSTIPOCOZINHA();
				
				if(dadosRestaurantes != null){					
					tempDadosRestaurantes = new ArrayList<SERPModelDadosRestaurante>(dadosRestaurantes);
					tempDadosRestaurantesTroca = new ArrayList<SERPModelDadosRestaurante>(dadosRestaurantes);
				}
				
				List<String> cozinhas = new ArrayList<String>();
				
				// Rebuilds the cuisine spinner: the "Todas cozinhas" entry first, then each
				// description, with its code appended to codigosCozinha in the same order.
				if(cozinhasCombo != null){
					//Carrega o combo de cozinhas
					cozinhas.add("Todas cozinhas");
					for(SERPModelTipoCozinha cozinha : cozinhasCombo){
						cozinhas.add(cozinha.getDESCRICAO());
						codigosCozinha.add(cozinha.getCODIGO());
					}
					adapterCozinhas = new ArrayAdapter<String>(Restaurants.this,
							android.R.layout.simple_spinner_item, cozinhas){

						@Override
						public View getView(int position, View convertView, ViewGroup parent) {							
							TextView tv = (TextView) super.getView(position, convertView, parent);
							tv.setGravity(Gravity.CENTER);
							tv.setTextSize(14);
							return tv;
						}	
					};						
					adapterCozinhas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnFiltroCozinhas.setAdapter(adapterCozinhas);					
				}
				
				// Listeners are attached only after the data is loaded, because they filter
				// dadosRestaurantes.
				spnFiltroCozinhas.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						
						if(!todos){
						
							int posicao = position;
							TextView txtSelecionado = (TextView)view;
							String texto = txtSelecionado.getText().toString();
							
							if(texto.equals("Todas cozinhas"))
								codigoCozinha = -1;
							else{
								// Example: position 2 is the second cuisine from the server, read
								// from codigosCozinha at index 1.
								codigoCozinha = codigosCozinha.get(posicao - 1);
								msgRestaurantesContainer = (LinearLayout)findViewById(R.id.msgRestaurantesContainer);
							}
												
							//Carregar os restaurantes com filtragem por cozinha
							tempDadosRestaurantes = carregaRestaurantes(codigoCozinha, situacao);
							// Takes a snapshot so later name searches start from this filtered
							// result.
							tempDadosRestaurantesTroca = new ArrayList<SERPModelDadosRestaurante>(tempDadosRestaurantes);
							exibeResultados();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				
				spnFiltroRestaurantes.setOnItemSelectedListener(new OnItemSelectedListener() {
	
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						
						if(!todos){
						
							TextView txtSelecionado = (TextView)view;
							// The situation is taken from the displayed text, which is why the
							// strings in carregaRestaurantesSituacao must match the spinner
							// entries exactly.
							situacao = txtSelecionado.getText().toString();
							
							//Filtra os restaurantes com base no combo Situacao ou Promocao
							tempDadosRestaurantes = carregaRestaurantes(codigoCozinha, situacao);
							tempDadosRestaurantesTroca = new ArrayList<SERPModelDadosRestaurante>(tempDadosRestaurantes);
							exibeResultados();
						}
	
					}
	
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				
				Button btnMostraTodos = (Button) findViewById(R.id.btnMostrarTodos);
				btnMostraTodos.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						todos = true;
						mostraTodos();
						todos = false;
					}
				});
				
				if(dadosRestaurantes != null){
					// An empty result switches the screen to a no-results state: the analytics
					// screen name changes, the search bar is hidden and the show-all button
					// becomes "Nova busca", which closes this activity.
					if(dadosRestaurantes.size() == 0){
						nomeTela = "SERP - nenhum restaurante encontrado";
																	
						semResultadosContainer = (LinearLayout)findViewById(R.id.semResultadosContainer);
						semResultadosContainer.setVisibility(View.VISIBLE);
						TextView lblSemResultado = (TextView)findViewById(R.id.lblSemResultado);
						lblSemResultado.setText("Nenhum restaurante encontrado. Busque novamente.");
						
						LinearLayout barraBusca = (LinearLayout)findViewById(R.id.barraBusca);
						barraBusca.setVisibility(View.GONE);
						
						btnMostraTodos.setText("Nova busca");
						
						btnMostraTodos.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Fecha a tela e volta para a tela anterior
								finish();							
							}						
						});
					}else{	
						// Removes trailing entries without a name before the full list is first
						// displayed.
						limpaLista(dadosRestaurantes);
						RestaurantsAdapter adapter = new RestaurantsAdapter(Restaurants.this, dadosRestaurantes);							
						lvRestaurantes.setAdapter(adapter);
					}									
				}
				
				//evento para realizar busca e filtrar os restaurantes
				txtBusca = (EditText)findViewById(R.id.txtBusca);
		        // Each change in the text filters tempDadosRestaurantesTroca by a case-insensitive
		        // substring match on the name; null entries are skipped.
		        txtBusca.addTextChangedListener(new TextWatcher() {
		        	
		            @Override
		            public void onTextChanged(CharSequence s, int start, int before, int count) {
		            	
		            }

		            @Override
		            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		            	
		            }

		            @Override
		            public void afterTextChanged(Editable s) {
		            	String busca = s.toString();
		            	pesquisando = true;
		            	//filtra os restaurantes da lista atual (ja filtrada por cozinha e situacao) de acordo com o texto presente no campo txtBusca
		            	msgRestaurantesContainer = (LinearLayout)findViewById(R.id.msgRestaurantesContainer);
		            	
		            	List<SERPModelDadosRestaurante> tempDadosPesquisa = new ArrayList<SERPModelDadosRestaurante>();
		            	tempDadosRestaurantes = new ArrayList<SERPModelDadosRestaurante>(tempDadosRestaurantesTroca);
		            	
		            	for(SERPModelDadosRestaurante dados : tempDadosRestaurantes){
		            		
		            		if(dados != null){
		            			String nomeRestaurante = dados.getCADASTRO().getNOME();
		            			if(nomeRestaurante.toLowerCase().contains(busca.toLowerCase()))
		            				tempDadosPesquisa.add(dados);
		            		}
		            	}
		            	
		            	tempDadosRestaurantes = tempDadosPesquisa;
		            	exibeResultados();
		            		   
		            	// The footer offers show-all only when the search hides some of the full
		            	// result. Example: 3 matches out of 10 shows it; 10 out of 10 hides it.
		            	if(tempDadosRestaurantes.size() < dadosRestaurantes.size())
		            		mostraFooterLista(true);
		            	else
		            		mostraFooterLista(false);		            					        	
		            	
		            	pesquisando = false;
		            }        
		        });
			}
		}
	}
	
	/**
	 * Builds the static parts of the screen and starts the search request; the cuisine spinner
	 * holds only "Todas cozinhas" until updateUI refills it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//GA code
		RWebApp.getGaTracker().set("&cd", nomeTela + " - " + ApplicationHelper.codigoRede);
		
		setContentView(R.layout.restaurantes_lista_layout);
		
		if (ApplicationHelper.contexto == null) { ApplicationHelper.contexto = this.getApplicationContext(); }
		
		Intent mIntent = getIntent();        
		// Expects the starting intent to carry extras with the "cep" key.
		cep = mIntent.getExtras().getString("cep");
		
		TextView txtCep = (TextView)findViewById(R.id.txtCep);
		txtCep.setText(cep);
		
		
		ClientSERP client = new ClientSERP(this);
		
		ArrayList<String> cozinhas = new ArrayList<String>();
		ArrayList<String> restaurantes = new ArrayList<String>();
		
		// The request sends the postal code and no cuisine type, so the whole result for that code
		// comes back at once.
		RequestParam searchModel = new RequestParam("searchModel");
		searchModel.addParam("CEP", cep);
	    searchModel.addParam("IdKitchenType", null);
		client.addParam(searchModel, true);
		client.setMethodName("GetSERPData");
				
		client.execute();					
		
		//Carrega o combo de cozinhas		
		spnFiltroCozinhas = (Spinner)findViewById(R.id.spnFiltroCozinhas);
		cozinhas.add("Todas cozinhas");
		adapterCozinhas = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cozinhas){

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {							
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(14);
				return tv;
			}	
		};						
		adapterCozinhas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnFiltroCozinhas.setAdapter(adapterCozinhas);
		
		//Carrega o combo de restaurantes
		spnFiltroRestaurantes = (Spinner)findViewById(R.id.spnFiltroRestaurantes);
		// These labels are the values carregaRestaurantesSituacao compares against, so renaming
		// one here changes its filtering.
		restaurantes.add("Todos");
		restaurantes.add("Abertos");
		restaurantes.add("Promo\u00e7\u00e3o");
		restaurantes.add("De A a Z");
		
		adapterRestaurantes = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, restaurantes){

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {							
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(14);
				return tv;
			}	
		};						
		adapterRestaurantes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnFiltroRestaurantes.setAdapter(adapterRestaurantes);
		
		//Ouvindo evento de click no botao e voltando para a tela de Home
		ImageButton btnVoltaBusca = (ImageButton)findViewById(R.id.btnVoltaBusca); 
		btnVoltaBusca.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent homeActivity = new Intent(getApplicationContext(), Home.class);
		        startActivity(homeActivity);
		        
			}
		});		
		
		lvRestaurantes = (ListView)findViewById(R.id.lvRestaurantes);
		
		lvRestaurantes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			// Position is read against tempDadosRestaurantes; the footer is added as
			// non-selectable, so its position never arrives here. The chosen restaurant's name and
			// address are saved through ApplicationHelper, and its code, branch, postal code,
			// name, cuisines, image and stars go to RestaurantCardapio as extras.
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				
				/*Passar o CODIGO e o FILIAL do restaurante..
				 * para solicitar mais informacoes deste restaurante
				 */
				short codigo = tempDadosRestaurantes.get(pos).getCADASTRO().getCODIGO();
				short filial = tempDadosRestaurantes.get(pos).getCADASTRO().getFILIAL();
				String nome = tempDadosRestaurantes.get(pos).getCADASTRO().getNOME();
				String endereco = tempDadosRestaurantes.get(pos).getCADASTRO().getENDERECO();
				String tiposCozinha = tempDadosRestaurantes.get(pos).getTIPOSCOZINHA();
				String imagem = tempDadosRestaurantes.get(pos).getCADASTRO().getImagemFormatada();
				int estrelas = tempDadosRestaurantes.get(pos).getCADASTRO().getNumeroEstrelas();
				
				ApplicationHelper.saveRestaurantName(nome, getApplicationContext());
				ApplicationHelper.saveRestaurantAddress(endereco, getApplicationContext());
								
				Intent intent = new Intent(v.getContext(), RestaurantCardapio.class);
				intent.putExtra("codigo", codigo);
				intent.putExtra("filial", filial);
				intent.putExtra("cep", cep);
				intent.putExtra("nome", nome);
				intent.putExtra("cozinhas", tiposCozinha);
				intent.putExtra("urlImagem", imagem);
				intent.putExtra("numEstrelas", estrelas);
				
		        startActivity(intent);
					
			}
		});
	}
}
