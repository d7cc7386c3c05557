/*
 * Drives the checkout screen EnviarPedido under Robolectric against the test service held by the
 * base class. It covers the order summary and its totals, the payment checks made before any call,
 * the encrypted online card data, the detour to the address form for an address with no number,
 * and the coupon check. Each test opens checkout with abreCheckout, acts through clicks and typed
 * text, and then reads views, toasts, dialogs, started intents and the orders the service
 * recorded. Progress dialogs act as a count of service calls, so comparing chamadas before and
 * after an action shows whether a request went out.
 */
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.analytics.tracking.android.EasyTracker;

import helpers.ApplicationHelper;

import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EnviarPedidoTest extends CardapioTestBase {

	/** Savassi: the test user's favourite address, served by Cantina Bella 101/1 (fee 5,00). */
	static final String CEP = "30130010";

	/** Service calls made so far: ServiceClient shows a new ProgressDialog for each. */
	static int chamadas() {
		// Counts every progress dialog in Robolectric's list of shown dialogs, open or closed. A
		// reading taken before an action and one taken after it differ only if a call was made in
		// between.
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog)
				n++;
		return n;
	}

	static int fundo(View v) {
		// Returns the drawable resource id the view's background was created from, as Robolectric
		// records it. Tests compare it with the normal and error backgrounds to see which fields
		// were marked.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Picks this entry of a spinner as a tap in its list does, and lets its listener run (once:
	 * Robolectric's setSelection(int) would also call the listener itself).
	 */
	static void escolhe(Activity tela, int spinner, String item) throws Exception {
		Spinner s = tela.findViewById(spinner);
		// Each entry equal to item is selected without animation. If no entry matches, nothing is
		// selected and the wait below cannot be met.
		for (int i = 0; i < s.getCount(); i++)
			if (item.equals(s.getItemAtPosition(i)))
				s.setSelection(i, false);
		// Waits until the spinner reports the selection, so the listener's effects, such as
		// showing the online card form, are in place before the test goes on.
		waitUntil(item, () -> item.equals(s.getSelectedItem()));
	}

	@Test
	public void checkoutShowsOrderAndSendOrderOpensConfirmation() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		// The first row of the summary table holds the ordered item.
		TableRow linha = (TableRow) ((TableLayout) tela.findViewById(R.id.tableResumoItemsPedido)).getChildAt(0);
		assertEquals("Espaguete à bolonhesa", texto(linha, R.id.lblDescricaoItemEnvioPedido));
		assertEquals("Qtde: 1", texto(linha, R.id.lblQtdeItemEnvioPedido));
		assertEquals("R$32,90", texto(linha, R.id.lblValorItemEnvioPedido));
		assertEquals("R$32,90", texto(tela, R.id.lblSubTotalResumo));
		assertEquals("R$5,00", texto(tela, R.id.lblTaxaEntregaResumo));
		assertEquals("R$0,00", texto(tela, R.id.lblDescontoResumo));
		// Total = subtotal + fee − discount: 32,90 + 5,00 − 0,00 = 37,90.
		assertEquals("R$37,90", texto(tela, R.id.lblTotalResumo));
		assertEquals("Cantina Bella", texto(tela, R.id.lblNomeRestaurante));
		String url = service.uri() + "/img/cantina.png";
		// The picture loads in the background. The test waits until the view holds a bitmap that
		// is the very object cached in ApplicationHelper.imagens under the restaurant's URL, so an
		// image loaded by any other route would not pass.
		waitUntil("imagem", () -> ((ImageView) tela.findViewById(R.id.imgRestaurante)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) tela.findViewById(R.id.imgRestaurante)).getDrawable()).getBitmap() == ApplicationHelper.imagens.get(url));
		assertEquals("Rua Pernambuco, 1000, Belo Horizonte, " + CEP, ((Spinner) tela.findViewById(R.id.spnEntrega)).getSelectedItem());
		assertEquals("Hoje", ((Spinner) tela.findViewById(R.id.spnDiaAgendamento)).getItemAtPosition(0));
		assertEquals(6, ((Spinner) tela.findViewById(R.id.spnFormaPagamento)).getCount());
		// The CPF field stays hidden until the NF button is tapped.
		assertEquals(View.GONE, tela.findViewById(R.id.cpfNFContainer).getVisibility());
		tela.findViewById(R.id.btnConfirmaNFPaulista).performClick();
		assertEquals(View.VISIBLE, tela.findViewById(R.id.cpfNFContainer).getVisibility());

		escolhe(tela, R.id.spnFormaPagamento, "Dinheiro");
		// An order the service refuses: its message, and the screen stays.
		digita(tela, R.id.txtTroco, "20");
		// A change amount of 20 is below the 37,90 total, so the service refuses the order and its
		// message is shown as a toast.
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		waitForService();
		assertEquals("O valor para troco deve ser maior que o total do pedido.", ShadowToast.getTextOfLatestToast());
		// No activity was started: the refused order keeps the user on checkout.
		assertNull(shadowOf(tela).getNextStartedActivity());

		digita(tela, R.id.txtTroco, "50");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		// peek leaves the intent in the queue so the next line can take it.
		waitUntil("SendOrder", () -> shadowOf(tela).peekNextStartedActivity() != null);
		Intent confirmacao = shadowOf(tela).getNextStartedActivity();
		assertEquals(ConfirmacaoPedido.class.getName(), confirmacao.getComponent().getClassName());
		// The order number comes back as an int extra; 0 is only the default used if the extra is
		// missing.
		int numero = confirmacao.getIntExtra("orderNumber", 0);
		// The service has stored the order under that number, with status 0.
		assertEquals(0, service.orderStatus(numero));
		Map<String, String> transacao = null;
		// Searches every hit the tracker recorded for the transaction hit of this order. If none
		// matches, transacao stays null and the revenue check fails with a NullPointerException.
		for (Map<String, String> hit : EasyTracker.getInstance(tela).getHits())
			if (String.valueOf(numero).equals(hit.get("&ti")) && "transaction".equals(hit.get("&t")))
				transacao = hit;
		// The revenue sent is the 37,90 total, written with a dot.
		assertEquals("37.9", transacao.get("&tr"));
		// The same total and the currency are also logged as a "Pedido Confirmado" action.
		assertTrue(RWebApp.getMAT().getActions().contains("Pedido Confirmado;37.9;BRL"));

		// The basket, as the menu's basket button shows it, is empty now.
		assertEquals("0 item", texto(cesta(), R.id.lblQtdeItensPedido));
	}

	@Test
	public void paymentIsCheckedBeforeSendingAndOnlineCardGoesEncrypted() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		// Calls made so far, so the test can show that the failed checks below make none.
		int antes = chamadas();
		// Sending with no payment chosen marks the payment spinner with the error background.
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.paymentform_error, fundo(tela.findViewById(R.id.spnFormaPagamento)));

		// Going to online card, then to cash, then back to online checks that the card form is not
		// added twice: the container must still have exactly one child.
		escolhe(tela, R.id.spnFormaPagamento, "Cartão de crédito online");
		escolhe(tela, R.id.spnFormaPagamento, "Dinheiro");
		escolhe(tela, R.id.spnFormaPagamento, "Cartão de crédito online");
		assertEquals(View.VISIBLE, tela.findViewById(R.id.containerPagtoOnline).getVisibility());
		assertEquals(1, ((ViewGroup) tela.findViewById(R.id.containerPagtoOnline)).getChildCount());
		// Only the holder's name is filled. That field keeps the normal background, the empty
		// number and month get the error one, and the unchanged call count shows nothing was sent.
		digita(tela, R.id.txtNomePagtoOnline, "USUARIO TESTE");
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.custom_gray_edittext_background, fundo(tela.findViewById(R.id.txtNomePagtoOnline)));
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(tela.findViewById(R.id.txtNumeroPagtoOnline)));
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(tela.findViewById(R.id.txtMesPagtoOnline)));
		assertEquals(antes, chamadas());

		// campos and valores are paired by index: each field gets the value at the same position.
		int[] campos = {R.id.txtNumeroPagtoOnline, R.id.txtCodSegurancaPagtoOnline, R.id.txtMesPagtoOnline,
				R.id.txtAnoPagtoOnline, R.id.txtDiaNascimento, R.id.txtMesNascimento, R.id.txtAnoNascimento,
				R.id.txtTelefoneCobranca, R.id.txtCPF};
		String[] valores = {"4111111111111111", "123", "12", "2030", "05", "06", "1990", "31999990000", "12345678909"};
		for (int i = 0; i < campos.length; i++)
			digita(tela, campos[i], valores[i]);
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		// With every card field filled, the payment spinner is back to its normal background.
		assertEquals(R.drawable.paymentform, fundo(tela.findViewById(R.id.spnFormaPagamento)));
		waitUntil("SendOrder", () -> shadowOf(tela).peekNextStartedActivity() != null);
		// Reads the payment data the service stored for the new order.
		Map<String, String> cartao = service.orderPaymentData(shadowOf(tela).getNextStartedActivity().getIntExtra("orderNumber", 0));
		// The card number is not stored in plain text. Decrypting each stored field with
		// Criptografia.decryptAES gives back the typed values, with month and year joined as
		// "12/2030".
		assertFalse(cartao.get("CardNumber").contains("4111"));
		assertEquals("4111111111111111", Criptografia.decryptAES(cartao.get("CardNumber")));
		assertEquals("12/2030", Criptografia.decryptAES(cartao.get("CardExpiration")));
		assertEquals("USUARIO TESTE", Criptografia.decryptAES(cartao.get("OwnerName")));
	}

	@Test
	public void addressWithoutNumberOpensInsertFormWhoseSaveComesBackToCheckoutWithNoPaymentChosen() throws Exception {
		// A CEP whose address, in the test data, lacks a house number.
		String cep = "30140071";
		ActivityController<EnviarPedido> controller = abreCheckout(cep);
		EnviarPedido tela = controller.get();
		escolhe(tela, R.id.spnFormaPagamento, "Dinheiro");
		// Sending opens the address form instead of placing the order. The form gets the
		// "finaliza" and "inserindo" flags, and its CEP and street are already filled in.
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		CadastroEndereco cadastro = abre(tela, CadastroEndereco.class).get();
		Intent intent = cadastro.getIntent();
		assertTrue(intent.getBooleanExtra("finaliza", false) && intent.getBooleanExtra("inserindo", false));

		assertEquals(cep, texto(cadastro, R.id.txtCep));
		assertEquals("Avenida Getúlio Vargas", texto(cadastro, R.id.txtEndereco));
		int antes = chamadas();
		// Saving with the number empty marks that field and makes no call.
		cadastro.findViewById(R.id.btnAtualizar).performClick();
		assertEquals(R.drawable.custom_gray_edittext_error_background, fundo(cadastro.findViewById(R.id.txtNumero)));
		assertEquals(antes, chamadas());

		// With number, area code and phone filled, saving calls the service. The wait ends when
		// the form finishes, and its toast confirms the update.
		digita(cadastro, R.id.txtNumero, "1300");
		digita(cadastro, R.id.txtDDD, "31");
		digita(cadastro, R.id.txtTelefone, "912345678");
		cadastro.findViewById(R.id.btnAtualizar).performClick();
		waitUntil("OrderEndSaveAddress", cadastro::isFinishing);
		assertEquals("Endereço atualizado com sucesso", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming the checkout stands for coming back from the form. The screen
		// reloads, so the test waits for the service before reading the delivery spinner, which
		// now shows number 1300.
		controller.pause().resume();
		waitForService();
		assertEquals("Avenida Getúlio Vargas, 1300, Belo Horizonte, " + cep,
				((Spinner) tela.findViewById(R.id.spnEntrega)).getSelectedItem());
		// The reloaded screen shows "Selecione": the cash chosen before is not sent.
		antes = chamadas();
		tela.findViewById(R.id.btnEnviarPedido).performClick();
		assertEquals(R.drawable.paymentform_error, fundo(tela.findViewById(R.id.spnFormaPagamento)));
		assertEquals(antes, chamadas());
	}

	@Test
	public void couponEmptyUnknownAndValid() throws Exception {
		EnviarPedido tela = abreCheckout(CEP).get();
		// With the coupon field empty, the alert appears at once without any call. Its text is the
		// title, with "Atenção" and the prompt on two lines.
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		assertEquals("Atenção\nPreencha o cupom para validação",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// An unknown code goes to the service, which refuses it, and the discount stays at 0,00.
		digita(tela, R.id.txtCodigoPromocional, "NAOEXISTE");
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		waitForService();
		assertEquals("Atenção\nCupom inválido.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("R$0,00", texto(tela, R.id.lblDescontoResumo));

		// promo10 is accepted. The 3,29 discount is a tenth of the 32,90 subtotal, the total is
		// 32,90 + 5,00 − 3,29 = 34,61, and both the field and the voucher message show the code in
		// upper case.
		digita(tela, R.id.txtCodigoPromocional, "promo10");
		tela.findViewById(R.id.btnAplicarCodigoPromo).performClick();
		waitForService();
		assertEquals("R$3,29", texto(tela, R.id.lblDescontoResumo));
		assertEquals("R$34,61", texto(tela, R.id.lblTotalResumo));
		assertEquals("PROMO10", texto(tela, R.id.txtCodigoPromocional));
		assertTrue(texto(tela, R.id.lblMsgVoucher).contains("PROMO10"));
	}
}
