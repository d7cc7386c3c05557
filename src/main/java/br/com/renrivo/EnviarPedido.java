/*
 * Drives the checkout screen for one restaurant and CEP: it loads the checkout data, shows
 * address, schedule, payment, coupon and totals, and submits the order. onCreate reads the CEP and
 * restaurant codes from the intent and calls getData, which requests GetOrderEndData.
 * ClientOrderEnd.updateUI then replaces the whole layout with one built from the returned model
 * and wires every listener. The listeners copy each choice into the static orderEndData, and the
 * send button turns it into a SendOrder request, passing card fields through
 * Criptografia.encryptAES when an online method is chosen. ClientValidateCoupon reuses the same
 * rebuild after a successful OrderEndValidateCoupon call, and onResume reloads so an address saved
 * in CadastroEndereco shows up.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

import helpers.ApplicationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import models.GeneralModel;
import models.OrderEndModels;

import repository.OrderEndModelRepository;

public class EnviarPedido extends Activity {
	/**
	 * Collects every choice made on the screen and is the source of the SendOrder payload. It is
	 * static, so all instances of this activity share it, and it is replaced only in onCreate, so
	 * fields set before a reload survive it.
	 */
	private static OrderEndModels.OrderEndData orderEndData;
	/**
	 * Last model passed to ClientOrderEnd.updateUI, read through getOrderEndModel.
	 */
	private static OrderEndModels.OrderEndModel orderEndModel;
	/**
	 * Time slots of the day loaded last. The time spinner listener reads this field when a slot is
	 * picked, so it indexes the list that carregaHorarios installed most recently.
	 */
	private List<String> horarios;
	/**
	 * Date values parallel to the day spinner labels: entry i is the VALUE of the i-th scheduling
	 * day, sent as DATA when position i is picked.
	 */
	private List<String> datas;
	/**
	 * Payment codes in spinner order without the placeholder, so spinner position p maps to entry
	 * p-1.
	 */
	private List<String> codigosPagamento;
	private String cep;
	private short codigoFilial;
	private int codigoGrupo;
	private short codigoRestaurante;
	/**
	 * Non-null only while an online method is selected; the send button uses its presence to
	 * decide whether to validate and attach the card block.
	 */
	private OrderEndModels.OnlinePaymentData paymentData;
	/**
	 * Tick state of the NF Paulista toggle, flipped on each tap and reset to false on every
	 * rebuild.
	 */
	private boolean nfPaulista = false;
	private LinearLayout cpfNFContainer;
	/**
	 * Maps a day label to its time slots, in the order the model lists the days; a repeated label
	 * keeps the slots of its last occurrence.
	 */
	private LinkedHashMap<String, List<String>> diasHorarios;
	/**
	 * Address currently picked. setaDadosEndereco copies it into orderEndData, the send button
	 * checks its number and phone, and chamaCadastroEndereco reads its fields.
	 */
	private OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco enderecoSelecao;
	/**
	 * Addresses in the same order as the address spinner labels, so a spinner position indexes
	 * both.
	 */
	private List<OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> enderecoSelecaoList;	
	/**
	 * Maps each payment code, parsed as int, to whether it is an online method; a code listed in
	 * several groups keeps the flag of the group filled last, ONLINE being filled last.
	 */
	private HashMap<Integer,Boolean> pagamentoOnline;
	
	private RelativeLayout containerTroco;
	private RelativeLayout containerPagtoOnline;
	private EditText txtNomeCartao;
	private EditText txtNumeroCartao;
	private EditText txtMesCartao;
	private EditText txtAnoCartao;
	private EditText txtCodSegCartao;
	private EditText txtAnoNascimentoCartao;
	private EditText txtMesNascimentoCartao;
	private EditText txtDiaNascimentoCartao;
	private EditText txtFoneCartao;
	private EditText txtCPFCartao;
	private Spinner spnFormaPagamento;
	private Spinner spnEntrega;
	private EditText txtCodigoPromo;
	private TextView lblMsgVoucher;
	/**
	 * Label of the chosen payment method; the placeholder value Selecione means none was chosen
	 * and blocks sending.
	 */
	private String descricaoPagamento = "Selecione";
	
	/**
	 * Returns the model this screen loaded last.
	 */
	public static OrderEndModels.OrderEndModel getOrderEndModel(){
		return orderEndModel;
	}
	
	/**
	 * Shows the time spinner filled with the slots of the given day label and makes each pick set
	 * HORA. The label must be a key of diasHorarios, which updateUI fills before the day spinner
	 * that calls this gets its listener.
	 */
	public void carregaHorarios(String dia, final Spinner spnHorarios) {
		spnHorarios.setVisibility(View.VISIBLE);
		//Carrega horarios
		horarios = diasHorarios.get(dia);
		
		ArrayAdapter<String> adapterHorarios = new ArrayAdapter<String>(EnviarPedido.this, android.R.layout.simple_spinner_item, horarios);
		adapterHorarios.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnHorarios.setAdapter(adapterHorarios);
		// The listener reads the horarios field rather than a captured list, so it follows
		// whichever day was loaded last.
		spnHorarios.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// HORA holds the label text of the chosen slot.
				orderEndData.setHORA(horarios.get(position));
				
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	}
		});
		
	}

	/**
	 * Opens CadastroEndereco prefilled from the enderecoSelecao field plus the restaurant CEP and
	 * codes. finaliza is set to true here; inserindo is true when the send button finds the number
	 * or phone blank and false when the edit button is tapped.
	 */
	public void chamaCadastroEndereco(OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco enderecoEntrega, boolean inserindo) {
		//chama tela cadastro
		Intent intent = new Intent(EnviarPedido.this, CadastroEndereco.class);
		intent.putExtra("cep", enderecoSelecao.getCEP());
		intent.putExtra("cep_unico", enderecoSelecao.isCEP_UNICO());
		intent.putExtra("endereco", enderecoSelecao.getENDERECO());
		intent.putExtra("numero", enderecoSelecao.getNUMERO());
		intent.putExtra("complemento", enderecoSelecao.getCOMPLEMENTO());
		intent.putExtra("bairro", enderecoSelecao.getBAIRRO());
		intent.putExtra("cidade", enderecoSelecao.getCIDADE());
		intent.putExtra("uf", enderecoSelecao.getESTADO());
		intent.putExtra("ddd1", enderecoSelecao.getDDD1());
		intent.putExtra("telefone1", enderecoSelecao.getTELEFONE1());
		intent.putExtra("oper", "");
		intent.putExtra("tipo", enderecoSelecao.getTIPO());
		intent.putExtra("cepRestaurante", cep);
		intent.putExtra("CodigoFilial", codigoFilial);
		intent.putExtra("CodigoGrupo", codigoGrupo);
		intent.putExtra("CodigoRestaurante",codigoRestaurante);
		//negar caso chame a tela pra inserir um novo
		if(inserindo){
			// inserindo goes as an explicit boolean extra in both branches.
			intent.putExtra("inserindo", true);
		}else{
			intent.putExtra("inserindo", false);
		}
		intent.putExtra("finaliza", true);
		startActivity(intent);
	}

	
	/**
	 * Copies the address and phone fields of enderecoSelecao into orderEndData. DDD2 is set to
	 * null each time while TELEFONE2 is copied from the address. enderecoSelecao must be set
	 * before this is called.
	 */
	public void setaDadosEndereco(){
		orderEndData.setBAIRRO(enderecoSelecao.getBAIRRO());
		orderEndData.setCEP(enderecoSelecao.getCEP());
		orderEndData.setCIDADE(enderecoSelecao.getCIDADE());
		orderEndData.setCOMPLEMENTO(enderecoSelecao.getCOMPLEMENTO());
		orderEndData.setDDD1(enderecoSelecao.getDDD1());
		orderEndData.setDDD2(null);
		orderEndData.setENDERECO(enderecoSelecao.getENDERECO());
		orderEndData.setESTADO(enderecoSelecao.getESTADO());
		orderEndData.setNUMERO(enderecoSelecao.getNUMERO());
		orderEndData.setTELEFONE1(enderecoSelecao.getTELEFONE1());
		orderEndData.setTELEFONE2(enderecoSelecao.getTELEFONE2());
	}
	
	/**
	 * Repository client whose updateUI rebuilds the screen from a checkout model; getData uses it
	 * for GetOrderEndData and ClientValidateCoupon extends it to reuse the same rebuild.
	 */
	public class ClientOrderEnd extends OrderEndModelRepository.ClientOrderEndRepository
	{
		public ClientOrderEnd(Context context){
			super(context);
		}
		
		@Override
		public void updateUI(final OrderEndModels.OrderEndModel model) {
		
			// setContentView inflates a fresh layout, so the views and listeners of a previous
			// load are dropped and each one below has to be wired again.
			setContentView(R.layout.envio_pedido_layout);
			orderEndModel = model;
			//Tratamento de erro
			
			if(model.isERRO() && !ApplicationHelper.isNullOrWhiteSpace(model.getERROMENSAGEM())){
				Toast.makeText(EnviarPedido.this, model.getERROMENSAGEM(), Toast.LENGTH_LONG).show();
			}
			
			final List<OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> enderecosEntregaSelecao = model.getDADOSENTREGA().getSELECAOEND();
			
			// Picks the address whose CEP equals the one the restaurant was searched with; the
			// loop does not stop at a match, so with several matches the last one is used.
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco endSelecao : enderecosEntregaSelecao){
				if(endSelecao.getCEP().equals(cep)){
					enderecoSelecao = endSelecao;
					setaDadosEndereco();
				}
			}
			
			//Observacoes
			TextView txtObservacoes = (TextView)findViewById(R.id.txtObservacoes);
			// Each edit overwrites OBSERVACOES, so it holds the whole current text of the notes
			// box.
			txtObservacoes.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
				
				@Override
				public void afterTextChanged(Editable e) {
					String observacoes = e.toString();
					orderEndData.setOBSERVACOES(observacoes);
				}
			});
			
			//editar endereco
			ImageButton btnEditar = (ImageButton)findViewById(R.id.btnEditar);
			// Opens the address screen in edit mode for the current address.
			btnEditar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					chamaCadastroEndereco(enderecoSelecao,false);
				}
			});
			
			//NF Paulista
			ImageButton btnNFPaulista = (ImageButton)findViewById(R.id.btnConfirmaNFPaulista);
			// Each tap flips nfPaulista and swaps the check image. When CPF is not mandatory, the
			// CPF box is shown on tick and hidden and emptied on untick; when it is mandatory, the
			// box stays visible and only the image changes.
			btnNFPaulista.setOnClickListener(new View.OnClickListener() {
				
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					nfPaulista = !nfPaulista;
					
					if(cpfNFContainer!=null){
						if(nfPaulista){							
							((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.checkbtnbg_checked));
							if(!model.isCPFOBRIGATORIO()){
								cpfNFContainer.setVisibility(View.VISIBLE);
							}						
							
							TextView txtCPF = (TextView)findViewById(R.id.txtCFPNotaFiscal);
							// From the tick on, typing in the CPF box writes it to orderEndData as
							// it changes.
							txtCPF.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable s) {
									String cpf = s.toString();
									orderEndData.setCPF(cpf);
								}
							});
						} 
						else{
							((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.checkbtnbg));
							// Emptying the box fires the CPF watcher added on the earlier tick, so
							// CPF in orderEndData becomes an empty string instead of keeping the
							// old number.
							if(!model.isCPFOBRIGATORIO()){
								cpfNFContainer.setVisibility(View.GONE);
								((TextView)findViewById(R.id.txtCFPNotaFiscal)).setText("");
							}
							
						}
					}
				}
			});
			
			//Enviar Pedido
			ImageButton btnEnviarPedido = (ImageButton)findViewById(R.id.btnEnviarPedido);
			btnEnviarPedido.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// A blank number, area code or phone sends the user to CadastroEndereco in
					// insert mode instead of sending; the order goes out only when all three are
					// filled.
					if(ApplicationHelper.isNullOrWhiteSpace(enderecoSelecao.getNUMERO()) || ApplicationHelper.isNullOrWhiteSpace(enderecoSelecao.getDDD1())
							|| ApplicationHelper.isNullOrWhiteSpace(enderecoSelecao.getTELEFONE1()))
					{
						chamaCadastroEndereco(enderecoSelecao, true);
					}
					else{
						// The placeholder label means no method was chosen: the spinner gets its
						// error background and nothing is sent. A valid choice restores the normal
						// background first.
						if(!descricaoPagamento.equals("Selecione")){
							spnFormaPagamento.setBackgroundDrawable(getResources().getDrawable(R.drawable.paymentform));
							
							// The send client receives the loaded model together with the request
							// parameters built below.
							ClientSendOrder client = new ClientSendOrder(EnviarPedido.this,model);
							
							// Restaurant identity goes in its own nested parameter, using the
							// values read from the intent in onCreate.
							GeneralModel.RequestParam restaurantData = new GeneralModel.RequestParam("restaurantData");
							restaurantData.add(new GeneralModel.RequestParam("CEP", cep));
							restaurantData.add(new GeneralModel.RequestParam("CodigoFilial",codigoFilial));
							restaurantData.add(new GeneralModel.RequestParam("CodigoGrupo",codigoGrupo));
							restaurantData.add(new GeneralModel.RequestParam("CodigoRestaurante",codigoRestaurante));
							
							client.addParam(restaurantData,true);
							
							// Order fields are read from orderEndData as the listeners left it at
							// the moment of the tap.
							GeneralModel.RequestParam _orderEndData = new GeneralModel.RequestParam("orderEndData");
							
							_orderEndData.add(new GeneralModel.RequestParam("BAIRRO",orderEndData.getBAIRRO()));
							_orderEndData.add(new GeneralModel.RequestParam("CEP",orderEndData.getCEP()));
							_orderEndData.add(new GeneralModel.RequestParam("CIDADE", orderEndData.getCIDADE()));
							_orderEndData.add(new GeneralModel.RequestParam("COMPLEMENTO", orderEndData.getCOMPLEMENTO()));
							_orderEndData.add(new GeneralModel.RequestParam("CPF", orderEndData.getCPF()));
							_orderEndData.add(new GeneralModel.RequestParam("CUPOM", orderEndData.getCUPOM()));
							_orderEndData.add(new GeneralModel.RequestParam("DATA", orderEndData.getDATA()));
							_orderEndData.add(new GeneralModel.RequestParam("DDD1", orderEndData.getDDD1()));
							_orderEndData.add(new GeneralModel.RequestParam("DDD2", orderEndData.getDDD2()));
							_orderEndData.add(new GeneralModel.RequestParam("ENDERECO", orderEndData.getENDERECO()));
							_orderEndData.add(new GeneralModel.RequestParam("ESTADO", orderEndData.getESTADO()));
							_orderEndData.add(new GeneralModel.RequestParam("HORA", orderEndData.getHORA()));
							_orderEndData.add(new GeneralModel.RequestParam("MEIOPAGAMENTO", orderEndData.getMEIOPAGAMENTO()));
							_orderEndData.add(new GeneralModel.RequestParam("NUMERO", orderEndData.getNUMERO()));
							_orderEndData.add(new GeneralModel.RequestParam("OBSERVACOES", orderEndData.getOBSERVACOES()));
							
							// Online payment: validation runs first and returns without sending
							// when any card field is blank, leaving the red backgrounds as
							// feedback. Each card value is then passed through
							// Criptografia.encryptAES one at a time; when a call throws, the
							// message is logged and that value stays null.
							if(paymentData!=null){
								if(!validaCamposPagtoOnline(paymentData)) return;
								String plainTextAES = paymentData.getCardExpiration();
								String encrypted=null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String validade = encrypted;
								
								plainTextAES = paymentData.getCardNumber();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String numero = encrypted;
								
								plainTextAES = paymentData.getCardSecurityKey();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String codigoSeg = encrypted;
								
								plainTextAES = paymentData.getOwnerName();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String nome = encrypted;
								
								plainTextAES = paymentData.getCardOwnerBirthYear();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String anoNascimento = encrypted;
								
								plainTextAES = paymentData.getCardOwnerBirthMonth();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String mesNascimento = encrypted;
								
								plainTextAES = paymentData.getCardOwnerBirthDay();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String diaNascimento = encrypted;
								
								plainTextAES = paymentData.getCardOwnerCPF();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String cpf = encrypted;
								
								plainTextAES = paymentData.getCardOwnerPhone();
								encrypted = null;
								try {
									encrypted = Criptografia.encryptAES(plainTextAES);
								} catch (Exception e1) {
									Log.d("Encrypt Exception", e1.getMessage());
								}
								String fone = encrypted;
								
								// The encrypted values go into a nested PaymentData parameter; for
								// a method that is not online, PaymentData is added with a null
								// value instead.
								GeneralModel.RequestParam paymentRequestParam = new GeneralModel.RequestParam("PaymentData");
								paymentRequestParam.addParam("CardExpiration", validade);
								paymentRequestParam.addParam("CardNumber",numero);
								paymentRequestParam.addParam("CardOwnerBirthDay", diaNascimento);
								paymentRequestParam.addParam("CardOwnerBirthMonth", mesNascimento);
								paymentRequestParam.addParam("CardOwnerBirthYear", anoNascimento);
								paymentRequestParam.addParam("CardOwnerCPF", cpf);
								paymentRequestParam.addParam("CardOwnerPhone", fone);
								paymentRequestParam.addParam("CardSecurityKey", codigoSeg);
								paymentRequestParam.addParam("OwnerName", nome);
							
								_orderEndData.add(paymentRequestParam);
							}else{
								_orderEndData.addParam("PaymentData",null);
							}
							// VALORPAGO is the change amount typed for cash with dots turned into
							// commas; after switching away from cash it is empty, and after a
							// reload it is null.
							_orderEndData.addParam("TELEFONE1", orderEndData.getTELEFONE1());
							_orderEndData.addParam("TELEFONE2", orderEndData.getTELEFONE2());
							_orderEndData.addParam("VALORPAGO", orderEndData.getVALORPAGO());
							
							client.addParam(_orderEndData,true);
							
							// The device name is added as a separate top-level parameter, beside
							// restaurantData and orderEndData.
							LinkedHashMap<String, Object> deviceName = new LinkedHashMap<String, Object>();
							deviceName.put("deviceName", "android_1815");
							client.addParam(deviceName,false);
							
							client.setMethodName("SendOrder");
							
							client.execute();
						}else{
							spnFormaPagamento.setBackgroundDrawable(getResources().getDrawable(R.drawable.paymentform_error));
						}
					}
				}
			});
			
			//Aplicar Codigo Promocional
			final String vlrSubTotal = model.getVLSUBTOTAL();
			ImageButton btnAplicarPromo = (ImageButton)findViewById(R.id.btnAplicarCodigoPromo);
			txtCodigoPromo = (EditText)findViewById(R.id.txtCodigoPromocional);
			// A blank code only shows a dialog. Otherwise OrderEndValidateCoupon is called with
			// the restaurant data, the code and the raw subtotal string from the model rather than
			// the formatted R$ text, and the answer goes to ClientValidateCoupon.updateUI.
			btnAplicarPromo.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					final String codigo = txtCodigoPromo.getText().toString();
					if(ApplicationHelper.isNullOrWhiteSpace(codigo)){
						AlertDialog alerta;
						alerta = new AlertDialog.Builder(EnviarPedido.this)
							.setTitle("Atenção\nPreencha o cupom para validação")
							.setPositiveButton("OK", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface arg0, int arg1) {}
						}).create();
						
						alerta.show();
					}
					else{
						ClientValidateCoupon client = new ClientValidateCoupon(EnviarPedido.this);
						GeneralModel.RequestParam restaurantData = new GeneralModel.RequestParam("restaurantData");
						restaurantData.addParam("CEP", cep);
						restaurantData.addParam("CodigoFilial", codigoFilial);
						restaurantData.addParam("CodigoGrupo", codigoGrupo);
						restaurantData.addParam("CodigoRestaurante", codigoRestaurante);
						client.addParam(restaurantData, true);
						LinkedHashMap<String,Object> voucher = new LinkedHashMap<String, Object>();
						voucher.put("voucher", codigo);
						client.addParam(voucher, false);
						LinkedHashMap<String,Object> subTotal = new LinkedHashMap<String, Object>();
						subTotal.put("orderSubtotal", vlrSubTotal);
						client.addParam(subTotal, false);
						client.setMethodName("OrderEndValidateCoupon");
						client.execute();
					}
					
				}
			});
			
			// A model carrying a voucher literal shows that message in gray and puts the applied
			// code back in the coupon box, since the rebuilt layout starts with it empty.
			OrderEndModels.FinalizaPedidoRestauranteModelVoucher modelVoucher = model.getVOUCHER();
			if(modelVoucher!=null){
				String mensagem = modelVoucher.getLITERAL();
				if(mensagem!=null){
					lblMsgVoucher = (TextView) findViewById(R.id.lblMsgVoucher);
					lblMsgVoucher.setTextColor(Color.rgb(100, 100, 100));
					lblMsgVoucher.setText(mensagem);
					txtCodigoPromo.setText(modelVoucher.getVOUCHER());
				}
			}
			
			//Voltar passo-a-passo buscar restaurante
			ImageButton btnVolta = (ImageButton)findViewById(R.id.btnVoltaBusca);
			// Going back only finishes this activity, returning to the screen below it in the back
			// stack.
			btnVolta.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
			
			//Carregar Imagem do restaurante
			ImageView imgRestaurante = (ImageView) findViewById(R.id.imgRestaurante); 
			// The restaurant image URL comes from ApplicationHelper, not from the model.
			ImageLoader imageLoader = new ImageLoader(EnviarPedido.this);
			String urlImagem = ApplicationHelper.getUrlImagemRestaurante(EnviarPedido.this);
			
			imageLoader.DisplayImage(urlImagem, imgRestaurante);

			//Carregar nome do restaurante
			TextView tvNomeRestaurante = (TextView)findViewById(R.id.lblNomeRestaurante);
			String nomeRestaurante = model.getNOMERESTAURANTE();
			tvNomeRestaurante.setText(nomeRestaurante);
			
			//Carregar endereço do restaurante
			TextView tvEnderecoRestaurante = (TextView)findViewById(R.id.lblEnderecoRestaurante);
			String enderecoRestaurante = model.getENDERECORESTAURANTE();
			tvEnderecoRestaurante.setText(enderecoRestaurante);
			
			//Carregar resumo do pedido
			TableLayout tableItens = (TableLayout)findViewById(R.id.tableResumoItemsPedido);
			// One row is inflated per item with name, R$ plus the item value as the model gives
			// it, and Qtde: plus the quantity, e.g. R$12.50 and Qtde: 2.
			for(OrderEndModels.FinalizaPedidoRestauranteModelPrato item : model.getITENS()){
				
				TableRow linhaItem = (TableRow)View.inflate(EnviarPedido.this, R.layout.linha_itens_envio_pedido_layout,null);
				
				TextView tvNomeItem = (TextView)linhaItem.findViewById(R.id.lblDescricaoItemEnvioPedido);
				String nomeItem = item.getNOMEPRATO();
				tvNomeItem.setText(nomeItem);
				
				TextView tvValorItem = (TextView)linhaItem.findViewById(R.id.lblValorItemEnvioPedido);
				String valorItem = "R$"+item.getVALORPRATO();
				tvValorItem.setText(valorItem);
				
				TextView tvQtdeItem = (TextView)linhaItem.findViewById(R.id.lblQtdeItemEnvioPedido);
				String qtdeItem = "Qtde: "+item.getQTDEPRATO();
				tvQtdeItem.setText(qtdeItem);
				
				tableItens.addView(linhaItem);				
			}
			
			TextView tvPedidoMinimo = (TextView)findViewById(R.id.lblPedidoMinimoResumo);
			String pedidoMinimo = String.valueOf(model.getPEDMINIMO());			
			// Formatting example: 12.5 gives R$12.50 under a dot-decimal locale, and the replace
			// turns it into R$12,50.
			pedidoMinimo = String.format("R$%.2f",Float.parseFloat(pedidoMinimo)).replace(".", ",");
			tvPedidoMinimo.setText(pedidoMinimo);
			
			TextView tvSubTotal = (TextView)findViewById(R.id.lblSubTotalResumo);
			String subTotal = model.getVLSUBTOTAL();
			// A subtotal that is not a number shows R$0,00 instead of stopping the rebuild.
			try {
				subTotal = String.format("R$%.2f", Float.parseFloat(subTotal)).replace(".", ",");
			} catch (NumberFormatException e) {
				subTotal = "R$0,00";
			}
			tvSubTotal.setText(subTotal);
			
			TextView tvTaxaEntrega = (TextView)findViewById(R.id.lblTaxaEntregaResumo);
			String taxaEntrega = model.getVLTAXA();
			// The fee, discount and total catch any Exception, so a null value also falls back to
			// R$0,00.
			try {
				taxaEntrega = String.format("R$%.2f", Float.parseFloat(taxaEntrega)).replace(".", ",");
			} catch (Exception e) {
				taxaEntrega="R$0,00";
			}
			tvTaxaEntrega.setText(taxaEntrega);
			
			TextView tvDesconto = (TextView)findViewById(R.id.lblDescontoResumo);
			String desconto = model.getVLDESCONTO();
			try {
				desconto = String.format("R$%.2f", Float.parseFloat(desconto)).replace(".", ",");
			} catch (Exception e) {
				desconto = "R$0,00";
			}
			tvDesconto.setText(desconto);
			
			TextView tvTotal = (TextView)findViewById(R.id.lblTotalResumo);
			String total = model.getVLTOTAL();
			try {
				total = String.format("R$%.2f", Float.parseFloat(total)).replace(".", ",");
			} catch (Exception e) {
				total = "R$0,00";
			}
			tvTotal.setText(total);
			
			//Endereco de entrega
			spnEntrega = (Spinner)findViewById(R.id.spnEntrega);
			// Labels are built as street, number, city, CEP, e.g. Rua A, 10, Cidade, 01000-000,
			// and appended in step with enderecoSelecaoList.
			final List<String> enderecosEntrega = new ArrayList<String>();
			enderecoSelecaoList = new ArrayList<OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco>();
			
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco endereco : model.getDADOSENTREGA().getSELECAOEND()){
				String enderecoCompleto = endereco.getENDERECO()+", "+endereco.getNUMERO()+", "+endereco.getCIDADE()+", "+endereco.getCEP();
				enderecosEntrega.add(enderecoCompleto);
				enderecoSelecaoList.add(endereco);
			}
			
			ArrayAdapter<String> adapterEndereco = new ArrayAdapter<String>(
					EnviarPedido.this, R.layout.custom_spinner_text_layout,
					enderecosEntrega);
			
			adapterEndereco
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnEntrega.setAdapter(adapterEndereco);
			int posicaoEndereco = 0;
			//encontra a posicao do endereco que combina com o cep selecionado
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco endereco : enderecosEntregaSelecao){
				if(endereco.getCEP().equals(cep)){
					spnEntrega.setSelection(posicaoEndereco);
					break;
				}
				posicaoEndereco++;
			}
			// Spinner reports its initial selection to this listener after layout, so
			// enderecoSelecao and orderEndData are set from the preselected entry even without a
			// tap.
			spnEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					enderecoSelecao = enderecoSelecaoList.get(position);
					setaDadosEndereco();
				}	
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
			
			//Dados de agendamento
			diasHorarios = new LinkedHashMap<String, List<String>>();
			// The map is filled before the day spinner gets its adapter, since its listener calls
			// carregaHorarios, which reads diasHorarios.
			for(GeneralModel.HorarioAgendamento dia : model.getAGENDAMENTO().getAGENDAMENTO()){
				diasHorarios.put(dia.getDIA(),dia.getHORARIOS());
			}
			Spinner spnDiasAgendamento = (Spinner)findViewById(R.id.spnDiaAgendamento);
			final List<String> diasAgendamento = new ArrayList<String>();
			datas = new ArrayList<String>();
			// A second pass fills labels and dates in model order, so position i of the day
			// spinner gives datas.get(i).
			for(GeneralModel.HorarioAgendamento dia : model.getAGENDAMENTO().getAGENDAMENTO()){
				String _dia = dia.getDIA();
				String data = dia.getVALUE();
				diasAgendamento.add(_dia);
				datas.add(data);
			}
			ArrayAdapter<String> adapterDias = new ArrayAdapter<String>(EnviarPedido.this, android.R.layout.simple_spinner_item, diasAgendamento);
			adapterDias.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnDiasAgendamento.setAdapter(adapterDias);
			final Spinner spnHorasAgendamento = (Spinner)findViewById(R.id.spnHoraAgendamento);
			// Uses the text of the chosen row as the day key and its position for the date.
			// Example: days Seg and Ter with values d0 and d1; picking position 1 loads the slots
			// of Ter and sets DATA to d1.
			spnDiasAgendamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	
				@Override
				public void onItemSelected(AdapterView<?> parentView,
						View selectedItemView, int position, long id) {
					
					String dia = ((TextView)selectedItemView).getText().toString();
					
					carregaHorarios(dia, spnHorasAgendamento);
					orderEndData.setDATA(datas.get(position));
				}
	
				@Override
				public void onNothingSelected(AdapterView<?> parentView) {	}
			});
			
			//Formas de pagamento
			spnFormaPagamento = (Spinner)findViewById(R.id.spnFormaPagamento);
			// Labels start with the placeholder, then card, other and online methods in that
			// order; codigosPagamento follows the same order without the placeholder.
			final List<String> formasPagamento = new ArrayList<String>();
			codigosPagamento = new ArrayList<String>();
			formasPagamento.add("Selecione");
			// The rebuilt spinner starts on the placeholder, so a method, card or change amount
			// chosen on an earlier load is dropped with it.
			descricaoPagamento = "Selecione";
			paymentData = null;
			orderEndData.setMEIOPAGAMENTO(null);
			orderEndData.setVALORPAGO(null);
			pagamentoOnline = new HashMap<Integer, Boolean>();
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData cartao : model.getDADOSPAGTO().getCARTAO()){
				String c = cartao.getDESCRICAOPAGTO();
				codigosPagamento.add(cartao.getCODIGOPAGTO());
				// Codes are parsed as int for the online map; a non-numeric code throws
				// NumberFormatException here.
				pagamentoOnline.put(Integer.parseInt(cartao.getCODIGOPAGTO()),false);
				formasPagamento.add(c);
			}
			
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData pagto : model.getDADOSPAGTO().getPAGTOS()){
				String p = pagto.getDESCRICAOPAGTO();
				codigosPagamento.add(pagto.getCODIGOPAGTO());
				pagamentoOnline.put(Integer.parseInt(pagto.getCODIGOPAGTO()),false);
				formasPagamento.add(p);
			}
			
			for(OrderEndModels.FinalizaPedidoRestauranteModelDadosPagamentoData online : model.getDADOSPAGTO().getONLINE()){
				String o = online.getDESCRICAOPAGTO();
				codigosPagamento.add(online.getCODIGOPAGTO());
				pagamentoOnline.put(Integer.parseInt(online.getCODIGOPAGTO()),true);
				formasPagamento.add(o);
			}
			
			// Centers the label shown in the closed spinner.
			ArrayAdapter<String> adapterPagtos = new ArrayAdapter<String>(EnviarPedido.this, R.layout.custom_spinner_text_layout, formasPagamento){
				
				public View getView(int position, View convertView, ViewGroup parent) {
		            View v = super.getView(position, convertView, parent);
		            ((TextView) v).setGravity(Gravity.CENTER);
		            return v;
		        }

		        // In the dropdown, position 0 is replaced by a hidden zero-height view, so the
		        // placeholder shows as the initial label but cannot be picked again from the list.
		        public View getDropDownView(int position, View convertView,ViewGroup parent) {
		        	final View v;
		            if (position == 0) {
		                TextView tv = new TextView(getContext());
		                tv.setHeight(0);
		                tv.setVisibility(View.GONE);
		                v = tv;
		            }
		            else {
		                // Pass convertView as null to prevent reuse of special case views
		                v = super.getDropDownView(position, null, parent);
		            }
		            // Hide scroll bar, this does not prevent scrolling
		            parent.setVerticalScrollBarEnabled(false);
		            return v;
		        }
			};
			
			adapterPagtos
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnFormaPagamento.setAdapter(adapterPagtos);
			spnFormaPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					// Position 0 is the placeholder and is ignored. Example: labels Selecione,
					// Visa, Dinheiro and codes 3, 7: position 2 sets MEIOPAGAMENTO to 7 and
					// descricaoPagamento to Dinheiro.
					if(position>0){
						String codPagto = codigosPagamento.get(position-1);
				    	orderEndData.setMEIOPAGAMENTO(codPagto);
						
				    	descricaoPagamento = formasPagamento.get(position);
						
						// Every code in codigosPagamento was also put in pagamentoOnline above, so
						// the lookup finds an entry for any position that can be picked.
						boolean isOnline = pagamentoOnline.get(Integer.parseInt(codPagto));
						
						// Clearing paymentData makes the send path skip card validation and send
						// PaymentData as null.
						if(!isOnline){
							paymentData = null;
							if(containerPagtoOnline!=null)
								containerPagtoOnline.setVisibility(View.GONE);
						}else{
							// The change box belongs to cash, so it is hidden when an online
							// method is picked.
							if(containerTroco!=null){
								containerTroco.setVisibility(View.GONE);
							}
							// A new card form is inflated each time an online method is chosen and
							// replaces the one shown before, and its fields replace the ones held in
							// the txt*Cartao members, so validation checks the form shown.
							RelativeLayout pagtoOnlineLayout = (RelativeLayout) View.inflate(EnviarPedido.this, R.layout.pagto_online_layout, null);
							containerPagtoOnline = (RelativeLayout) findViewById(R.id.containerPagtoOnline);
							containerPagtoOnline.setVisibility(View.VISIBLE);
							
							// A new OnlinePaymentData starts empty, so values typed for a previous
							// online choice are not carried over; the watchers below fill it as
							// the user types.
							paymentData = new OrderEndModels.OnlinePaymentData();
							
							txtNomeCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtNomePagtoOnline);
							txtNumeroCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtNumeroPagtoOnline);
							txtCodSegCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtCodSegurancaPagtoOnline);
							txtMesCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtMesPagtoOnline);
							txtAnoCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtAnoPagtoOnline);
							txtDiaNascimentoCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtDiaNascimento);
							txtMesNascimentoCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtMesNascimento);
							txtAnoNascimentoCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtAnoNascimento);
							txtFoneCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtTelefoneCobranca);
							txtCPFCartao = (EditText)pagtoOnlineLayout.findViewById(R.id.txtCPF);
							
							txtNomeCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String nome = e.toString();
									paymentData.setOwnerName(nome);
								}
							});
							
							txtNumeroCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String numero = e.toString();
									paymentData.setCardNumber(numero);
								}
							});
							
							txtCodSegCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String codseg = e.toString();
									paymentData.setCardSecurityKey(codseg);
								}
							});
							
							// Expiration is stored as month/year, e.g. 07 and 29 give 07/29, and
							// only when both are non-blank; clearing one later keeps the last
							// pair, which is why validation checks the month and year views
							// directly.
							txtMesCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String mes = e.toString();
									String ano = txtAnoCartao.getText().toString();
									if(!ApplicationHelper.isNullOrWhiteSpace(mes) && !ApplicationHelper.isNullOrWhiteSpace(ano))
										paymentData.setCardExpiration(mes+"/"+ano);
								}
							});
							
							txtAnoCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String ano = e.toString();
									String mes = txtMesCartao.getText().toString();
									if(!ApplicationHelper.isNullOrWhiteSpace(mes) && !ApplicationHelper.isNullOrWhiteSpace(ano))
										paymentData.setCardExpiration(mes+"/"+ano);
								}
							});
							
							txtDiaNascimentoCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String diaNascimento = e.toString();
									paymentData.setCardOwnerBirthDay(diaNascimento);
								}
							});
							
							txtMesNascimentoCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String mesNascimento = e.toString();
									paymentData.setCardOwnerBirthMonth(mesNascimento);
								}
							});
							
							txtAnoNascimentoCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String anoNascimento = e.toString();
									paymentData.setCardOwnerBirthYear(anoNascimento);
								}
							});
							
							txtFoneCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String fone = e.toString();
									paymentData.setCardOwnerPhone(fone);
								}
							});
							
							txtCPFCartao.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
								
								@Override
								public void afterTextChanged(Editable e) {
									String cpf = e.toString();
									paymentData.setCardOwnerCPF(cpf);
								}
							});
							
							// Clearing the container before adding keeps only the newest card form
							// on screen.
							containerPagtoOnline.removeAllViews();
							containerPagtoOnline.addView(pagtoOnlineLayout);
						}
						//Se selecionar pagamento em dinheiro mostra troco
						if(descricaoPagamento.trim().toLowerCase().equals("dinheiro")){
							containerTroco = (RelativeLayout) findViewById(R.id.containerTroco);
							containerTroco.setVisibility(View.VISIBLE);
								
							EditText txtTroco = (EditText)findViewById(R.id.txtTroco);
							txtTroco.addTextChangedListener(new TextWatcher() {
								
								@Override
								public void onTextChanged(CharSequence s, int start, int before,int count) {}
								
								@Override
								public void beforeTextChanged(CharSequence s, int start,int count, int after) {	}
								
								@Override
								public void afterTextChanged(Editable e)
								{
									String valorTroco = e.toString();
									// A dot is turned into a comma, e.g. 50.00 is stored as 50,00.
									valorTroco = valorTroco.replace(".", ",");
									orderEndData.setVALORPAGO(valorTroco);
								}
							});
						}
						// Only cash takes change: any other method hides the change box and clears
						// the amount typed, so VALORPAGO is not sent with it.
						else if(containerTroco!=null){
							containerTroco.setVisibility(View.GONE);
							((EditText)findViewById(R.id.txtTroco)).setText("");
						}
					}
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
			
			//CPF Nota Fiscal	
			cpfNFContainer = (LinearLayout) findViewById(R.id.cpfNFContainer);
			// The rebuilt toggle starts unticked and the CPF field empty, so an earlier tick and CPF
			// are dropped with them.
			nfPaulista = false;
			orderEndData.setCPF(null);
			
			// When CPF is not mandatory, the box starts hidden and appears through the NF Paulista
			// toggle; when it is mandatory, the box stays visible and this watcher keeps CPF in
			// step with it from the start.
			if(!model.isCPFOBRIGATORIO()){
				cpfNFContainer.setVisibility(View.GONE);
			}else{
				
				TextView txtCPF = (TextView)findViewById(R.id.txtCFPNotaFiscal);
				txtCPF.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before,int count) {}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
					
					@Override
					public void afterTextChanged(Editable s) {
						String cpf = s.toString();
						orderEndData.setCPF(cpf);
					}
				});
			}			

		}
	}
	
	/**
	 * Handles the coupon answer: on error a dialog shows the server message and the screen is left
	 * as it is; on success the whole screen is rebuilt from the returned model.
	 */
	public class ClientValidateCoupon extends ClientOrderEnd
	{
		public ClientValidateCoupon(Context context) {
			super(context);
		}

		@Override
		public void updateUI(OrderEndModels.OrderEndModel model) {
			boolean erro = model.isERRO();
			if(erro){
				AlertDialog alerta;
				alerta = new AlertDialog.Builder(EnviarPedido.this)
					.setMessage("Atenção\n"+model.getERROMENSAGEM())
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface arg0, int arg1) {}
					}).create();
				
				alerta.show();
			}
			else{
				// CUPOM is set after the rebuild; super.updateUI clears payment method, change and
				// CPF but not CUPOM, and this returned voucher code is what SendOrder later
				// carries.
				super.updateUI(model);
				orderEndData.setCUPOM(model.getVOUCHER().getVOUCHER());
			}					
		}
		
	}
		
	/**
	 * Checks every card field without stopping at the first blank, so each blank one gets the
	 * error background and each filled one gets the normal one back; returns false if any was
	 * blank. Month and year are read from their views, the rest from paymentData as the watchers
	 * filled it. The txt*Cartao fields must be set, which happens when an online method is picked.
	 */
	public boolean validaCamposPagtoOnline(OrderEndModels.OnlinePaymentData paymentData){
		boolean validou = true;
		
		if(ApplicationHelper.isNullOrWhiteSpace(txtMesCartao.getText().toString())){
			txtMesCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou = false;
		}
		else{
			txtMesCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(txtAnoCartao.getText().toString()))
		{
			txtAnoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}
		else
		{
			txtAnoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardNumber())){
			txtNumeroCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtNumeroCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardOwnerBirthDay())){
			txtDiaNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtDiaNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardOwnerBirthMonth())){
			txtMesNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtMesNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardOwnerBirthYear())){
			txtAnoNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtAnoNascimentoCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardOwnerCPF())){
			txtCPFCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtCPFCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardOwnerPhone())){
			txtFoneCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtFoneCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getCardSecurityKey())){
			txtCodSegCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtCodSegCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		
		if(ApplicationHelper.isNullOrWhiteSpace(paymentData.getOwnerName())){
			txtNomeCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_error_background));
			validou=false;
		}else{
			txtNomeCartao.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_gray_edittext_background));
		}
		return validou;
	}

	/**
	 * Requests GetOrderEndData for the CEP and restaurant codes read in onCreate;
	 * ClientOrderEnd.updateUI receives the result and rebuilds the screen.
	 */
	public void getData(){
		ClientOrderEnd client = new ClientOrderEnd(this);
		
		GeneralModel.RequestParam _orderEndModel = new GeneralModel.RequestParam("orderEndModel");
		_orderEndModel.addParam("CEP", cep);
		_orderEndModel.addParam("CodigoFilial", codigoFilial);
		_orderEndModel.addParam("CodigoGrupo", codigoGrupo);
		_orderEndModel.addParam("CodigoRestaurante", codigoRestaurante);
		
		client.setMethodName("GetOrderEndData");
		client.addParam(_orderEndModel, true);
		client.execute(); 
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Sends an app-view hit to Google Analytics on each start, under the screen name set in
		// onCreate.
		RWebApp.getGaTracker().send(MapBuilder.createAppView().build());
		// Flurry session opened here is closed in onStop, pairing the two lifecycle calls.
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
		// Reloading on resume rebuilds the whole screen through updateUI, so an address saved in
		// CadastroEndereco shows up here, but choices kept only in views, such as the typed
		// coupon, are lost; the payment method, change and NF Paulista CPF are cleared with their
		// views, while orderEndData keeps its other fields.
		getData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the screen name that later app-view hits from onStart carry.
		RWebApp.getGaTracker().set("&cd", "EnviarPedido - 1815");
		
		// A new orderEndData for each onCreate; since it is static, a second instance replaces the
		// object an earlier one was filling.
		orderEndData = new OrderEndModels.OrderEndData();
		
		Intent intent = getIntent();
		Bundle args = intent.getExtras();
	
		// cep, codigoFilial, codigoGrupo and codigoRestaurante must come in the intent extras;
		// they are kept for every request this screen sends and passed on to CadastroEndereco.
		cep = args.getString("cep");
		codigoFilial = args.getShort("codigoFilial");
		codigoGrupo = args.getInt("codigoGrupo");
		codigoRestaurante = args.getShort("codigoRestaurante");
		getData();
	}
}
