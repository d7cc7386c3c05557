package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResumoPedidoTest extends CardapioTestBase {

	private static View linha(ResumoPedido resumo, int i) {
		return ((TableLayout) resumo.findViewById(R.id.tableItemsPedido)).getChildAt(i);
	}

	/** In edit mode each row's erase button has the item's 1-based position as its id. */
	private static void exclui(ResumoPedido resumo, int i) {
		// The erase button of row i has id i + 1, so it is not the same as the row index.
		linha(resumo, i).findViewById(i + 1).performClick();
	}

	@Test
	public void mostraItensETotaisEExcluirAtualizaTudo() throws Exception {
		// Espaguete 32,90 e Água mineral 4,00
		ResumoPedido resumo = abreResumo(CEP_CANTINA, 0, 0, 2, 1);

		assertTexto("2 itens", resumo, R.id.lblQtdeItensPedido);
		// The subtotal is 32,90 + 4,00 = 36,90, and adding 5,00 for delivery gives 41,90.
		assertTexto("R$41,90", resumo, R.id.lblTotalPedido);
		assertEquals("Espaguete \u00e0 bolonhesa", texto(linha(resumo, 0), R.id.lblDescricaoItemPedido));
		assertEquals("R$32,90", texto(linha(resumo, 0), R.id.lblValorItemPedido));
		assertEquals("R$4,00", texto(linha(resumo, 1), R.id.lblValorItemPedido));
		assertTexto("R$36,90", resumo, R.id.lblVlrSubTotal);
		assertTexto("R$5,00", resumo, R.id.lblVlrTaxaEntrega);
		assertTexto("R$0,00", resumo, R.id.lblVlrDesconto);
		assertTexto("R$41,90", resumo, R.id.lblVlrTotal);
		assertTexto("Cantina Bella", resumo, R.id.lblNomeRestaurante);
		assertEquals(View.GONE, resumo.findViewById(R.id.msgVlrMinimoContainer).getVisibility());

		resumo.findViewById(R.id.btnEditarPedido).performClick();
		exclui(resumo, 0);
		// The count text changes only after EraseOrderItem returns and the screen redraws.
		waitUntil("EraseOrderItem", () -> "1 itens".equals(texto(resumo, R.id.lblQtdeItensPedido)));

		assertEquals("Item removido do pedido.", ShadowToast.getTextOfLatestToast());
		assertEquals("\u00c1gua mineral", texto(linha(resumo, 0), R.id.lblDescricaoItemPedido));
		assertTexto("R$4,00", resumo, R.id.lblVlrSubTotal);
		// The new total is 4,00 + 5,00 = 9,00, and the 4,00 subtotal is below the 25,00 minimum.
		assertTexto("R$9,00", resumo, R.id.lblVlrTotal);
		// abaixo do mínimo de 25,00: o aviso aparece e o botão só volta para adicionar itens
		assertEquals(View.VISIBLE, resumo.findViewById(R.id.msgVlrMinimoContainer).getVisibility());
		assertTexto("R$25,00", resumo, R.id.lblVlrPedidoMinimo);
		assertEquals(Color.RED, ((TextView) resumo.findViewById(R.id.lblPedidoMinimo)).getCurrentTextColor());
		assertTexto("Adicionar Itens", resumo, R.id.btnFinalizarPedido);

		// still editing: erasing the last item closes the screen
		exclui(resumo, 0);
		waitUntil("EraseOrderItem", resumo::isFinishing);
	}

	/** Opened with nothing in the basket: no summary, and the button only goes back to add items. */
	@Test
	public void cestaVaziaSoOfereceAdicionarItens() throws Exception {
		ResumoPedido resumo = abreResumo(CEP_CANTINA);

		// Zero uses the singular "item", while two uses "itens".
		assertTexto("0 item", resumo, R.id.lblQtdeItensPedido);
		assertTexto("R$0,00", resumo, R.id.lblTotalPedido);
		assertEquals(View.GONE, resumo.findViewById(R.id.resumoPedidoContainer).getVisibility());
		assertTexto("Adicionar Itens", resumo, R.id.btnFinalizarPedido);
		resumo.findViewById(R.id.btnFinalizarPedido).performClick();
		// With an empty basket, the button finishes the screen and starts nothing.
		assertNull(shadowOf(resumo).getNextStartedActivity());
		assertTrue(resumo.isFinishing());
	}

	@Test
	public void seguirPedeLoginEDepoisDeLogadoAbreEnvioDoPedido() throws Exception {
		// a fresh start: no login yet, neither Home's nor LogIn's
		ResumoPedido resumo = abreResumo(CEP_CANTINA, 0, 0);
		View finalizar = resumo.findViewById(R.id.btnFinalizarPedido);

		finalizar.performClick();
		// peek leaves the LogIn intent in the queue.
		Intent login = shadowOf(resumo).peekNextStartedActivity();
		assertEquals(LogIn.class.getName(), login.getComponent().getClassName());
		assertEquals("enviarpedido", login.getStringExtra("direciona"));
		assertEquals(CEP_CANTINA, login.getStringExtra("cep"));
		assertEquals(101, login.getShortExtra("codigoRestaurante", (short) 0));
		assertEquals(1, login.getShortExtra("codigoFilial", (short) 0));
		// the test user logs in on that LogIn, and Finalizar goes on to the order
		entraParaEnviar(resumo);

		finalizar.performClick();
		// By now, the next started activity must be EnviarPedido and not the LogIn intent.
		Intent envio = shadowOf(resumo).getNextStartedActivity();
		assertEquals(EnviarPedido.class.getName(), envio.getComponent().getClassName());
		assertEquals(CEP_CANTINA, envio.getStringExtra("cep"));
		assertEquals(101, envio.getShortExtra("codigoRestaurante", (short) 0));
		assertEquals(1, envio.getShortExtra("codigoFilial", (short) 0));
		assertEquals(1, envio.getIntExtra("codigoGrupo", 0));
	}
}
