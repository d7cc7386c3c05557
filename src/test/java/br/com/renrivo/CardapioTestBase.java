package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import helpers.ApplicationHelper;

import models.GeneralModel;
import models.SERPModels;

import org.robolectric.Robolectric;

import repository.SERPRepository;

/**
 * What the menu and basket tests share: the search Home runs (GetSERPData through the app's SERP
 * client, which also gives the session) and the taps that lead from the menu to the dishes.
 */
abstract class CardapioTestBase extends AppTestBase {

	/** Savassi-Lourdes CEP served only by Cantina Bella (101/1: fee 5,00, minimum 25,00). */
	static final String CEP_CANTINA = "30150200";

	/**
	 * Searches the CEP as Home's search button does and returns the intent Home's ClientSERP
	 * gives for the restaurant with this code (0: the first found, the one Home opens), saving
	 * what Home saves with it.
	 */
	static Intent buscaCardapio(final String cep, final int codigo) throws Exception {
		final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		final Intent[] intent = new Intent[1];
		ApplicationHelper.saveCEPBusca(cep, home);
		SERPRepository.ClientSERPRepository client = new SERPRepository.ClientSERPRepository(home) {
			@Override
			public void updateUI(SERPModels.SERPModel model) {
				for (SERPModels.SERPModelDadosRestaurante r : model.getDADOSRESTAURANTES()) {
					SERPModels.SERPModelDadosRestauranteCadastro c = r.getCADASTRO();
					if (codigo != 0 && c.getCODIGO() != codigo)
						continue;
					ApplicationHelper.saveRestaurantName(c.getNOME(), home);
					ApplicationHelper.saveRestaurantAddress(c.getENDERECO(), home);
					ApplicationHelper.saveSessionId(model.getSessionId(), home);
					Intent i = new Intent(home, RestaurantCardapio.class);
					i.putExtra("codigo", c.getCODIGO());
					i.putExtra("filial", c.getFILIAL());
					i.putExtra("cep", cep);
					i.putExtra("nome", c.getNOME());
					i.putExtra("cozinhas", r.getTIPOSCOZINHA());
					i.putExtra("urlImagem", c.getImagemFormatada());
					i.putExtra("numEstrelas", c.getNumeroEstrelas());
					intent[0] = i;
					return;
				}
			}
		};
		GeneralModel.RequestParam searchModel = new GeneralModel.RequestParam("searchModel");
		searchModel.addParam("CEP", cep);
		searchModel.addParam("CodigoRede", 1815);
		searchModel.addParam("IdKitchenType", null);
		client.addParam(searchModel, true);
		client.setMethodName("GetSERPData");
		client.execute();
		waitUntil("GetSERPData", () -> intent[0] != null);
		return intent[0];
	}

	/** The menu of Cantina Bella, loaded with its basket header. */
	static RestaurantCardapio abreCardapio() throws Exception {
		RestaurantCardapio cardapio = Robolectric.buildActivity(RestaurantCardapio.class,
				buscaCardapio(CEP_CANTINA, 0)).setup().get();
		ListView grupos = cardapio.findViewById(R.id.lvCardapioRestaurante);
		waitUntil("GetRestaurantData", () -> grupos.getAdapter() != null && cestaCarregada(cardapio));
		return cardapio;
	}

	/** Taps the menu group at this position and starts the dish list it opens, loaded. */
	static RestaurantPratos abreGrupo(RestaurantCardapio cardapio, int posicao) throws Exception {
		ListView grupos = cardapio.findViewById(R.id.lvCardapioRestaurante);
		grupos.performItemClick(grupos.getAdapter().getView(posicao, null, grupos), posicao, posicao);
		Intent intent = shadowOf(cardapio).getNextStartedActivity();
		RestaurantPratos pratos = Robolectric.buildActivity(RestaurantPratos.class, intent).setup().get();
		ListView lista = pratos.findViewById(R.id.lvPratosGrupo);
		waitUntil("GetRestaurantMenuData", () -> lista.getAdapter() != null && cestaCarregada(pratos));
		return pratos;
	}

	/** The add button of the dish at this position, as its list row shows it. */
	static ImageButton botaoAdicionar(RestaurantPratos pratos, int posicao) {
		ListView lista = pratos.findViewById(R.id.lvPratosGrupo);
		return lista.getAdapter().getView(posicao, null, lista).findViewById(R.id.imgBtnAdicionar);
	}

	/** Adds the option-less dish at this position and waits for the basket header to show it. */
	static void adiciona(RestaurantPratos pratos, int posicao) throws Exception {
		TextView qtde = pratos.findViewById(R.id.lblQtdeItensCesta);
		String antes = qtde.getText().toString();
		botaoAdicionar(pratos, posicao).performClick();
		waitUntil("AddMenuItem", () -> cestaCarregada(pratos) && !antes.equals(qtde.getText().toString()));
	}

	/** The basket header has its answer: the progress bar gone, the basket button back. */
	static boolean cestaCarregada(Activity tela) {
		return tela.findViewById(R.id.progressoCesta).getVisibility() == View.GONE
				&& tela.findViewById(R.id.btnPedido).getVisibility() == View.VISIBLE;
	}

	static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	static String texto(View linha, int id) {
		return ((TextView) linha.findViewById(id)).getText().toString();
	}

	static void assertTexto(String esperado, Activity tela, int id) {
		assertEquals(esperado, texto(tela, id));
	}
}
