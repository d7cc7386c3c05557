/*
 * Shows a dish's configurable options, fetched from the server, as table rows of radio buttons and
 * checkboxes with optional pizza-half spinners, and sends the chosen values to add the dish.
 * onCreate reads the dish and restaurant codes from the intent extras and starts a detail request
 * whose callback runs carregaOpcoes to build the rows. Check listeners keep the selection maps and
 * the count of unanswered mandatory groups current. Once that count is zero, habilitaBotao arms
 * the add button. Its click packs the selections into a nested RequestParam and posts it, and a
 * successful reply closes the screen.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import models.GeneralModel.ErrorModel;
import models.GeneralModel.Prato;
import models.GeneralModel.PratoOpcoes;
import models.GeneralModel.PratoOpcoesItem;
import models.GeneralModel.PratoOpcoesPizza;
import models.GeneralModel.RequestParam;
import models.MenuDetailModels.AdicionarPratoModelFormData;
import models.MenuDetailModels.AdicionarPratoModelFormDataSelectValue;
import models.MenuDetailModels.MenuDetailModel;
import models.RestaurantModels.OpcaoAssociada;
import models.RestaurantModels.OpcaoItemPreco;

import repository.ErrorRepository.ClientAddMenuItem;
import repository.GetRestaurantMenuDetailRepository.GetRestaurantMenuDetailRepositoryClient;

public class RestaurantOpcoesPrato extends Activity {
	
	private AdicionarPratoModelFormData adicionarPratoModelFormData;
	/**
	 * Input name to chosen value for every single-choice group (mandatory radios and optional
	 * single checkboxes); a new choice in a group overwrites the old one.
	 */
	private LinkedHashMap<String, Object> nomesValoresItemsRadios;
	/**
	 * One single-entry map per checked item of a multi-choice group, so the same input name can
	 * appear many times.
	 */
	private List<LinkedHashMap<String, Object>> nomesValoresItemsCheckboxes;
	/**
	 * View id (shared by an item's button and its row) to {input name, input value}.
	 */
	private LinkedHashMap<Integer, String[]> nomesValoresID;
	/**
	 * Input name to its group's maximum item count, as read in carregaOpcoes (-1 when reading it
	 * failed).
	 */
	private LinkedHashMap<String, Integer> maxItensTipos;
	/**
	 * Input names whose mandatory choice has already been subtracted from opcoesObrigatorias, so
	 * switching choices inside one group does not count twice.
	 */
	private LinkedHashMap<String, Boolean> opcoesObrigatoriasSelecionadas;
	private LinkedHashMap<Integer, CompoundButton> compoundButtons;
	/**
	 * Buttons of every group limited to one item; setaRadioButton walks this list to keep one
	 * checked value per input name.
	 */
	private List<CompoundButton> radioButtonsList;
	/**
	 * Pizza codes in the same order as the halves spinner adapter, so a spinner position indexes
	 * straight into this list.
	 */
	List<Short> codigosMetadePizza = new ArrayList<Short>();
	/**
	 * Chosen half codes; both stay 0 when the dish has no pizza halves, and 0 is sent as null.
	 */
	private short codigoMetade1, codigoMetade2;
	boolean isPizzaMeio = false;
	/**
	 * Mandatory groups still without a choice; incremented while building rows and decremented by
	 * the radio listener.
	 */
	int opcoesObrigatorias = 0;
	ImageButton btnAdicionar;
	ProgressBar progressAdicionar;
	int codigoPrato;
	short codigoRestaurante;
	String cep;
	short codigoFilial;
	
	/**
	 * Receives the dish detail fetched in onCreate and hands it to carregaOpcoes.
	 */
	public class GetRestaurantMenuDetailDataClient extends GetRestaurantMenuDetailRepositoryClient {
		
		public GetRestaurantMenuDetailDataClient(Context context) {
			super(context);
		}

		@Override
		public void updateUI(MenuDetailModel menuDetailModel) {
			carregaOpcoes(menuDetailModel.getPRATO());
		}
		
	}	
	
	/**
	 * Reply handler for the add request: the add button is swapped for a progress bar while it
	 * runs, restored on error and the screen closed on success.
	 */
	public class ClientAddMenuItemPrato extends ClientAddMenuItem {

		public ClientAddMenuItemPrato(Context context) {
			super(context);
		}
		
		@Override
		public void onPreExecute(){
			btnAdicionar.setVisibility(View.GONE);
			// The progress bar is looked up here, not in onCreate, which is why updateUI checks it
			// for null before restoring the button.
			progressAdicionar = (ProgressBar) findViewById(R.id.progressAddPrato);
			progressAdicionar.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void updateUI(ErrorModel errorModel, String result) {
			if (errorModel.isERRO()) {
				Toast.makeText(getApplicationContext(), errorModel.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
				if (progressAdicionar != null) {
					progressAdicionar.setVisibility(View.GONE);
					btnAdicionar.setVisibility(View.VISIBLE);
				}
			}
			else {
				finish();
			}
		}
		
	}
	
	public void carregaOpcoes(Prato prato){
		TableLayout tablePratoOpcoes = (TableLayout) findViewById(R.id.tableOpcoesPrato);
		// Pizza halves exist only when the dish lists pizza options; this sets isPizzaMeio, which
		// gates every later enabling of the add button.
		if (prato.getOPCOESPIZZA().size() > 0){
			isPizzaMeio = true;
			ArrayAdapter<String> adapterSpnMetades = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
			adapterSpnMetades.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			for (PratoOpcoesPizza rpop : prato.getOPCOESPIZZA()) {
				String descricao = rpop.getDESCRICAO();
				// For example codes "12" and "15" give [12, 15]; picking spinner position 1 then
				// stores 15.
				codigosMetadePizza.add(Short.parseShort(rpop.getCODIGO()));
				adapterSpnMetades.add(descricao);
			}
			TableRow linhaMetades = (TableRow) View.inflate(this, R.layout.linha_opcao_metade_pizza, null);
			Spinner spnMetade1 = (Spinner) linhaMetades.findViewById(R.id.spnMetadePizza1);
			Spinner spnMetade2 = (Spinner) linhaMetades.findViewById(R.id.spnMetadePizza2);
			// Both spinners share one adapter, so both offer the same list of halves.
			spnMetade1.setAdapter(adapterSpnMetades);
			spnMetade2.setAdapter(adapterSpnMetades);
			spnMetade1.setOnItemSelectedListener(new OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
					codigoMetade1 = codigosMetadePizza.get(position);
					// Equal halves or a pending mandatory group leave the button as it is; this
					// never disables a button already armed.
					if (codigoMetade1 != codigoMetade2 && opcoesObrigatorias == 0){
						habilitaBotao();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> av) {
				}				
			});
			
			spnMetade2.setOnItemSelectedListener(new OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
					codigoMetade2 = codigosMetadePizza.get(position);
					if (codigoMetade1 != codigoMetade2 && opcoesObrigatorias == 0){
						habilitaBotao();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> av) {
				}				
			});
			
			tablePratoOpcoes.addView(linhaMetades);
		}
		radioButtonsList = new ArrayList<CompoundButton>();
		// Shared id for each option's button and row, used as key in nomesValoresID and compoundButtons
		int count = 1;
		for (PratoOpcoes rpo : prato.getOPCOES()) {
			String tipoOpcao = rpo.getTITULOSIMPLES();
			// Stay -1 if reading the limits throws, which then falls through to the multi-item
			// text and the checkbox layout.
			int maxItens = -1;
			int minItens = -1;
			try {
				maxItens = rpo.getMaximoitens();
				minItens = rpo.getMinimoitens();
			}
			catch (NumberFormatException e) {
				Log.d(tipoOpcao, String.format("Máximo: %d - Mínimo: %d", maxItens, minItens));
			}
			TableRow linhaOpcao = new TableRow(this);
			TextView txtOpcao = new TextView(this);						
			txtOpcao.setText(tipoOpcao);
			txtOpcao.setTextColor(Color.RED);
			linhaOpcao.addView(txtOpcao);
			linhaOpcao.setPadding(10, 0, 0, 0);
			tablePratoOpcoes.addView(linhaOpcao);
			
			TextView txtDescrOpcao = new TextView(this);
			String descrOpcao;
			// min 1 and max 1 makes a mandatory radio group; max 1 alone an optional single
			// checkbox; anything else a multi-choice checkbox group.
			if (minItens == 1 && maxItens == 1) {
				descrOpcao = "Selecione uma opção";
				opcoesObrigatorias++;
			}
			else if (maxItens == 1) {
				descrOpcao = "Escolha até 1 item";
			}
			else {
				descrOpcao = String.format("Escolha até %d itens", maxItens);
			}
			txtDescrOpcao.setText(descrOpcao);
			txtDescrOpcao.setTextColor(Color.rgb(100, 100, 100));
			TableRow linhaDescrOpcao = new TableRow(this);
			linhaDescrOpcao.addView(txtDescrOpcao);
			linhaDescrOpcao.setPadding(10, 0, 0, 0);
			tablePratoOpcoes.addView(linhaDescrOpcao);
			
			for (PratoOpcoesItem rpoi : rpo.getITENS()) {
				String tituloOpcao = rpoi.getTITULOVARIAVEL();
				String descricaoOpcao = rpoi.getDESCRICAODETALHADA();
				String valorOpcao = "";
				String descrValorOpcao = "";
				// The group's associated texts, not the item's, so every item of a group shows the
				// same text, one line each.
				for (OpcaoAssociada opa : rpo.getListaTextosAssociados()) {
					descrValorOpcao += opa.getValue() + '\n';
				}
				// Each formatted price becomes its own "R$ " line.
				for (OpcaoItemPreco oip : rpoi.getListaPrecoFormatado()) {
					valorOpcao += "R$ " + oip.getValue() + '\n';
				}
				TableRow linhaDetalhe;
				String tipo = rpoi.getNOMEVARIAVEL();
				// Keyed by the item's input name, so listeners can find the group limit from a
				// button id through nomesValoresID.
				maxItensTipos.put(tipo, maxItens);
				if (minItens == 1 && maxItens == 1) {
					linhaDetalhe = (TableRow) View.inflate(this, R.layout.linha_opcoes_prato_radio_layout, null);
					RadioButton rbItem = (RadioButton) linhaDetalhe.findViewById(R.id.chkOpcaoPrato);
					rbItem.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
							int id = arg0.getId();
							String[] nomeValor = nomesValoresID.get(id);
							String chave = nomeValor[0];
							String valor = nomeValor[1];
							if (arg0.isChecked()) {
								boolean jaSelecionada = false;
								// Missing entry means this input name has not been counted yet.
								if (opcoesObrigatoriasSelecionadas.get(chave) != null) {
									jaSelecionada = opcoesObrigatoriasSelecionadas.get(chave);
								}
								// With two mandatory groups the counter is 2; choosing in group A
								// makes it 1, switching inside A keeps 1, choosing in group B
								// makes it 0.
								if (opcoesObrigatorias > 0 && !jaSelecionada) {
									opcoesObrigatorias--;
								}
								nomesValoresItemsRadios.put(chave, valor);
								opcoesObrigatoriasSelecionadas.put(chave, true);
								
								// For pizzas the button stays off until the halves differ as well.
								if (opcoesObrigatorias == 0) {
									if (isPizzaMeio){
										if (codigoMetade1 != codigoMetade2){
											habilitaBotao();
										}
									}
									else {
										habilitaBotao();
									}	
								}
							}
							
							// Radio groups always have maximum 1, so this runs on both check and
							// uncheck and unchecks same-name buttons holding other values.
							int maximo = maxItensTipos.get(chave);
							if (maximo == 1) {
								setaRadioButton();
							}
						}
					});
					// Id links the button to its name and value; the row gets the same id below.
					rbItem.setId(count);
					nomesValoresID.put(count, new String[]{rpoi.getNOMEVARIAVEL(), rpoi.getVALORVARIAVEL()});
					compoundButtons.put(count, rbItem);
					radioButtonsList.add(rbItem);
				}
				else {
					linhaDetalhe = (TableRow) View.inflate(this, R.layout.linha_opcoes_prato_check_layout, null);
					CheckBox chkItem = (CheckBox) linhaDetalhe.findViewById(R.id.chkOpcaoPrato);
					chkItem.setOnCheckedChangeListener(new OnCheckedChangeListener(){

						@Override
						public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
							int id = buttonView.getId();
							String[] nomeValor = nomesValoresID.get(id);
							String chave = nomeValor[0];
							String valor = nomeValor[1];
							int maximo = maxItensTipos.get(chave);
							if (buttonView.isChecked()) {
								if (maximo == 1) {
									nomesValoresItemsRadios.put(chave, valor);
									setaRadioButton();
								}
								else {
									// A fresh one-entry map per check, so two values of the same
									// input name are both sent.
									LinkedHashMap<String,Object> nomeValorCheck = new LinkedHashMap<String,Object>();
									nomeValorCheck.put(chave, valor);
									nomesValoresItemsCheckboxes.add(nomeValorCheck);
								}
							}
							else if (maximo == 1) {
								// Unchecking the group's chosen item clears its choice. An item
								// setaRadioButton unchecks holds another value and leaves it.
								if (valor.equals(nomesValoresItemsRadios.get(chave)))
									nomesValoresItemsRadios.remove(chave);
							}
							else if (maximo > 1) {
								// Removes only the first entry matching name and value, undoing
								// one earlier add.
								ListIterator<LinkedHashMap<String,Object>> it = nomesValoresItemsCheckboxes.listIterator();
								while (it.hasNext()) {
									LinkedHashMap<String,Object> item = it.next();
									if (item.containsKey(chave) && String.valueOf(valor).equals(String.valueOf(item.get(chave)))) {
										it.remove();
										break;
									}
								}
							}
						}

					});
					// Optional single-choice checkboxes join radioButtonsList so setaRadioButton
					// makes them exclusive like radios.
					if (maxItens == 1)
						radioButtonsList.add(chkItem);
					chkItem.setId(count);
					compoundButtons.put(count, chkItem);
					nomesValoresID.put(count, new String[]{rpoi.getNOMEVARIAVEL(), rpoi.getVALORVARIAVEL()});
				}
				TextView txtDetalhe = (TextView) linhaDetalhe.findViewById(R.id.txtNomeOpcao);
				txtDetalhe.setText(tituloOpcao);
				TextView txtDescrDetalhe = (TextView) linhaDetalhe.findViewById(R.id.txtDescrOpcao);
				txtDescrDetalhe.setText(descricaoOpcao);
				TextView txtDescrValor = (TextView) linhaDetalhe.findViewById(R.id.txtDescrPrecoOpcao);
				txtDescrValor.setText(descrValorOpcao);
				TextView txtValor = (TextView) linhaDetalhe.findViewById(R.id.txtPrecoOpcao);
				txtValor.setText(valorOpcao);
				
				// Same id as the row's button, so the click handler finds the button through
				// compoundButtons.
				linhaDetalhe.setId(count);
				linhaDetalhe.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						int id = v.getId();
						CompoundButton radio_check = compoundButtons.get(id);
						boolean isChecked = radio_check.isChecked();
						
						// Checkboxes toggle on a row tap; radios are only ever set to checked,
						// matching normal radio behaviour.
						if (radio_check.getClass().toString().contains("CheckBox")){
							radio_check.setChecked(isChecked ? false : true);
						}
						else {
							radio_check.setChecked(true);
						}
					}
					
				});				
				count++;
				tablePratoOpcoes.addView(linhaDetalhe);
			}
		}
		// Dishes with no mandatory group get the button at once; for pizzas the halves are still
		// checked on click.
		if (opcoesObrigatorias == 0){
			habilitaBotao();
		}
	}
	
	// Unchecks the buttons of single-choice groups whose value is not the selected one
	public void setaRadioButton(){
		// Each key is matched against every single-choice button; a button whose value differs
		// from the stored one is unchecked.
		Object[] chaves = nomesValoresItemsRadios.keySet().toArray();
		int size = nomesValoresItemsRadios.size();
		for (int count = 0; count < size; count++) {
			String chaveAtual = chaves[count].toString();
			String valorAtual = nomesValoresItemsRadios.get(chaveAtual).toString();
			for (CompoundButton rb : radioButtonsList) {
				int id = rb.getId();
				String[] nomeValor = nomesValoresID.get(id);
				String chave = nomeValor[0];
				String valor = nomeValor[1];
				if (chave.equals(chaveAtual) && !valor.equals(valorAtual)) {
					// Unchecking fires that button's own listener; its value differs from the
					// stored one, so the stored choice is kept.
					rb.setChecked(false);
				}
			}
		}
	}
	
	@Override
	public void onStart(){ 
	    super.onStart(); 
	    // Screen view and Flurry session start here and the session ends in onStop.
	    RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
	    FlurryAgent.onStartSession(this, ApplicationHelper.idFlurry);
    }
	
	@Override
    public void onStop()
    {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void habilitaBotao(){
		// Arms the button; called possibly many times, each call replacing the click listener with
		// an identical one.
		btnAdicionar.setImageResource(R.drawable.addtobasketbutton_selector);
		btnAdicionar.setClickable(true);
		btnAdicionar.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Without pizza halves both codes are 0 and equal, hence the isPizzaMeio test.
				if (codigoMetade1 != codigoMetade2 || !isPizzaMeio){
					adicionarPratoModelFormData.setCodigoPizzaMetade1(String.valueOf(codigoMetade1));
					adicionarPratoModelFormData.setCodigoPizzaMetade2(String.valueOf(codigoMetade2));
					adicionarPratoModelFormData.setQuantidade(1);
					List<AdicionarPratoModelFormDataSelectValue> selectedValues = new ArrayList<AdicionarPratoModelFormDataSelectValue>();
					AdicionarPratoModelFormDataSelectValue selectedValue;
					// Single-choice values are sent first in their insertion order, then
					// multi-choice entries in check order.
					Object[] keys = nomesValoresItemsRadios.keySet().toArray();
					int size = nomesValoresItemsRadios.size();
					for (int i = 0; i < size; i++) {
						selectedValue = new AdicionarPratoModelFormDataSelectValue();
						selectedValue.setNomeInput(keys[i].toString());
						selectedValue.setValorInput(nomesValoresItemsRadios.get(keys[i]).toString());
						selectedValues.add(selectedValue);
					}
					size = nomesValoresItemsCheckboxes.size();
					for (int i = 0; i < size; i++) {
						selectedValue = new AdicionarPratoModelFormDataSelectValue();
						LinkedHashMap<String,Object> nomeValor = nomesValoresItemsCheckboxes.get(i);
						// Each entry holds exactly one key, put there by the checkbox listener.
						String nome = (String) nomeValor.keySet().toArray()[0];
						String valor = (String) nomeValor.get(nome);
						selectedValue.setNomeInput(nome);
						selectedValue.setValorInput(valor);
						selectedValues.add(selectedValue);
					}
					adicionarPratoModelFormData.setSelectedValues(selectedValues);
					RequestParam param = new RequestParam("addMenuItemModel");
					RequestParam dadosForm = new RequestParam("DadosForm");
					// A code of 0 means no half chosen and is sent as null; 15 is sent as 15.
					RequestParam codMetade1 = new RequestParam("CodigoPizzaMetade1", codigoMetade1 == 0 ? null : codigoMetade1);
					dadosForm.add(codMetade1);
					RequestParam codMetade2 = new RequestParam("CodigoPizzaMetade2", codigoMetade2 == 0 ? null : codigoMetade2);
					dadosForm.add(codMetade2);
					RequestParam quantidade = new RequestParam("Quantidade", 1);
					dadosForm.add(quantidade);
					RequestParam selectVals = new RequestParam("SelectedValues");
					for (AdicionarPratoModelFormDataSelectValue item : adicionarPratoModelFormData.getSelectedValues()) {
						RequestParam adicionarPratoModelFormDataSelectValue = new RequestParam("AdicionarPratoModelFormDataSelectValue"); 
						RequestParam nomeInput = new RequestParam("NomeInput", item.getNomeInput());
						RequestParam valorInput = new RequestParam("ValorInput", item.getValorInput());
						adicionarPratoModelFormDataSelectValue.add(nomeInput);
						adicionarPratoModelFormDataSelectValue.add(valorInput);
						selectVals.add(adicionarPratoModelFormDataSelectValue);
					}
					dadosForm.add(selectVals);
					RequestParam dadosUrl = new RequestParam("DadosUrl"); 
					RequestParam codPrato = new RequestParam("CodigoPrato", codigoPrato);
					dadosUrl.add(codPrato);
					RequestParam dadosCardapio = new RequestParam("DadosCardapio");
					RequestParam _cep = new RequestParam("CEP", cep);
					dadosCardapio.add(_cep);
					RequestParam codFilial = new RequestParam("CodigoFilial", codigoFilial);
					dadosCardapio.add(codFilial);
					// Group code 1 matches the value used for the detail request in onCreate.
					RequestParam codGrupo = new RequestParam("CodigoGrupo", 1);
					dadosCardapio.add(codGrupo);
					RequestParam codRestaurante = new RequestParam("CodigoRestaurante", codigoRestaurante);
					dadosCardapio.add(codRestaurante);
					dadosUrl.add(dadosCardapio);
					param.add(dadosForm);
					param.add(dadosUrl);
					// The reply handler closes the screen on success or restores the button on
					// error.
					ClientAddMenuItemPrato client = new ClientAddMenuItemPrato(RestaurantOpcoesPrato.this);
					client.setMethodName("AddMenuItem");
					client.addParam(param, true);
					client.execute();
				}
				else {
					Toast.makeText(getApplicationContext(), "Escolha metades de pizza diferentes.", Toast.LENGTH_LONG).show();
				}
			}		
			
		});		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names the screen for the analytics tracker before sending the view in onStart.
        RWebApp.getGaTracker().set("&cd", "OpcoesPrato - 1815");
		setContentView(R.layout.opcoes_prato_layout);
		adicionarPratoModelFormData = new AdicionarPratoModelFormData();
		nomesValoresItemsRadios = new LinkedHashMap<String, Object>();
		nomesValoresItemsCheckboxes = new ArrayList<LinkedHashMap<String,Object>>();
		nomesValoresID = new LinkedHashMap<Integer, String[]>();
		maxItensTipos = new LinkedHashMap<String, Integer>();
		opcoesObrigatoriasSelecionadas = new LinkedHashMap<String, Boolean>();
		// All maps are created before the detail request starts, since its callback fills them.
		compoundButtons = new LinkedHashMap<Integer, CompoundButton>();
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Missing extras read as 0 or null.
		codigoPrato = extras.getInt("codigoPrato");
		codigoRestaurante = extras.getShort("codigoRestaurante");
		codigoFilial = extras.getShort("codigoFilial");
		cep = extras.getString("cep");
		String nomePrato = extras.getString("nomePrato");
		String descrPrato = extras.getString("descrPrato");
		TextView txtNomePrato = (TextView) findViewById(R.id.txtDescrPrato);
		txtNomePrato.setText(nomePrato);
		TextView txtDescrPrato = (TextView) findViewById(R.id.txtDescrDetPrato);
		// A first letter is capitalised; a 130-character text becomes its first 124 characters
		// plus "...", 127 in all, while 125 characters stay unchanged.
		if (!ApplicationHelper.isNullOrWhiteSpace(descrPrato)) {
			descrPrato = descrPrato.substring(0, 1).toUpperCase() + descrPrato.substring(1, descrPrato.length());
			if (descrPrato.length() > 125) {
				descrPrato = descrPrato.substring(0, 124) + "...";
			}
		}
		txtDescrPrato.setText(descrPrato);
		
		ImageButton btnClose = (ImageButton) findViewById(R.id.btnSairOpcoes);
		
		// Request tree: searchModel holding CodigoPrato and DadosCardapio with CEP, branch, group
		// 1 and restaurant.
		RequestParam searchModel = new RequestParam("searchModel");
		RequestParam codPrato = new RequestParam("CodigoPrato", codigoPrato);
		searchModel.add(codPrato);
		RequestParam dadosCardapio = new RequestParam("DadosCardapio");
		dadosCardapio.addParam("CEP", cep);
		dadosCardapio.addParam("CodigoFilial", codigoFilial);
		dadosCardapio.addParam("CodigoGrupo", 1);
		dadosCardapio.addParam("CodigoRestaurante", codigoRestaurante);
		searchModel.add(dadosCardapio);
		// Its reply builds the option rows through carregaOpcoes.
		GetRestaurantMenuDetailDataClient client = new GetRestaurantMenuDetailDataClient(this);
		client.setMethodName("GetRestaurantMenuDetailData");
		client.addParam(searchModel, true);
		client.execute();
		
		btnClose.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		// The add button, used by habilitaBotao and the add reply handler; it is not armed until
		// habilitaBotao runs.
		btnAdicionar = (ImageButton) findViewById(R.id.btnAddPrato);
	}			
}
