/*
 * Reorders from Home after a search has already opened a different branch of the same restaurant.
 * The menu opened for the order must carry the order's restaurant name and the pedidos flag, load
 * its groups, and show as many basket items as the order had. The basket summary must then name
 * the order's restaurant and that branch's address, not those of the branch the search opened.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ReorderTest extends CardapioTestBase {

    @Test
    public void homeReorderOpensThatRestaurantsMenuWithTheOrderBackInTheBasket() throws Exception {
        // A search first opens Cantina Bella's Pampulha branch; order 7001 is from its Savassi one.
        abreCardapio("31270901");

        Home home = entra(false);
        // The test takes Home's second order row and counts its item rows before reordering, so
        // that the basket count can be compared with it.
        View row = ((TableLayout) home.findViewById(R.id.tablePedidos)).getChildAt(1);
        int itens = ((TableLayout) row.findViewById(R.id.tableItens)).getChildCount();
        // The row is tapped first, which toggles its details as MeusPedidosTest shows, and only
        // then is the reorder button pressed.
        row.performClick();
        row.findViewById(R.id.btnRefazerPedido).performClick();
        waitForService();

        ActivityController<RestaurantCardapio> menu = abre(home, RestaurantCardapio.class);
        Intent intent = menu.getIntent();
        assertEquals(texto(row, R.id.nomeRestaurante), intent.getStringExtra("nome"));
        assertTrue(intent.getBooleanExtra("pedidos", false));
        // A second wait lets the newly opened menu load its own data before its list and basket
        // are read.
        waitForService();
        assertTrue(((ListView) menu.get().findViewById(R.id.lvCardapioRestaurante)).getCount() > 0);
        // The basket count is shown as plain digits, so an order with 2 item rows must give "2".
        assertEquals(String.valueOf(itens), texto(menu.get(), R.id.lblQtdeItensCesta));

        // The basket names the order's restaurant and its address, not the one the search opened.
        menu.get().findViewById(R.id.btnPedido).performClick();
        ResumoPedido resumo = abre(menu.get(), ResumoPedido.class).get();
        waitForService();
        assertEquals("Cantina Bella", texto(resumo, R.id.lblNomeRestaurante));
        assertEquals("Rua Pernambuco, 1000", texto(resumo, R.id.lblEnderecoRestaurante));
    }
}
