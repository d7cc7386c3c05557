package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ReorderTest extends ContaTestBase {

    @Test
    public void homeReorderOpensThatRestaurantsMenuWithTheOrderBackInTheBasket() throws Exception {
        Home home = entra(false);
        View row = ((TableLayout) home.findViewById(R.id.tablePedidos)).getChildAt(1);
        int itens = ((TableLayout) row.findViewById(R.id.tableItens)).getChildCount();
        row.performClick();
        row.findViewById(R.id.btnRefazerPedido).performClick();
        waitForService();

        ActivityController<RestaurantCardapio> menu = abre(home, RestaurantCardapio.class);
        Intent intent = menu.getIntent();
        assertEquals(texto(row, R.id.nomeRestaurante), intent.getStringExtra("nome"));
        assertTrue(intent.getBooleanExtra("pedidos", false));
        waitForService();
        assertTrue(((ListView) menu.get().findViewById(R.id.lvCardapioRestaurante)).getCount() > 0);
        assertEquals(String.valueOf(itens), texto(menu.get(), R.id.lblQtdeItensCesta));
    }
}
