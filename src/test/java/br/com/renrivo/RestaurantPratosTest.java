/*
 * Covers a group's dish list: how a dish row and the single footer render, and how adding a dish
 * without options updates the basket badge, count and value. It also checks that a failed add
 * while the branch is closed shows an error toast and leaves the basket empty.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RestaurantPratosTest extends CardapioTestBase {

	@Test
	public void adicionaPratoSemOpcoesACesta() throws Exception {
		RestaurantPratos pratos = abreGrupo(abreCardapio(CEP_CANTINA), 0);

		assertTexto("Massas", pratos, R.id.lblNomeGrupo);
		ListView lista = pratos.findViewById(R.id.lvPratosGrupo);
		assertEquals(1, lista.getFooterViewsCount());
		View linha = lista.getAdapter().getView(0, null, lista);
		// This list shows the name in title case, while ResumoPedidoTest sees the same dish as
		// "Espaguete à bolonhesa".
		assertEquals("Espaguete \u00c0 Bolonhesa", texto(linha, R.id.lblDescrPrato));
		assertEquals("Massa fresca com molho de carne e parmes\u00e3o", texto(linha, R.id.lblDescDetPrato));
		assertEquals("R$32,90", texto(linha, R.id.lblValorPrato));

		adiciona(pratos, 0);

		assertEquals("Item adicionado ao pedido.", ShadowToast.getTextOfLatestToast());
		ImageButton cesta = pratos.findViewById(R.id.btnPedido);
		// Once the basket has an item, the basket button changes from nav_basketempty to
		// nav_basket_selector.
		assertEquals(R.drawable.nav_basket_selector, shadowOf(cesta.getDrawable()).getCreatedFromResId());
		assertTexto("1", pratos, R.id.lblQtdeItensCesta);
		// 32,90 + 5,00 de entrega
		assertTexto("R$37,90", pratos, R.id.lblValorItensCesta);
	}

	@Test
	public void erroDoServicoAoAdicionarMostraAvisoEDeixaCestaVazia() throws Exception {
		RestaurantPratos pratos = abreGrupo(abreCardapio(CEP_CANTINA), 0);
		service.setBranchOpen(101, 1, false);
		try {
			botaoAdicionar(pratos, 0).performClick();
			// The test waits for both the toast and the basket reload, so the empty count checked
			// below is the settled state.
			waitUntil("AddMenuItem", () -> ShadowToast.getTextOfLatestToast() != null && cestaCarregada(pratos));
		} finally {
			// The branch is reopened even if the wait fails.
			service.setBranchOpen(101, 1, true);
		}
		assertEquals("Erro ao adicionar item", ShadowToast.getTextOfLatestToast());
		assertTexto("", pratos, R.id.lblQtdeItensCesta);
	}
}
