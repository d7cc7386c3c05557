/*
 * Drives Restaurants for a CEP against the test service. It covers row content and badges, opening
 * the tapped restaurant's menu, the cuisine and status spinners, name search, the footer's
 * show-all button, and the empty-result state. The helpers turn the screen into text: nomes joins
 * the visible names, and texto gives "" for any view that is hidden itself or whose container is
 * hidden, so each check covers both text and visibility. Real spinner selection is turned on for
 * each test and turned off after it, and anda advances the main looper so that delayed callbacks
 * run.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The restaurant list (Restaurants, RestaurantsAdapter) for a CEP, its filters and search. */
public class RestaurantsTest extends AppTestBase {

	/** Savassi: Cantina (Italiana, Pizza; aberto), Burger (Lanches; aberto, promoção), Sushi (Japonesa; fechado). */
	private static final String CEP = "30130010";

	/**
	 * tela and lista are set by abre; the no-list test sets them by hand because it builds the
	 * screen itself.
	 */
	private Restaurants tela;
	private ListView lista;

	/** A escolha no spinner segue o caminho do Android (aviso após o layout, com a view escolhida). */
	@Before
	public void spinnerReal() {
		// The property is set before any activity is built in the test, so spinners send their
		// selection after layout with the chosen view, as on a device.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void spinnerPadrao() {
		// Clearing the property after each test keeps other test classes on Robolectric's default
		// spinner behaviour.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	private void abre(String cep) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Restaurants.class).putExtra("cep", cep);
		tela = Robolectric.buildActivity(Restaurants.class, intent).setup().get();
		lista = tela.findViewById(R.id.lvRestaurantes);
		// The wait ends either when the list gets its adapter or when the no-result container
		// shows, which covers a CEP with no restaurants.
		waitUntil("a lista do CEP " + cep, () -> lista.getAdapter() != null
				|| tela.findViewById(R.id.semResultadosContainer).getVisibility() == View.VISIBLE);
		anda();
	}

	private static void anda() {
		// idleFor runs main-looper tasks due within the next 100 ms, including delayed posts that
		// a plain idle would not reach.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private View linha(int pos) {
		// The row is built from the adapter rather than taken from the ListView's children, so it
		// is available without a layout pass.
		return lista.getAdapter().getView(pos, null, lista);
	}

	/** O recurso do selo mostrado na linha, ou 0 se nenhum. */
	private static int selo(View linha, int id) {
		Drawable d = ((ImageView) linha.findViewById(id)).getDrawable();
		// A BitmapDrawable with no bitmap counts as no badge and gives 0; any other drawable gives
		// its source resource. For example, Burger Prime's imgFechado gives 0.
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	/** Os nomes da lista na tela, ou "" se a lista estiver oculta ou vazia. */
	private String nomes() {
		ListAdapter a = lista.getAdapter();
		// A hidden list reads as empty, even if it still has an adapter.
		if (a == null || lista.getVisibility() != View.VISIBLE)
			return "";
		StringBuilder sb = new StringBuilder();
		// The loop stops before the footer rows, so the show-all footer is never read as a
		// restaurant.
		for (int i = 0; i < a.getCount() - lista.getFooterViewsCount(); i++)
			sb.append(i > 0 ? ", " : "").append(((TextView) linha(i).findViewById(R.id.lblNomeRestaurante)).getText());
		return sb.toString();
	}

	/** O texto da view, ou "" se ela ou seu container estiver oculto. */
	private String texto(int id) {
		View v = tela.findViewById(id);
		return ((View) v.getParent()).getVisibility() == View.VISIBLE && v.getVisibility() == View.VISIBLE
				? ((TextView) v).getText().toString() : "";
	}

	private void escolhe(int spinner, int pos) {
		((Spinner) tela.findViewById(spinner)).setSelection(pos);
		// Advancing the looper after setSelection lets the real selection callback run before the
		// asserts.
		anda();
	}

	@Test
	public void listaOsRestaurantesDoCepEAbreOCardapioDoTocado() throws Exception {
		abre(CEP);
		assertEquals(CEP, ((TextView) tela.findViewById(R.id.txtCep)).getText().toString());
		assertEquals("Cantina Bella, Burger Prime, Sushi Kaze", nomes());

		View burger = linha(1), sushi = linha(2);
		assertEquals("Lanches", ((TextView) burger.findViewById(R.id.lblCozinhas)).getText().toString());
		assertEquals(3f, ((RatingBar) burger.findViewById(R.id.numEstrelasRestauranteLista)).getRating(), 0f);
		assertEquals(R.drawable.badge_offer, selo(burger, R.id.imgOferta));
		assertEquals(0, selo(burger, R.id.imgFechado));
		assertEquals(R.drawable.badge_closed, selo(sushi, R.id.imgFechado));
		assertEquals(0, selo(sushi, R.id.imgOferta));
		final ImageView foto = burger.findViewById(R.id.imgRestaurante);
		// Photos load after the rows, so the test polls until the placeholder resource has been
		// replaced.
		waitUntil("a foto do restaurante", () -> shadowOf(foto.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);

		// A closed restaurant (Sushi Kaze) still opens its menu when tapped.
		lista.performItemClick(sushi, 2, 2);
		Intent cardapio = shadowOf(tela).getNextStartedActivity();
		assertEquals(RestaurantCardapio.class.getName(), cardapio.getComponent().getClassName());
		assertEquals(102, cardapio.getShortExtra("codigo", (short) 0));
		assertEquals(1, cardapio.getShortExtra("filial", (short) 0));
		assertEquals(CEP, cardapio.getStringExtra("cep"));
		assertEquals("Sushi Kaze", cardapio.getStringExtra("nome"));
		assertEquals("Japonesa", cardapio.getStringExtra("cozinhas"));
		assertEquals(5, cardapio.getIntExtra("numEstrelas", 0));
		// The image URL must start with the test service's base URI.
		assertTrue(cardapio.getStringExtra("urlImagem").startsWith(service.uri()));
	}

	@Test
	public void filtrosDeCozinhaESituacaoEstreitamALista() throws Exception {
		abre(CEP);
		escolhe(R.id.spnFiltroCozinhas, 2); // Pizza
		assertEquals("Cantina Bella", nomes());
		// Only one restaurant matches, so the count label uses its singular wording.
		assertEquals("Um restaurante encontrado", texto(R.id.lblQtdeRestaurantes));
		escolhe(R.id.spnFiltroRestaurantes, 3); // De A a Z
		escolhe(R.id.spnFiltroCozinhas, 0);
		assertEquals("Burger Prime, Cantina Bella, Sushi Kaze", nomes());
		// Sorting alone does not narrow the list, so the count label stays hidden.
		assertEquals("", texto(R.id.lblQtdeRestaurantes));
		escolhe(R.id.spnFiltroRestaurantes, 1); // Abertos
		assertEquals("Cantina Bella, Burger Prime", nomes());
		assertEquals("2 restaurantes encontrados", texto(R.id.lblQtdeRestaurantes));
		escolhe(R.id.spnFiltroRestaurantes, 2); // Promoção
		// The status filter and cuisine filter combine: Promoção keeps Burger Prime, and adding
		// Japonesa leaves nothing.
		assertEquals("Burger Prime", nomes());
		escolhe(R.id.spnFiltroCozinhas, 3); // Japonesa e em promoção: nenhum
		assertEquals("", nomes());
		assertEquals("Mostrar todos", texto(R.id.btnMostrarTodos));
		tela.findViewById(R.id.btnMostrarTodos).performClick();
		anda();
		// Show-all resets sorting too, so the list returns to the service's order instead of A to
		// Z.
		assertEquals("Cantina Bella, Burger Prime, Sushi Kaze", nomes());
		assertEquals("", texto(R.id.lblSemResultado));
		assertEquals("", texto(R.id.lblQtdeRestaurantes));
	}

	/** O botão do rodapé "Mostrar todos", ou null se o rodapé não estiver à vista. */
	private Button rodape() {
		// With no footer at all the method returns null. Otherwise the footer is the adapter's
		// last position, and its button is returned only when the footer is visible.
		if (lista.getFooterViewsCount() == 0)
			return null;
		View f = lista.getAdapter().getView(lista.getAdapter().getCount() - 1, null, lista);
		return f.getVisibility() == View.VISIBLE ? (Button) f.findViewById(R.id.btnMostrarTodos2) : null;
	}

	@Test
	public void buscaPeloNomeNaListaFiltradaEORodapeMostraTodos() throws Exception {
		abre(CEP);
		assertNull(rodape());
		escolhe(R.id.spnFiltroRestaurantes, 1); // Abertos
		EditText busca = tela.findViewById(R.id.txtBusca);
		// The filter runs as the text changes, with no looper step needed. "U" matches "Burger
		// Prime" but not "Cantina Bella", so the match ignores case, and Sushi Kaze stays out
		// because the Abertos filter still applies.
		busca.setText("U");
		assertEquals("Burger Prime", nomes());
		assertEquals("Um restaurante encontrado", texto(R.id.lblQtdeRestaurantes));
		busca.setText("");
		assertEquals("Cantina Bella, Burger Prime", nomes());
		assertEquals("2 restaurantes encontrados", texto(R.id.lblQtdeRestaurantes));
		busca.setText("xyz");
		// "xyz" matches nothing, which makes the footer appear; its button clears the search text
		// and resets the status spinner to 0.
		rodape().performClick();
		anda();
		assertEquals("Cantina Bella, Burger Prime, Sushi Kaze", nomes());
		assertEquals("", busca.getText().toString());
		assertEquals(0, ((Spinner) tela.findViewById(R.id.spnFiltroRestaurantes)).getSelectedItemPosition());
		assertNull(rodape());
		assertEquals("", texto(R.id.lblQtdeRestaurantes));
	}

	/** Um serviço que responde a busca sem a lista de restaurantes (como num erro); o app passa a usá-lo. */
	static HttpServer servicoSemLista() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for the URI.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", t -> {
			// The reply sets the error flag and a count of 0 and has no restaurant list at all.
			byte[] r = "<GetSERPDataResult><ERRO>true</ERRO><QTDERESTAURANTES>0</QTDERESTAURANTES></GetSERPDataResult>".getBytes("UTF-8");
			t.sendResponseHeaders(200, r.length);
			t.getResponseBody().write(r);
			t.close();
		});
		s.start();
		System.setProperty("service.uri", "http://127.0.0.1:" + s.getAddress().getPort() + "/DataLayer.svc");
		return s;
	}

	@Test
	public void respostaSemListaMostraNenhumRestauranteEABuscaNaoCai() throws Exception {
		HttpServer s = servicoSemLista();
		try {
			tela = Robolectric.buildActivity(Restaurants.class, new Intent(RuntimeEnvironment.getApplication(), Restaurants.class).putExtra("cep", CEP)).setup().get();
			// The server is stopped in finally, even when the wait fails.
			HomeTestBase.waitForService();
		} finally {
			s.stop(0);
		}
		lista = tela.findViewById(R.id.lvRestaurantes);
		((EditText) tela.findViewById(R.id.txtBusca)).setText("a");
		assertEquals("", nomes());
		assertEquals("Nenhum restaurante encontrado. Busque novamente.", texto(R.id.lblSemResultado));
	}

	@Test
	public void cepSemRestauranteOfereceNovaBuscaQueFechaATela() throws Exception {
		abre("01310100");
		assertEquals("", nomes());
		assertEquals("Nenhum restaurante encontrado. Busque novamente.", texto(R.id.lblSemResultado));
		// With no restaurants the search bar is GONE.
		assertEquals(View.GONE, tela.findViewById(R.id.barraBusca).getVisibility());
		Button botao = tela.findViewById(R.id.btnMostrarTodos);
		// The same btnMostrarTodos button here reads "Nova busca" and finishes the screen.
		assertEquals("Nova busca", botao.getText().toString());
		botao.performClick();
		assertTrue(tela.isFinishing());
	}
}
