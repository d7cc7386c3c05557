/*
 * Exercises the menu screen for one restaurant branch: its header fields, the group list and the
 * empty basket. It also checks the intent a group tap sends to RestaurantPratos, the intent the
 * basket button sends to ResumoPedido, and how a malformed service reply is handled. The
 * restaurant a CEP lands on depends on which branches are open, so some tests close Cantina
 * Bella's 101/1 branch with service.setBranchOpen to reach Burger Prime, then reopen it.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.Test;

public class RestaurantCardapioTest extends CardapioTestBase {

	@Test
	public void mostraCardapioECestaVaziaEAbreOGrupoTocado() throws Exception {
		RestaurantCardapio tela = abreCardapio(CEP_CANTINA);

		assertTexto("Cantina Bella", tela, R.id.lblNomeRestaurante);
		assertTexto("Italiana, Pizza", tela, R.id.lblCozinhas);
		// A zero delta means the star rating must be exactly 4.
		assertEquals(4f, ((RatingBar) tela.findViewById(R.id.numEstrelasRestaurante)).getRating(), 0f);
		assertTexto("Pedido m\u00ednimo R$25,00", tela, R.id.lblPedMinimo);
		// With no promotion the promo label is present but holds an empty text.
		assertTexto("", tela, R.id.lblTextoPromo);
		ImageView imagem = tela.findViewById(R.id.imgRestaurante);
		// The image arrives later than the screen, so the test polls until the ImageView holds a
		// BitmapDrawable.
		waitUntil("imagem do restaurante", () -> imagem.getDrawable() instanceof BitmapDrawable);

		ListView grupos = tela.findViewById(R.id.lvCardapioRestaurante);
		assertEquals(3, grupos.getAdapter().getCount());
		// The adapter's items are the group names as plain strings.
		assertEquals("Pizzas", grupos.getAdapter().getItem(1));
		// cesta vazia
		ImageButton cesta = tela.findViewById(R.id.btnPedido);
		// The shadow's getCreatedFromResId tells which drawable resource the button shows; an
		// empty basket shows nav_basketempty.
		assertEquals(R.drawable.nav_basketempty, shadowOf(cesta.getDrawable()).getCreatedFromResId());
		assertTexto("", tela, R.id.lblQtdeItensCesta);
		assertTexto("", tela, R.id.lblValorItensCesta);

		// The tap is at position 1 with id 1. The intent carries codigoGrupo 2, which is the
		// group's own code rather than its position, and it also carries position 1 as a separate
		// extra.
		grupos.performItemClick(grupos.getAdapter().getView(1, null, grupos), 1, 1);
		Intent pratos = shadowOf(tela).getNextStartedActivity();
		assertEquals(RestaurantPratos.class.getName(), pratos.getComponent().getClassName());
		assertEquals(2, pratos.getIntExtra("codigoGrupo", 0));
		assertEquals("Pizzas", pratos.getStringExtra("nomeGrupo"));
		assertEquals(1, pratos.getIntExtra("position", 0));
		assertEquals(101, pratos.getShortExtra("codigo", (short) 0));
		assertEquals(1, pratos.getShortExtra("filial", (short) 0));
		assertEquals(CEP_CANTINA, pratos.getStringExtra("cep"));
	}

	/** Burger Prime (103/1) has a promotion and a minimum of 15,00; with Cantina Bella closed Home opens it for Centro. */
	@Test
	public void mostraTextoPromocionalEPedidoMinimoDoRestaurante() throws Exception {
		service.setBranchOpen(101, 1, false);
		RestaurantCardapio tela = abreCardapio("30112000");
		ListView grupos = tela.findViewById(R.id.lvCardapioRestaurante);

		assertTexto("Batata Frita Gr\u00e1tis Nos Pedidos Acima De R$ 40", tela, R.id.lblTextoPromo);
		assertTexto("Pedido m\u00ednimo R$15,00", tela, R.id.lblPedMinimo);
		assertEquals("Por\u00e7\u00f5es", grupos.getAdapter().getItem(1));
	}

	/** Burger Prime's menu (two groups) loaded later: Cantina Bella's still opens its own third group. */
	@Test
	public void grupoTocadoEDesteCardapioMesmoComOutroCarregadoDepois() throws Exception {
		RestaurantCardapio cantina = abreCardapio(CEP_CANTINA);
		service.setBranchOpen(101, 1, false);
		abreCardapio("30112000");
		// The branch is reopened so later calls in this test reach Cantina Bella again.
		service.setBranchOpen(101, 1, true);

		// Position 2 exists only in Cantina Bella's three-group list, so getting group 3,
		// "Bebidas", shows that the first screen kept its own list after Burger Prime's list was
		// loaded.
		RestaurantPratos pratos = abreGrupo(cantina, 2);
		assertEquals(3, pratos.getIntent().getIntExtra("codigoGrupo", 0));
		assertTexto("Bebidas", pratos, R.id.lblNomeGrupo);
	}

	/** The basket button sends the group last tapped, which RestaurantPratos' own button sends too. */
	@Test
	public void cestaAbreResumoComOGrupoTocado() throws Exception {
		RestaurantCardapio tela = abreCardapio(CEP_CANTINA);
		ListView grupos = tela.findViewById(R.id.lvCardapioRestaurante);
		grupos.performItemClick(grupos.getAdapter().getView(2, null, grupos), 2, 2);
		// This consumes the RestaurantPratos intent so that the next read returns the basket
		// button's intent.
		shadowOf(tela).getNextStartedActivity();

		tela.findViewById(R.id.btnPedido).performClick();
		Intent resumo = shadowOf(tela).getNextStartedActivity();
		assertEquals(ResumoPedido.class.getName(), resumo.getComponent().getClassName());
		// These keys are capitalised differently from the group-tap intent's keys, and CodigoGrupo
		// carries the last group tapped (3).
		assertEquals(3, resumo.getIntExtra("CodigoGrupo", 0));
		assertEquals(101, resumo.getShortExtra("CodigoRestaurante", (short) 0));
		assertEquals(1, resumo.getShortExtra("CodigoFilial", (short) 0));
		assertEquals(CEP_CANTINA, resumo.getStringExtra("CEP"));
		tela.findViewById(R.id.btnVoltaBusca).performClick();
		// The back-to-search button only finishes this screen.
		assertTrue(tela.isFinishing());
	}

	/** A reply with an empty review count is recorded as the repository's error, not thrown at the screen. */
	@Test
	public void respostaComNumeroVazioNaoDerrubaATela() throws Exception {
		RestaurantCardapio tela = abreCardapio(CEP_CANTINA);
		// An inner Client is built on the screen and fed a reply whose review count is empty. The
		// expected text is the message Java's number parsing gives for that input, and it is read
		// from a new RestaurantCardapioRepository, so the error must be stored where a fresh
		// instance can see it.
		tela.new Client(tela).responseToModel("<GetRestaurantDataResult><TOTALAVALIACOES/></GetRestaurantDataResult>");
		assertEquals("For input string: \"\"", new repository.RestaurantCardapioRepository().getErro());
	}
}
