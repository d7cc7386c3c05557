package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import helpers.ApplicationHelper;

import java.util.Map;

import models.GeneralModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import repository.ErrorRepository;

public class EnviarPedidoTest extends AppTestBase {

	/** Savassi: the test user's favourite address, served by Cantina Bella 101/1 (fee 5,00). */
	static final String CEP = "30130010";

	/** No service call is still waiting for its answer (each shows a ProgressDialog until then). */
	static boolean respondido() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog && d.isShowing())
				return false;
		return true;
	}

	static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	/**
	 * The test user logs in on the LogIn screen, then Espaguete à bolonhesa (32,90) goes into the
	 * basket as the dish list's add button sends it, and EnviarPedido opens as ResumoPedido's
	 * "Finalizar" opens it for this CEP.
	 */
	static ActivityController<EnviarPedido> abreCheckout(String cep) throws Exception {
		LogIn login = Robolectric.buildActivity(LogIn.class, new Intent().putExtra("direciona", "home")).setup().get();
		((EditText) login.findViewById(R.id.txtEmailLogin)).setText("teste@example.com");
		((EditText) login.findViewById(R.id.txtSenhaLogin)).setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		waitUntil("LogIn", () -> ApplicationHelper.getLogado(login));
		shadowOf(login).getNextStartedActivity();

		final boolean[] adicionado = {false};
		ErrorRepository.ClientAddMenuItem client = new ErrorRepository.ClientAddMenuItem(login) {
			@Override
			public void updateUI(GeneralModel.ErrorModel model, String resposta) {
				adicionado[0] = !model.isERRO();
			}
		};
		GeneralModel.RequestParam addMenuItemModel = new GeneralModel.RequestParam("addMenuItemModel");
		GeneralModel.RequestParam dadosForm = new GeneralModel.RequestParam("DadosForm");
		dadosForm.add(new GeneralModel.RequestParam("Quantidade", 1));
		GeneralModel.RequestParam dadosUrl = new GeneralModel.RequestParam("DadosUrl");
		dadosUrl.add(new GeneralModel.RequestParam("CodigoPrato", 1001));
		GeneralModel.RequestParam dadosCardapio = new GeneralModel.RequestParam("DadosCardapio");
		dadosCardapio.add(new GeneralModel.RequestParam("CEP", cep));
		dadosCardapio.add(new GeneralModel.RequestParam("CodigoFilial", (short) 1));
		dadosCardapio.add(new GeneralModel.RequestParam("CodigoGrupo", 1));
		dadosCardapio.add(new GeneralModel.RequestParam("CodigoRestaurante", (short) 101));
		dadosUrl.add(dadosCardapio);
		addMenuItemModel.add(dadosForm);
		addMenuItemModel.add(dadosUrl);
		client.setMethodName("AddMenuItem");
		client.addParam(addMenuItemModel, true);
		client.execute();
		waitUntil("AddMenuItem", () -> adicionado[0]);

		// RestaurantCardapio keeps the restaurant's image for the screens after it.
		ApplicationHelper.saveUrlImagemRestaurante(service.uri() + "/img/cantina.png", login);
		Intent intent = new Intent(login, EnviarPedido.class);
		intent.putExtra("cep", cep);
		intent.putExtra("codigoFilial", (short) 1);
		intent.putExtra("codigoGrupo", 1);
		intent.putExtra("codigoRestaurante", (short) 101);
		ActivityController<EnviarPedido> tela = Robolectric.buildActivity(EnviarPedido.class, intent).setup();
		waitUntil("GetOrderEndData", EnviarPedidoTest::respondido);
		return tela;
	}

	/** Service calls made so far: ServiceClient shows a new ProgressDialog for each. */
	static int chamadas() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog)
				n++;
		return n;
	}

	static int fundo(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Picks this entry of a spinner as a tap in its list does, and lets its listener run (once:
	 * Robolectric's setSelection(int) would also call the listener itself).
	 */
	static void escolhe(Activity tela, int spinner, String item) throws Exception {
		Spinner s = tela.findViewById(spinner);
		for (int i = 0; i < s.getCount(); i++)
			if (item.equals(s.getItemAtPosition(i)))
				s.setSelection(i, false);
		waitUntil(item, () -> item.equals(s.getSelectedItem()));
	}

	@Test
	public void checkoutShowsOrderAndSendOrderOpensConfirmation() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		TableRow linha = (TableRow) ((TableLayout) tela.findViewById(R.id.tableResumoItemsPedido)).getChildAt(0);
		assertEquals("Espaguete à bolonhesa", ((TextView) linha.findViewById(R.id.lblDescricaoItemEnvioPedido)).getText().toString());
		assertEquals("Qtde: 1", ((TextView) linha.findViewById(R.id.lblQtdeItemEnvioPedido)).getText().toString());
		assertEquals("R$32,90", ((TextView) linha.findViewById(R.id.lblValorItemEnvioPedido)).getText().toString());
		assertEquals("R$32,90", texto(tela, R.id.lblSubTotalResumo));
		assertEquals("R$5,00", texto(tela, R.id.lblTaxaEntregaResumo));
		assertEquals("R$0,00", texto(tela, R.id.lblDescontoResumo));
		assertEquals("R$37,90", texto(tela, R.id.lblTotalResumo));
		assertEquals("Cantina Bella", texto(tela, R.id.lblNomeRestaurante));
		String url = service.uri() + "/img/cantina.png";
		waitUntil("imagem", () -> ((ImageView) tela.findViewById(R.id.imgRestaurante)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) tela.findViewById(R.id.imgRestaurante)).getDrawable()).getBitmap() == ApplicationHelper.imagens.get(url));
		assertEquals("Rua Pernambuco, 1000, Belo Horizonte, " + CEP, ((Spinner) tela.findViewById(R.id.spnEntrega)).getSelectedItem());
		assertEquals("Hoje", ((Spinner) tela.findViewById(R.id.spnDiaAgendamento)).getItemAtPosition(0));
		assertEquals(6, ((Spinner) tela.findViewById(R.id.spnFormaPagamento)).getCount());
		assertEquals(View.GONE, tela.findViewById(R.id.cpfNFContainer).getVisibility());
		tela.findViewById(R.id.btnConfirmaNFPaulista).performClick();
		assertEquals(View.VISIBLE, tela.findViewById(R.id.cpfNFContainer).getVisibility());

		escolhe(tela, R.id.spnFormaPagamento, "Dinheiro");
		// An order the service refuses: its message, and the screen stays.
		((EditText) tela.findViewById(R.id.txtTroco)).setText("20");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		waitUntil("SendOrder", EnviarPedidoTest::respondido);
		assertEquals("O valor para troco deve ser maior que o total do pedido.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tela).getNextStartedActivity());

		((EditText) tela.findViewById(R.id.txtTroco)).setText("50");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		waitUntil("SendOrder", () -> shadowOf(tela).peekNextStartedActivity() != null);
		Intent confirmacao = shadowOf(tela).getNextStartedActivity();
		assertEquals(ConfirmacaoPedido.class.getName(), confirmacao.getComponent().getClassName());
		int numero = confirmacao.getIntExtra("orderNumber", 0);
		assertEquals(0, service.orderStatus(numero));
		Map<String, String> transacao = null;
		for (Map<String, String> hit : EasyTracker.getInstance(tela).getHits())
			if (String.valueOf(numero).equals(hit.get("&ti")) && "transaction".equals(hit.get("&t")))
				transacao = hit;
		assertEquals("37.9", transacao.get("&tr"));
		assertTrue(RWebApp.getMAT().getActions().contains("Pedido Confirmado;37.9;BRL"));

		// The basket, as ResumoPedido shows it, is empty now.
		ResumoPedido resumo = Robolectric.buildActivity(ResumoPedido.class, new Intent().putExtra("CEP", CEP)
				.putExtra("CodigoFilial", (short) 1).putExtra("CodigoGrupo", 1).putExtra("CodigoRestaurante", (short) 101)).setup().get();
		waitUntil("GetUserBasicAndOrder", EnviarPedidoTest::respondido);
		assertEquals("0 item", texto(resumo, R.id.lblQtdeItensPedido));
	}

	@Test
	public void paymentIsCheckedBeforeSendingAndOnlineCardGoesEncrypted() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		int antes = chamadas();
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.paymentform_error, fundo(tela.findViewById(R.id.spnFormaPagamento)));

		escolhe(tela, R.id.spnFormaPagamento, "Cartão de crédito online");
		assertEquals(View.VISIBLE, tela.findViewById(R.id.containerPagtoOnline).getVisibility());
		((EditText) tela.findViewById(R.id.txtNomePagtoOnline)).setText("USUARIO TESTE");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.custom_gray_edittext_background, fundo(tela.findViewById(R.id.txtNomePagtoOnline)));
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(tela.findViewById(R.id.txtNumeroPagtoOnline)));
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(tela.findViewById(R.id.txtMesPagtoOnline)));
		assertEquals(antes, chamadas());

		int[] campos = {R.id.txtNumeroPagtoOnline, R.id.txtCodSegurancaPagtoOnline, R.id.txtMesPagtoOnline,
				R.id.txtAnoPagtoOnline, R.id.txtDiaNascimento, R.id.txtMesNascimento, R.id.txtAnoNascimento,
				R.id.txtTelefoneCobranca, R.id.txtCPF};
		String[] valores = {"4111111111111111", "123", "12", "2030", "05", "06", "1990", "31999990000", "12345678909"};
		for (int i = 0; i < campos.length; i++)
			((EditText) tela.findViewById(campos[i])).setText(valores[i]);
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.paymentform, fundo(tela.findViewById(R.id.spnFormaPagamento)));
		waitUntil("SendOrder", () -> shadowOf(tela).peekNextStartedActivity() != null);
		Map<String, String> cartao = service.orderPaymentData(shadowOf(tela).getNextStartedActivity().getIntExtra("orderNumber", 0));
		assertFalse(cartao.get("CardNumber").contains("4111"));
		assertEquals("4111111111111111", Criptografia.decryptAES(cartao.get("CardNumber")));
		assertEquals("12/2030", Criptografia.decryptAES(cartao.get("CardExpiration")));
		assertEquals("USUARIO TESTE", Criptografia.decryptAES(cartao.get("OwnerName")));
	}

	@Test
	public void addressWithoutNumberOpensInsertFormWhoseSaveComesBackToCheckout() throws Exception {
		String cep = "30140071";
		ActivityController<EnviarPedido> controller = abreCheckout(cep);
		EnviarPedido tela = controller.get();
		escolhe(tela, R.id.spnFormaPagamento, "Dinheiro");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		Intent intent = shadowOf(tela).getNextStartedActivity();
		assertEquals(CadastroEndereco.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("finaliza", false) && intent.getBooleanExtra("inserindo", false));

		CadastroEndereco cadastro = Robolectric.buildActivity(CadastroEndereco.class, intent).setup().get();
		assertEquals(cep, texto(cadastro, R.id.txtCep));
		assertEquals("Avenida Getúlio Vargas", texto(cadastro, R.id.txtEndereco));
		int antes = chamadas();
		cadastro.findViewById(R.id.btnAtualizar).performClick();
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(cadastro.findViewById(R.id.txtNumero)));
		assertEquals(antes, chamadas());

		((EditText) cadastro.findViewById(R.id.txtNumero)).setText("1300");
		((EditText) cadastro.findViewById(R.id.txtDDD)).setText("31");
		((EditText) cadastro.findViewById(R.id.txtTelefone)).setText("912345678");
		cadastro.findViewById(R.id.btnAtualizar).performClick();
		waitUntil("OrderEndSaveAddress", cadastro::isFinishing);
		assertEquals("Endereço atualizado com sucesso", ShadowToast.getTextOfLatestToast());

		controller.pause().resume();
		waitUntil("GetOrderEndData", EnviarPedidoTest::respondido);
		assertEquals("Avenida Getúlio Vargas, 1300, Belo Horizonte, " + cep,
				((Spinner) tela.findViewById(R.id.spnEntrega)).getSelectedItem());
	}

	@Test
	public void couponEmptyUnknownAndValid() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		assertEquals("Atenção\nPreencha o cupom para validação",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		((EditText) tela.findViewById(R.id.txtCodigoPromocional)).setText("NAOEXISTE");
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		waitUntil("OrderEndValidateCoupon", EnviarPedidoTest::respondido);
		assertEquals("Atenção\nCupom inválido.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("R$0,00", texto(tela, R.id.lblDescontoResumo));

		((EditText) tela.findViewById(R.id.txtCodigoPromocional)).setText("promo10");
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		waitUntil("OrderEndValidateCoupon", EnviarPedidoTest::respondido);
		assertEquals("R$3,29", texto(tela, R.id.lblDescontoResumo));
		assertEquals("R$34,61", texto(tela, R.id.lblTotalResumo));
		assertEquals("PROMO10", texto(tela, R.id.txtCodigoPromocional));
		assertTrue(texto(tela, R.id.lblMsgVoucher).contains("PROMO10"));
	}
}
