/*
 * Tests the options screen that a dish's add button opens. It checks how option groups render as
 * title, limit and item rows, and that required groups use radio buttons while limited groups use
 * check boxes. It also checks when the add button becomes enabled, how half-and-half pizzas are
 * validated and priced, and what happens when adding fails because the branch has closed.
 * abreOpcoes must run first in each test: it stores the dish list in the pratos field, which
 * adicionaEAbreResumo later uses to open the basket once the options screen finishes.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RestaurantOpcoesPratoTest extends CardapioTestBase {

	/**
	 * This field is set only by abreOpcoes and read by adicionaEAbreResumo, so it is valid only
	 * after abreOpcoes has run in the same test.
	 */
	private RestaurantPratos pratos;

	/** Taps the add button of a dish with options and starts the options screen it opens, loaded. */
	private RestaurantOpcoesPrato abreOpcoes(int grupo, int prato) throws Exception {
		pratos = abreGrupo(abreCardapio(CEP_CANTINA), grupo);
		botaoAdicionar(pratos, prato).performClick();
		RestaurantOpcoesPrato tela = abre(pratos, RestaurantOpcoesPrato.class).get();
		TableLayout opcoes = tela.findViewById(R.id.tableOpcoesPrato);
		// The options come from the service after the screen starts, so the test waits until the
		// table has at least one row.
		waitUntil("GetRestaurantMenuDetailData", () -> opcoes.getChildCount() > 0);
		return tela;
	}

	private static View linha(RestaurantOpcoesPrato tela, int i) {
		return ((TableLayout) tela.findViewById(R.id.tableOpcoesPrato)).getChildAt(i);
	}

	/** The text of a group's title or limits row. */
	private static String titulo(RestaurantOpcoesPrato tela, int i) {
		// Title and limit rows are TableRows whose first child is the TextView.
		return ((TextView) ((TableRow) linha(tela, i)).getChildAt(0)).getText().toString();
	}

	/** The radio button or check box of an item row (it shares its id with the row). */
	private static CompoundButton escolha(RestaurantOpcoesPrato tela, int i) {
		// In an item row the first child is a container, and its first child is the choice widget.
		return (CompoundButton) ((ViewGroup) ((TableRow) linha(tela, i)).getChildAt(0)).getChildAt(0);
	}

	/** Adds with the add button, waits for the screen to close and returns the basket's first row. */
	private View adicionaEAbreResumo(RestaurantOpcoesPrato tela) throws Exception {
		tela.findViewById(R.id.btnAddPrato).performClick();
		// The options screen finishing is the sign that the add call succeeded.
		waitUntil("AddMenuItem", tela::isFinishing);
		pratos.findViewById(R.id.btnPedido).performClick();
		ResumoPedido resumo = abre(pratos, ResumoPedido.class).get();
		// The basket's item table appears only after its data loads, so the test waits for it to
		// exist.
		waitUntil("GetUserBasicAndOrder", () -> resumo.findViewById(R.id.tableItemsPedido) != null);
		return ((TableLayout) resumo.findViewById(R.id.tableItemsPedido)).getChildAt(0);
	}

	@Test
	public void escolheOpcoesEAdicionaPeloPrecoDoServico() throws Exception {
		// Lasanha da casa: Tamanho (1 de 2, obrigatório), Adicionais (até 3)
		RestaurantOpcoesPrato tela = abreOpcoes(0, 1);
		assertTexto("Lasanha da casa", tela, R.id.txtDescrPrato);
		// The rows run as follows: 0 is the Tamanho title, 1 is its limit text, 2 and 3 are its
		// sizes, 5 is the Adicionais limit text, and 6 onward are its check boxes.
		assertEquals("Tamanho", titulo(tela, 0));
		assertEquals("Selecione uma op\u00e7\u00e3o", titulo(tela, 1));
		assertEquals("Fam\u00edlia (serve 3)", texto(linha(tela, 3), R.id.txtNomeOpcao));
		// The price text ends with a newline, and it must match exactly.
		assertEquals("R$ 25,00\n", texto(linha(tela, 3), R.id.txtPrecoOpcao));
		assertEquals("Escolha at\u00e9 3 itens", titulo(tela, 5));
		assertTrue(escolha(tela, 3) instanceof RadioButton);
		assertTrue(escolha(tela, 7) instanceof CheckBox);
		ImageButton adicionar = tela.findViewById(R.id.btnAddPrato);
		// Until the required size is chosen, the add button shows the disabled drawable.
		assertEquals(R.drawable.modal_addtobasketdisabled1, shadowOf(adicionar.getDrawable()).getCreatedFromResId());

		linha(tela, 2).performClick();
		linha(tela, 3).performClick();
		assertFalse(escolha(tela, 2).isChecked());
		// Choosing row 3 after row 2 unchecks row 2, since a required group allows only one
		// choice.
		assertTrue(escolha(tela, 3).isChecked());
		assertEquals(R.drawable.addtobasketbutton_selector, shadowOf(adicionar.getDrawable()).getCreatedFromResId());
		linha(tela, 6).performClick();
		linha(tela, 6).performClick();
		linha(tela, 7).performClick();
		// Tapping a check box twice leaves it unchecked, so only Bacon (row 7) is sent and only
		// Bacon appears in the description.
		assertFalse(escolha(tela, 6).isChecked());

		View item = adicionaEAbreResumo(tela);
		assertEquals("Lasanha da casa - Tamanho: Fam\u00edlia (serve 3); Adicionais: Bacon",
				texto(item, R.id.lblDescricaoItemPedido));
		// 38,50 + 25,00 + 5,00
		assertEquals("R$68,50", texto(item, R.id.lblValorItemPedido));
	}

	@Test
	public void metadesIguaisNaoSaoEnviadasEDiferentesValemASaborMaisCaro() throws Exception {
		// Pizza meio a meio: metades Margherita 45,00, Calabresa 48,00, Quatro Queijos 52,00
		RestaurantOpcoesPrato tela = abreOpcoes(1, 3);
		TableRow metades = (TableRow) linha(tela, 0);
		Spinner metade2 = metades.findViewById(R.id.spnMetadePizza2);
		// The second-half spinner offers all three flavours, so its starting choice can equal the
		// first half.
		assertEquals(3, metade2.getAdapter().getCount());

		// With equal halves the add is refused at once: a toast is shown, no progress is shown,
		// and the screen stays open.
		tela.findViewById(R.id.btnAddPrato).performClick();
		assertEquals("Escolha metades de pizza diferentes.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, tela.findViewById(R.id.progressAddPrato).getVisibility());
		assertFalse(tela.isFinishing());

		metade2.setSelection(2);
		// Idling the main looper lets the spinner's selection listener run before the next taps.
		shadowOf(Looper.getMainLooper()).idle();
		// Borda (up to 1): catupiry, then cheddar, then cheddar unchecked, so no border is sent.
		linha(tela, 3).performClick();
		linha(tela, 4).performClick();
		linha(tela, 4).performClick();
		assertFalse(escolha(tela, 3).isChecked());
		View item = adicionaEAbreResumo(tela);
		assertTrue(texto(item, R.id.lblDescricaoItemPedido),
				texto(item, R.id.lblDescricaoItemPedido).matches("Pizza meio a meio \\(1/2 .*Margherita, 1/2 .*Quatro Queijos\\)"));
		assertEquals("R$52,00", texto(item, R.id.lblValorItemPedido));
	}

	@Test
	public void erroDoServicoEMostradoEOBotaoVolta() throws Exception {
		// Refrigerante lata: Sabor (1 de 3, obrigatório)
		RestaurantOpcoesPrato tela = abreOpcoes(2, 0);
		// Picking a flavour meets the required group, so the failure comes from the closed branch
		// and not from validation.
		linha(tela, 3).performClick();
		service.setBranchOpen(101, 1, false);
		try {
			tela.findViewById(R.id.btnAddPrato).performClick();
			waitUntil("AddMenuItem", () -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			// The finally block reopens the branch so that a failed wait does not leave it closed.
			service.setBranchOpen(101, 1, true);
		}
		assertEquals("O restaurante est\u00e1 fechado no momento.", ShadowToast.getTextOfLatestToast());
		// After the failure the add button is shown again and the progress indicator is hidden, so
		// the user can retry.
		assertEquals(View.VISIBLE, tela.findViewById(R.id.btnAddPrato).getVisibility());
		assertEquals(View.GONE, tela.findViewById(R.id.progressAddPrato).getVisibility());
		assertFalse(tela.isFinishing());
	}
}
