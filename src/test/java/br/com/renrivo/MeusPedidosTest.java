/*
 * Checks the order-history screen reached from Conta's btnMeusPedidos button. It checks that the
 * table has one row per order held in Conta.model, and it checks the last row's header, item lines
 * and totals. It also checks that tapping the row toggles its details panel, and that the reorder
 * button starts RestaurantCardapio with the order's restaurant code, branch, CEP, name and the
 * pedidos flag.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;

import org.junit.Test;

public class MeusPedidosTest extends ContaTestBase {

    /**
     * The quantity and dish name are joined with nothing between them, so the quantity text itself
     * must hold the " x " seen in the expected lines, e.g. "2 x " + "Espaguete à bolonhesa" + " "
     * + "R$65,80".
     */
    private static String linha(View item) {
        return texto(item, R.id.qtdeItem) + texto(item, R.id.nomePrato) + " " + texto(item, R.id.valorItem);
    }

    @Test
    public void listsTheAccountsOrdersWithDetailsAndReordersOne() throws Exception {
        Conta conta = conta(entra(false));
        conta.findViewById(R.id.btnMeusPedidos).performClick();
        MeusPedidos tela = abre(conta, MeusPedidos.class).get();
        TableLayout tabela = (TableLayout) tela.findViewById(R.id.tablePedidos);
        // The row count is compared with the model's own list, so the check holds for however many
        // orders the model carries.
        assertEquals(Conta.model.getMeusPedidos().getLISTAPEDIDOS().size(), tabela.getChildCount());

        // Newest first, so the data file's order 7001 is the last row.
        View row = tabela.getChildAt(tabela.getChildCount() - 1);
        assertEquals("Cantina Bella", texto(row, R.id.nomeRestaurante));
        assertEquals("Pedido realizado em: 10/05/2024", texto(row, R.id.datapedido));
        assertEquals("2 Itens", texto(row, R.id.quantidadeitens));
        assertEquals("R$115,80", texto(row, R.id.valorpedido));
        TableLayout itens = (TableLayout) row.findViewById(R.id.tableItens);
        assertEquals("2 x Espaguete à bolonhesa R$65,80", linha(itens.getChildAt(0)));
        assertEquals("1 x Pizza Margherita R$45,00", linha(itens.getChildAt(1)));
        // The item values add up as 65,80 + 45,00 = 110,80, and 110,80 - 0,00 + 5,00 of delivery
        // gives the 115,80 that is also shown in the row header.
        assertEquals("R$110,80", texto(row, R.id.lblSubTotal));
        assertEquals("R$0,00", texto(row, R.id.lblDesconto));
        assertEquals("R$5,00", texto(row, R.id.lblTaxaEntrega));
        assertEquals("R$115,80", texto(row, R.id.lblTotal));

        View detalhes = row.findViewById(R.id.detalhesContainer);
        // Each tap on the row flips detalhesContainer. The first tap makes it VISIBLE and the
        // second makes it GONE, not INVISIBLE.
        row.performClick();
        assertEquals(View.VISIBLE, detalhes.getVisibility());
        row.performClick();
        assertEquals(View.GONE, detalhes.getVisibility());

        row.findViewById(R.id.btnRefazerPedido).performClick();
        // The wait comes before abre, so the next started activity is read only after pending
        // service work has ended.
        waitForService();
        Intent menu = abre(tela, RestaurantCardapio.class).getIntent();
        // getShortExtra returns the default 0 if the extra is absent or stored as another type, so
        // these checks also pin down the short type.
        assertEquals(101, menu.getShortExtra("codigo", (short) 0));
        assertEquals(1, menu.getShortExtra("filial", (short) 0));
        assertEquals("30130010", menu.getStringExtra("cep"));
        assertEquals("Cantina Bella", menu.getStringExtra("nome"));
        assertTrue(menu.getBooleanExtra("pedidos", false));
    }
}
