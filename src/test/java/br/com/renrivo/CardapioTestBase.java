package br.com.renrivo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;

/**
 * What the menu, basket and checkout tests share: the way a user goes, from Home's search to the
 * menu Home opens, its dishes, the basket and, through LogIn, checkout.
 */
abstract class CardapioTestBase extends ContaTestBase {

	/** Savassi-Lourdes CEP served only by Cantina Bella (101/1: fee 5,00, minimum 25,00). */
	static final String CEP_CANTINA = "30150200";

	/** The menu Home's search opened last. */
	RestaurantCardapio cardapio;

	/** Home from the launcher searches the CEP typed: the menu of the first restaurant found, loaded. */
	RestaurantCardapio abreCardapio(String cep) throws Exception {
		Home home = launchHome();
		digita(home, R.id.txtCepSerp, cep);
		home.findViewById(R.id.btnBuscarRestaurantes).performClick();
		// Home opens the menu only after the search answer, so wait before reading the started
		// intent.
		waitForService();
		cardapio = abre(home, RestaurantCardapio.class).get();
		ListView grupos = cardapio.findViewById(R.id.lvCardapioRestaurante);
		// The group list and the basket header load separately; both must be ready.
		waitUntil("GetRestaurantData", () -> grupos.getAdapter() != null && cestaCarregada(cardapio));
		return cardapio;
	}

	/** Taps the menu group at this position and starts the dish list it opens, loaded. */
	static RestaurantPratos abreGrupo(RestaurantCardapio cardapio, int posicao) throws Exception {
		ListView grupos = cardapio.findViewById(R.id.lvCardapioRestaurante);
		// performItemClick needs a row view; getView builds a fresh one, and the position is also
		// passed as the id.
		grupos.performItemClick(grupos.getAdapter().getView(posicao, null, grupos), posicao, posicao);
		RestaurantPratos pratos = abre(cardapio, RestaurantPratos.class).get();
		ListView lista = pratos.findViewById(R.id.lvPratosGrupo);
		waitUntil("GetRestaurantMenuData", () -> lista.getAdapter() != null && cestaCarregada(pratos));
		return pratos;
	}

	/** The add button of the dish at this position, as its list row shows it. */
	static ImageButton botaoAdicionar(RestaurantPratos pratos, int posicao) {
		ListView lista = pratos.findViewById(R.id.lvPratosGrupo);
		// The button comes from a freshly built row, not the one on screen, so clicking it works
		// only through the listener getView sets.
		return lista.getAdapter().getView(posicao, null, lista).findViewById(R.id.imgBtnAdicionar);
	}

	/** Adds the option-less dish at this position and waits for the basket header to show it. */
	static void adiciona(RestaurantPratos pratos, int posicao) throws Exception {
		TextView qtde = pratos.findViewById(R.id.lblQtdeItensCesta);
		// Read before clicking: a change in the count shows the add reached the service. An add
		// that leaves the text the same times out.
		String antes = qtde.getText().toString();
		botaoAdicionar(pratos, posicao).performClick();
		waitUntil("AddMenuItem", () -> cestaCarregada(pratos) && !antes.equals(qtde.getText().toString()));
	}

	/** The basket header has its answer: the progress bar gone, the basket button back. */
	static boolean cestaCarregada(Activity tela) {
		return tela.findViewById(R.id.progressoCesta).getVisibility() == View.GONE
				&& tela.findViewById(R.id.btnPedido).getVisibility() == View.VISIBLE;
	}

	/** Taps the menu's basket button and starts the basket it opens, loaded. */
	ResumoPedido cesta() throws Exception {
		cardapio.findViewById(R.id.btnPedido).performClick();
		ResumoPedido resumo = abre(cardapio, ResumoPedido.class).get();
		// The item table exists only once the basket answer has arrived.
		waitUntil("GetUserBasicAndOrder", () -> resumo.findViewById(R.id.tableItemsPedido) != null);
		return resumo;
	}

	/** Fills the basket from these (group, dish) positions of this CEP's menu and opens it. */
	ResumoPedido abreResumo(String cep, int... grupoPrato) throws Exception {
		abreCardapio(cep);
		// Positions come in (group, dish) pairs; an odd count throws on grupoPrato[i + 1]. Every
		// group opens from the same menu.
		for (int i = 0; i < grupoPrato.length; i += 2)
			adiciona(abreGrupo(cardapio, grupoPrato[i]), grupoPrato[i + 1]);
		return cesta();
	}

	/** The test user logs in on the LogIn the basket's "Finalizar" opened: the EnviarPedido LogIn opens. */
	static ActivityController<EnviarPedido> entraParaEnviar(ResumoPedido resumo) throws Exception {
		// With no one logged in, "Finalizar" starts LogIn, so LogIn must be the last screen the
		// basket started.
		LogIn login = abre(resumo, LogIn.class).get();
		LogInTest.digita(login, LogInTest.EMAIL, LogInTest.SENHA);
		return espera(login, EnviarPedido.class);
	}

	/** Espaguete à bolonhesa (32,90) goes into this CEP's basket, then "Finalizar" and the login. */
	ActivityController<EnviarPedido> abreCheckout(String cep) throws Exception {
		// Group 0, dish 0 is the Espaguete.
		ResumoPedido resumo = abreResumo(cep, 0, 0);
		resumo.findViewById(R.id.btnFinalizarPedido).performClick();
		return entraParaEnviar(resumo);
	}

	static void assertTexto(String esperado, Activity tela, int id) {
		assertEquals(esperado, texto(tela, id));
	}
}
