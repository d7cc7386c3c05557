/*
 * Home screen that loads data for a CEP (postal code) and starts restaurant searches. On create
 * and on each resume it either logs in again with stored credentials, where a successful
 * ClientLogIn calls getData, or calls getData directly. GetHomeDataClient.updateUI rebuilds the
 * layout, looks up every view again and attaches the listeners; for a logged-in user,
 * updateUILogado fills the address spinner and the past-orders table. The search button sends a
 * CEP to GetSERPData, and ClientSERP opens the menu of the first restaurant found. The location
 * button gets a position and opens EscolhaEndereco with request 1001; onActivityResult and the
 * cep, retornoBusca, novoCEP and logado fields carry the chosen address into the next search.
 */
package br.com.renrivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import helpers.ApplicationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import models.GeneralModel;
import models.HomeModels;
import models.LogInModels;
import models.SERPModels;

import repository.GetHomeDataRepository;
import repository.LogInRepository;
import repository.SERPRepository;

public class Home extends Activity{
	private GcmRegister gcmRegister;
	private Button  btnConta;
	private ImageLoader imageLoader;
	private ProgressBar progressLocation;
	private LocationManager lm;
	/**
	 * Filled only by locationResult and passed on as extras to EscolhaEndereco.
	 */
	double longitude,latitude;
	/**
	 * CEP used by every request. getData reads it from storage, onActivityResult sets it from the
	 * address screen, and the search button sets it from the spinner or the text field.
	 */
	private String cep;
	private ImageButton btnLocation;
	
	private EditText txtCep;
	private ImageView imgSteps;
	private TableLayout tablePedidos;
	
	/**
	 * Key is the exact spinner text "ENDERECO, CEP" and value is that CEP, so the search button
	 * can map a selection back to its CEP. Entries from earlier loads stay, and a repeated address
	 * overwrites its own entry.
	 */
	private HashMap<String,String> enderecosCEP= new HashMap<String,String>();//E.ENDERECO e CEP
	private Spinner spnEnderecos;
	private LinearLayout containerSpinnerEnderecos;
	/**
	 * Set in onActivityResult and cleared in onPause. Android delivers the result before onResume,
	 * so only the resume that follows the address screen sees it true.
	 */
	private boolean retornoBusca=false;//valor que controla se a busca retornou CEP para exibição no componente visual
	/**
	 * Indexed by order row id minus one. It is static, so it is shared by all instances, and it is
	 * reallocated on each table load.
	 */
	private static boolean[] detalhesVisivel; //array que controla a visibilidade dos detalhes dos pedidos
	public static boolean logado=false;
	/**
	 * True after the user picks "Novo CEP", so the search reads the text field instead of the
	 * spinner. onCreate and onResume reset it.
	 */
	private static boolean novoCEP=false;
	
	@Override
	public void onBackPressed() {
        // Back sends the task to the background instead of finishing, so onDestroy, which clears
        // the session and saved CEP, is not reached this way.
        moveTaskToBack(true);
    }
	
	/*
	 * Função que preenche a Tabela de Pedidos Anteriores
	 */
	public void carregaTablePedidos(final TableLayout tablePedidos,List<HomeModels.HomeModelPedidosRefazerItem> pedidos){
		   
		 // Row ids start at 1 and the click handler subtracts 1, so row n toggles
		 // detalhesVisivel[n-1].
		 int idLinha=1;
		 // One flag per order, all false at first, so each order starts with its details
		 // collapsed.
		 detalhesVisivel = new boolean[pedidos.size()];
	
		for (final HomeModels.HomeModelPedidosRefazerItem pedido : pedidos) {
		    final TableRow linhaPedido = (TableRow)View.inflate(this, R.layout.linhameuspedidos_layout, null);
		    linhaPedido.setId(idLinha++);
		    TextView tvNomeRestaurante=(TextView)linhaPedido.findViewById(R.id.nomeRestaurante);
		    tvNomeRestaurante.setText(pedido.getNOMERESTAURANTE());
		    TextView tvDataPedido=(TextView)linhaPedido.findViewById(R.id.datapedido);
		    tvDataPedido.setText("Pedido realizado em: "+ pedido.getDATAPEDIDO());
		    TextView tvTotal=(TextView)linhaPedido.findViewById(R.id.valorpedido);
		    // Example: "12.5" parses to 12.5, formats as "R$12.50" and is shown as "R$12,50".
		    // String.format uses the default locale, so where that already gives a comma the
		    // replace changes nothing. A value that is not numeric makes parseFloat throw.
		    String valorTotal=String.format("R$%.2f",Float.parseFloat(pedido.getVLTOTALPEDIDO())).replace(".",",");
		    tvTotal.setText(valorTotal);
		    
		    //INICIANDO IMAGEM DO RESTAURANTE 
		    imageLoader=new ImageLoader(this);
		    ImageView imgRestaurante=(ImageView)linhaPedido.findViewById(R.id.imgRestaurante);
		    String urlImg = pedido.getIMAGEMFORMATADA();
		    imageLoader.DisplayImage(urlImg, imgRestaurante);
		    
		    final LinearLayout detalhes = (LinearLayout)linhaPedido.findViewById(R.id.detalhesContainer);
		    final ImageView seta = (ImageView)linhaPedido.findViewById(R.id.seta);
		    TextView tvQtdeItens=(TextView)linhaPedido.findViewById(R.id.quantidadeitens);
		    String qtdeItens=Integer.toString(pedido.getITENS().size());
		    // The label is singular for one item or none: 3 items gives "3 Itens", while 1 and 0
		    // give "1 Item" and "0 Item".
		    if(Integer.parseInt(qtdeItens) > 1)
		    	qtdeItens+=" Itens";
		    else
		    	qtdeItens+=" Item";
		    tvQtdeItens.setText(qtdeItens);
		    TableLayout tableItens=(TableLayout)linhaPedido.findViewById(R.id.tableItens);
		    
		    //criando daqui pra baixo os detalhes do pedido
		    for (HomeModels.HomeModelPedidosRefazerItemOpcao item : pedido.getITENS()) {
		    	TableRow linhaItem=(TableRow)View.inflate(this, R.layout.linhaitens_meuspedidos_layout, null);
		    	TextView tvQtdeItem=(TextView)linhaItem.findViewById(R.id.qtdeItem);
		    	String qtdeItem = item.getQTDEPRATO()+" x ";
		    	tvQtdeItem.setText(qtdeItem);
		    	TextView tvNomePrato=(TextView)linhaItem.findViewById(R.id.nomePrato);
		    	String nomePrato = item.getNOMEPRATO();
		    	tvNomePrato.setText(nomePrato);
		    	
		    	TextView tvValorPrato=(TextView)linhaItem.findViewById(R.id.valorItem);
		    	String valorItem=item.getVALORPRATO();
		    	valorItem = String.format("R$%.2f",Float.parseFloat(valorItem)).replace(".",",");
		    	tvValorPrato.setText(valorItem);
		    	tableItens.addView(linhaItem);
		    }
		    //FINAL DOS ITENS..
		    
		    TextView tvSubTotal=(TextView)linhaPedido.findViewById(R.id.lblSubTotal);
		    String subTotal = String.format("R$%.2f",Float.parseFloat(pedido.getVLSUBTOTAL())).replace(".",",");
		    tvSubTotal.setText(subTotal);
		    TextView tvDesconto=(TextView)linhaPedido.findViewById(R.id.lblDesconto);
		    String desconto=String.format("R$%.2f",Float.parseFloat(pedido.getVLDESCONTO())).replace(".",",");
		    tvDesconto.setText(desconto);
		    TextView tvTaxaEntrega=(TextView)linhaPedido.findViewById(R.id.lblTaxaEntrega);
		    String taxaEntrega=String.format("R$%.2f",Float.parseFloat(pedido.getTAXAENTREGA())).replace(".",",");
		    tvTaxaEntrega.setText(taxaEntrega);
		    TextView tvValorTotal=(TextView)linhaPedido.findViewById(R.id.lblTotal);
		    // Reuses the string formatted for the row header, so the header and the detail total
		    // always match.
		    tvValorTotal.setText(valorTotal);//Já formatado da linha acima
		    
		    //FINAL DOS DETALHES.
		    linhaPedido.setClickable(true);
		    linhaPedido.setOnClickListener(
		    		new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							// The id comes from the clicked view itself, so each row finds its own
							// flag even though one anonymous class serves every row.
							int idx = v.getId()-1;
							detalhesVisivel[idx] = !detalhesVisivel[idx];
							if(detalhesVisivel[idx]){
								seta.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
								detalhes.setVisibility(View.VISIBLE);
							}else{
								seta.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
								detalhes.setVisibility(View.GONE);
							}
						}
		    	
		    });
		  //criando o botão para refazer os pedidos
			ImageButton btnRefazerPedido=(ImageButton)linhaPedido.findViewById(R.id.btnRefazerPedido);
			// Copied into a final local so the listener below can capture this order's number.
			final int nroPedido=pedido.getNROPEDIDO();
			
			btnRefazerPedido.setOnClickListener(
					new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							// Each tap starts a new reorder request whose only parameter is the
							// order number sent as a string.
							ClientReorder reorderClient= new ClientReorder(Home.this);
							LinkedHashMap<String,Object> orderNumber= new LinkedHashMap<String,Object>();
							orderNumber.put("orderNumber", String.valueOf(nroPedido));
							
							reorderClient.addParam(orderNumber, false);
							reorderClient.setMensagem("Refazendo pedido...");
							reorderClient.setMethodName("Reorder");
							reorderClient.execute();
						}
			});      

			tablePedidos.addView(linhaPedido);
		}
		
	}
	
	/**
	 * Método que atualiza a APP depois de consultar um CEP
	 * @param model
	 */
	public void updateUILogado(HomeModels.HomeModel model){
		//controlando os componentes
		btnConta.setText("Conta");
		if(!retornoBusca){
			txtCep.setVisibility(View.GONE);
			containerSpinnerEnderecos.setVisibility(View.VISIBLE);
			List<String> enderecos=new ArrayList<String>();
			// Position 0 is a hint; getDropDownView hides it in the open list, but it still shows
			// as the closed spinner's initial text.
			enderecos.add("Escolha seu endereço");
			for (GeneralModel.EnderecoSelecao endereco : model.getENDERECOSELECAO()) {
				String e = endereco.getENDERECO()+", "+endereco.getCEP();
				enderecosCEP.put(e,endereco.getCEP());
				enderecos.add(e);
			}
			enderecos.add("Novo CEP");
			
			ArrayAdapter<String> adapterEnderecos=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,enderecos){
				
				@Override
			    public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View v;
					// Position 0 becomes a hidden zero-height view. Other rows pass null instead
					// of convertView to super, so a recycled hidden hint view is never reused for
					// a real address.
					if (position == 0) {
			            // Oculta o item de dica na lista suspensa
			            TextView tv = new TextView(getContext());
			            tv.setHeight(0);
			            tv.setVisibility(View.GONE);
			            v = tv;
			        }
			        else {
			            v = super.getDropDownView(position, null, parent);
			        }
			        parent.setVerticalScrollBarEnabled(false);
			        return v;
			    }
			    @Override
			    public View getView(int position, View convertView, ViewGroup parent) {
			        TextView tv = (TextView)super.getView(position, convertView, parent);
			        // Only the closed spinner's text is recolored; drop-down rows keep the default
			        // style.
			        tv.setTextColor(Color.rgb(130, 89, 74));
			        return tv;
			    }
			};
			adapterEnderecos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnEnderecos.setAdapter(adapterEnderecos);
			spnEnderecos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					TextView tv=(TextView)arg1;
					// Matches on the shown text; picking "Novo CEP" hides the spinner and moves
					// focus to the CEP text field.
					if(tv.getText().toString().equals("Novo CEP")){
						novoCEP=true;
						containerSpinnerEnderecos.setVisibility(View.GONE);
						txtCep.setVisibility(View.VISIBLE);
						txtCep.requestFocus();
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {	
				}
				
			});
		}else{
			txtCep.setText(cep);
		}
		
		List<HomeModels.HomeModelPedidosRefazerItem> pedidos=model.getPEDIDOSREFAZER().getPEDIDOS();
		// Any past order shows the table in place of the steps image; an empty list does the
		// reverse.
		if(pedidos.size()>0){	
			imgSteps.setVisibility(View.GONE);
			tablePedidos.setVisibility(View.VISIBLE);
			carregaTablePedidos(tablePedidos,pedidos);
		}else{
			tablePedidos.setVisibility(View.GONE);
			imgSteps.setVisibility(View.VISIBLE);
		}
	}
	
	public void getData(){
		
		// After the address screen, cep already holds the chosen CEP, so the stored search CEP is
		// not read over it.
		if(retornoBusca){
		}else{
			cep = ApplicationHelper.getCEPBusca(this);
		}
		
		GetHomeDataClient client = new GetHomeDataClient(this);
		LinkedHashMap<String, Object> cepParam = new LinkedHashMap<String, Object>();
		cepParam.put("cep", cep);
		LinkedHashMap<String, Object> codigoRedeParam = new LinkedHashMap<String, Object>();
		// Every home data request carries the CEP and the fixed network code.
		codigoRedeParam.put("codigoRede", ApplicationHelper.codigoRede);
		
		client.addParam(cepParam, false);
		client.addParam(codigoRedeParam, false);
		client.setMethodName("GetHomeData");
		client.execute();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Clearing here makes the address-screen CEP apply to one resume only.
		retornoBusca=false;
	}
	
	
	
	@Override
	public void onStart() {
		super.onStart();
		
		//GOOGLE ANALYTICS
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		
		//FLURRY
		FlurryAgent.onStartSession(this, ApplicationHelper.idFlurry);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 
        // 1001 is the code locationResult uses when it starts EscolhaEndereco. Results that are
        // not RESULT_OK are ignored.
        if (requestCode == 1001) {
            if(resultCode == Activity.RESULT_OK){ 
            	// The text field here belongs to the current layout; the getData call on the
            	// coming resume rebuilds it, and updateUILogado or the logged-out branch writes
            	// cep into the new field.
            	cep = data.getStringExtra("cep");
            	txtCep.setText(cep);
            	retornoBusca=true;
            	progressLocation.setVisibility(View.GONE);
            	btnLocation.setVisibility(View.VISIBLE);
            }
        }
        
    }//onActivityResult();
	
	@Override
	public void onResume() {
		super.onResume();
		// Android calls onResume right after onCreate, so on a fresh start the login or home data
		// request runs twice. The login here, unlike onCreate's, sends no keepLoggedIn or
		// appInternalId.
		novoCEP =false;
		//VERIFICANDO SE HÁ O CAMPO MANTER-ME CONECTADO HABILITADO.
		boolean manterLogado= false;

		manterLogado = ApplicationHelper.isManterLogado(this);
		if(manterLogado){
				String email = ApplicationHelper.getEmailLogado(this);
				String senha = ApplicationHelper.getSenhaLogado(this);
				
				ClientLogIn client = new ClientLogIn(this);
				client.setMethodName("LogIn");
				LinkedHashMap<String,Object> params = new LinkedHashMap<String,Object>();
				params.put("email",email);
				params.put("password", senha);
				client.addParam(params, false);
				client.execute();
				
		}else{
			getData();
		}
	}//onResume()
	
	@Override
	protected void onDestroy() {
		// Clears the session id, the logged-in flag and the saved search CEP, so a new Home starts
		// logged out unless keep-logged-in re-authenticates.
		super.onDestroy();
		Log.d("onDestroy", "Home onDestroy");
		//LIMPA SessionId;
		ApplicationHelper.saveSessionId(null,this);
		ApplicationHelper.setLogado(false,this);
		ApplicationHelper.saveCEPBusca(null,this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);
		Date date = new Date();
		// Stores the current time in milliseconds as the last connection.
		ApplicationHelper.saveLastConnectionTime(this, date.getTime());
		novoCEP=false;
		
		//REGISTRO NO GCM
		gcmRegister = new GcmRegister(this);
		// Only with Play Services does it set the shared GCM instance. It registers in the
		// background only when the stored id is empty.
		if(gcmRegister.checkPlayServices()){
			GcmRegister.gcm = GoogleCloudMessaging.getInstance(this);
			String regid = gcmRegister.getRegistrationId(this);
			if(regid.equals("")){
				gcmRegister.registerInBackground();
			}else{
				Log.d("Registration ID---->", regid);
			}
		}else{
			Log.i("GCM", "No valid Google Play Services APK found.");
		}
		// Sets the "&cd" field on the shared tracker so later hits, such as the app view in
		// onStart, carry it.
		RWebApp.getGaTracker().set("&cd", "Home - 1815");
		
		//VERIFICANDO SE HÁ O CAMPO MANTER-ME CONECTADO HABILITADO.
		boolean manterLogado = ApplicationHelper.isManterLogado(this);
		if(manterLogado){
				String email = ApplicationHelper.getEmailLogado(this);
				String senha = ApplicationHelper.getSenhaLogado(this);
				
				ClientLogIn client = new ClientLogIn(this);
				client.setMethodName("LogIn");
				LinkedHashMap<String,Object> params = new LinkedHashMap<String,Object>();
				params.put("email",email);
				params.put("password", senha);
				// The onCreate login also sends keepLoggedIn as false and a null appInternalId.
				params.put("keepLoggedIn", false);
				params.put("appInternalId", null);
				client.addParam(params, false);
				client.execute();
				
		}else{
			getData();
		}
	}//onCreate()
	
	/**
     * Classe AsyncTask
     * Uso: Fazer login
     */
    public class ClientLogIn extends LogInRepository.ClientLogInRepository{
        
    	public ClientLogIn(Context contexto) {
			super(contexto);
		}

		@Override
		public void onPreExecute(){
        	
        }
		@Override
        public void updateUI(LogInModels.LogInModel model){
        	// The session id is saved and home data loaded only on a successful login. A failed
        	// login issues no home data request from here.
        	if(model.isLOGADO()){
        		ApplicationHelper.saveSessionId(model.getSessionId(),Home.this);
        		getData();
        	}
        }//updateUI()
    }
	
	/**
     * Classe AsyncTask
     * Chama o WS de SERP
     */
    public class ClientSERP extends SERPRepository.ClientSERPRepository{

		public ClientSERP(Context contexto) {
			super(contexto);
		}

		@Override
        public void updateUI(SERPModels.SERPModel model){
        	// Only the first restaurant in the result is opened. An empty result shows the dialog
        	// for an area the service does not reach.
        	if(model.getDADOSRESTAURANTES().size()>0){
        		
        		// codigo and filial are shorts, so putExtra stores them as short extras and the
        		// menu screen must read them as shorts.
        		short codigo = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getCODIGO();
        		short filial = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getFILIAL();
        		String nome = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getNOME();
        		String endereco = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getENDERECO();
        		String cozinhas = model.getDADOSRESTAURANTES().get(0).getTIPOSCOZINHA();
        		String urlImagem = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getImagemFormatada();
        		int numEstrelas = model.getDADOSRESTAURANTES().get(0).getCADASTRO().getNumeroEstrelas();
        		
        		ApplicationHelper.saveRestaurantName(nome, Home.this.getApplicationContext());
        		ApplicationHelper.saveRestaurantAddress(endereco, Home.this.getApplicationContext());
        		// The session id from the search response replaces the stored one before the menu
        		// opens.
        		ApplicationHelper.saveSessionId(model.getSessionId(), Home.this);
        		
        		Intent intent = new Intent(Home.this, RestaurantCardapio.class);
        		intent.putExtra("codigo", codigo);
        		intent.putExtra("filial", filial);
        		intent.putExtra("cep", cep);
        		intent.putExtra("nome", nome);
        		intent.putExtra("cozinhas", cozinhas);
        		intent.putExtra("urlImagem", urlImagem);
        		intent.putExtra("numEstrelas", numEstrelas);
        		
        		startActivity(intent);
        	}else{
        		//Nenhum restaurante encontrado.
        		ApplicationHelper.mostraDialogoNaoAtendeArea(getContext());
        	}
        }
    }
    
	
	/**
     * Classe AsyncTask
     * Uso: Retorna os dados para exibição da tela.
     */
    public class GetHomeDataClient extends GetHomeDataRepository.GetHomeDataRepositoryClient{
        
		public GetHomeDataClient(Context contexto) {
			super(contexto);
		}

		@Override
		public void updateUI(HomeModels.HomeModel model){
        	// Inflating again replaces every view. All view fields and listeners are therefore set
        	// again below, and references kept from before point at discarded views.
        	setContentView(R.layout.home_layout);
        	
        	// An error only adds a toast when a message is present; the model is still used to
        	// build the screen.
        	if(model.isERRO()){
        		if(!ApplicationHelper.isNullOrWhiteSpace(model.getERROMENSAGEM())){
        			Toast.makeText(Home.this, model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
        		}
        		
        		
        	}
        	
        	//controlando os componentes
        	txtCep =(EditText)findViewById(R.id.txtCepSerp);
        	spnEnderecos=(Spinner)findViewById(R.id.spnEnderecos);
        	
        	containerSpinnerEnderecos=(LinearLayout)findViewById(R.id.containerSpinnerEnderecos);
        	// Feeds the static flag read by the account button and the search button.
        	logado=model.isLOGADO();
        	btnConta =(Button)findViewById(R.id.btnLogin);
        	imgSteps=(ImageView)findViewById(R.id.imgSteps);
        	tablePedidos=(TableLayout)findViewById(R.id.tablePedidos);    
        	if(logado){
        		updateUILogado(model);
        	}else{
        		//controlando exibição de componentes
        		btnConta.setText("Login");
        		txtCep.setVisibility(View.VISIBLE);
        		spnEnderecos.setVisibility(View.GONE);
        		// For a logged-out user the field is prefilled with the current CEP, when there is
        		// one.
        		if(cep!=null){
        			txtCep.setText(cep);
        		}
	            
        	}//else
        	
	        // LISTENERS.
	        //Botão de Login
	        	btnConta.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Logged-out users go to LogIn with "direciona" set to "home"; logged-in
						// users open Conta.
						if(!logado){
							Intent intent = new Intent(Home.this,LogIn.class);
							intent.putExtra("direciona","home");
							startActivity(intent);
						}else{
							Intent intent = new Intent(Home.this,Conta.class);
							startActivity(intent);
						}
						
					}
	        		
	        	});
	        	//Botão de "Ajuda"
	        	Button btnAjuda =(Button)findViewById(R.id.btnAjuda);
	        	btnAjuda.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Home.this,Ajuda.class);
						startActivity(intent);
						
					}
	        		
	        	});
	        	
	        	//Botão de "Busca restaurante"
	        	ImageButton btnBuscar =(ImageButton)findViewById(R.id.btnBuscarRestaurantes);
	        	btnBuscar.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// Starts empty so that, on the text-field path, the hint check below
						// cannot fire.
						String chave="";
						// The spinner is used only for a logged-in user who neither chose "Novo
						// CEP" nor came back from the address screen. The hint text "Escolha seu
						// endereço" and "Novo CEP" are not map keys, so they give a null cep.
						if(logado&&!novoCEP&&!retornoBusca){
							chave = spnEnderecos.getSelectedItem().toString();
							cep=enderecosCEP.get(chave);
						}else{
							cep = txtCep.getText().toString();
						}
						
						if(cep!=null){
							// Only length is checked after trimming. "1234567" (7) is rejected,
							// while "12345678" and "12345-678" (9) pass.
							if(cep.trim().length()>0&&cep.trim().length()<8){
								Toast.makeText(Home.this, "O CEP deve conter 8 números", Toast.LENGTH_LONG).show();
								return;
							}else if(cep.trim().equals("")){
								Toast.makeText(Home.this, "Informe o CEP", Toast.LENGTH_LONG).show();
								return;
							}
						}else if(chave.equals("Escolha seu endereço")){
							Toast.makeText(Home.this, "Informe um endereço", Toast.LENGTH_LONG).show();
							return;
						}
						
						//SALVANDO O CEP UTILIZADO PARA BUSCA NO SHARED_PREF.
						ApplicationHelper.saveCEPBusca(cep,Home.this);
						Log.i("CEP", cep);
						
						ClientSERP client = new ClientSERP(Home.this);
						// The search parameters are grouped under one "searchModel" object with no
						// kitchen type, unlike the flat maps used by the other requests.
						GeneralModel.RequestParam searchModel = new GeneralModel.RequestParam("searchModel");
						searchModel.addParam("CEP",cep);
						searchModel.addParam("CodigoRede",ApplicationHelper.codigoRede);
						searchModel.addParam("IdKitchenType",null);
						
						client.addParam(searchModel,true);
						
						client.setMethodName("GetSERPData");
						client.execute();
					}	
	        	});
	        	
	        	btnLocation=(ImageButton)findViewById(R.id.btnLocation);
	        	btnLocation.setOnClickListener(new View.OnClickListener(){
	
					@Override
					public void onClick(View v) {
						
						lm = (LocationManager)Home.this.getSystemService(Context.LOCATION_SERVICE);
						// With both GPS and network location disabled, the user is offered the
						// system location settings, and no lookup starts.
						if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){//caso as configurações de localização esteja desabilitado..
							 AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
					         builder.setMessage("Suas configurações de localização estão desabilitadas. Gostaria de habilitá-las agora?")
					                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
					                	public void onClick(final DialogInterface dialog, final int id) {
					                		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					                	}
					                }).setNegativeButton("Não", new DialogInterface.OnClickListener() {
					                	public void onClick(final DialogInterface dialog, final int id) {
									    	dialog.cancel();
					                    }
					                });
					         AlertDialog alertaConfirmacao = builder.create();
					         alertaConfirmacao.show();
					         
						}else{//caso contrário, continua o processo normalmente
							// The progress bar replaces the button while waiting; both are
							// switched back when the lookup throws, and in onActivityResult only
							// on RESULT_OK, so a cancelled address screen leaves the progress bar
							// visible until the layout is rebuilt.
							progressLocation = (ProgressBar)findViewById(R.id.progressLocation);
							progressLocation.setVisibility(View.VISIBLE);
							btnLocation.setVisibility(View.GONE);
							
							MyLocation myLocation = new MyLocation();
							try{
								// The result arrives later through locationResult.
								myLocation.getLocation(Home.this, locationResult);
					        }catch(Exception ex){
					        	Toast.makeText(Home.this, ex.getMessage(), Toast.LENGTH_LONG).show();
					        	// Nothing is waited for, so the button comes back for another try.
					        	progressLocation.setVisibility(View.GONE);
					        	btnLocation.setVisibility(View.VISIBLE);
					        }
						}
					}
	        	});
        }
		
	}
	
	/**
	 * Shared callback for location lookups. A position opens EscolhaEndereco for result 1001,
	 * handled in onActivityResult. No position shows a dialog asking for the CEP.
	 */
	MyLocation.LocationResult locationResult = new MyLocation.LocationResult(){
        @Override
        public void gotLocation(Location location){
        	if(location!=null){
	            longitude=location.getLongitude();
	            latitude=location.getLatitude();
	            
	    	    Intent intent = new Intent(Home.this,EscolhaEndereco.class);
	    	    intent.putExtra("latitude", latitude);
	    	    intent.putExtra("longitude", longitude);
	    	    startActivityForResult(intent,1001);
        	}else{
        		new AlertDialog.Builder(Home.this)
        		.setMessage("Nenhuma localidade encontrada, por favor, informe o CEP.")
        		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int id) {
                		dialog.cancel();
                	}
                })
        		.create()
        		.show();
        		
        	}
        }
    };
}
