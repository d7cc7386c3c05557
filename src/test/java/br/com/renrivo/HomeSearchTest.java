/*
 * Tests the restaurant search on Home. Typing a CEP and tapping search either starts the menu of
 * the first restaurant found or shows the not-served dialog; a short or empty CEP only gets a
 * toast and makes no call. For a logged-in user, the search uses the CEP of the address picked in
 * the spinner, or a typed CEP once the last entry is picked.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import helpers.ApplicationHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeSearchTest extends HomeTestBase {

    /**
     * Types the CEP, taps search and waits for any service call to end. Returns the activity then
     * started, or null if none was.
     */
    private Intent search(Home home, String cep) throws Exception {
        ((EditText) home.findViewById(R.id.txtCepSerp)).setText(cep);
        home.findViewById(R.id.btnBuscarRestaurantes).performClick();
        waitForService();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void servedCepOpensFirstRestaurantsMenu() throws Exception {
        Home home = launchHome();
        Intent intent = search(home, "30130010");

        assertEquals(RestaurantCardapio.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        // The intent carries the restaurant's code, branch, name, cuisines, image, stars and the
        // CEP, and the same restaurant and CEP are saved in ApplicationHelper.
        assertEquals((short) 101, extras.getShort("codigo"));
        assertEquals((short) 1, extras.getShort("filial"));
        assertEquals("Cantina Bella", extras.getString("nome"));
        assertEquals("Italiana, Pizza", extras.getString("cozinhas"));
        assertTrue(extras.getString("urlImagem").startsWith(service.uri() + "/img/cantina"));
        assertEquals(4, extras.getInt("numEstrelas"));
        assertEquals("30130010", extras.getString("cep"));
        assertEquals("Cantina Bella", ApplicationHelper.getRestaurantName(home));
        assertTrue(ApplicationHelper.getRestaurantAddress(home).startsWith("Rua Pernambuco, 1000"));
        assertEquals("30130010", ApplicationHelper.getCEPBusca(home));
    }

    @Test
    public void unservedCepShowsNotServedDialog() throws Exception {
        Home home = launchHome();
        assertNull(search(home, "01310100"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Infelizmente o " + home.getString(R.string.restaurant_name) + " não atende sua área.",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shortOrEmptyCepShowsToastAndSendsNothing() throws Exception {
        Home home = launchHome();
        // Every service call shows a dialog, so an unchanged count proves neither CEP was sent.
        int calls = ShadowDialog.getShownDialogs().size();

        // A CEP with fewer than 8 digits and an empty one get different toasts, and no search CEP
        // is stored.
        assertNull(search(home, "1234"));
        assertEquals("O CEP deve conter 8 números", ShadowToast.getTextOfLatestToast());
        assertNull(search(home, ""));
        assertEquals("Informe o CEP", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, ShadowDialog.getShownDialogs().size());
        assertNull(ApplicationHelper.getCEPBusca(home));
    }

    @Test
    public void loggedInSearchUsesChosenAddressOrNewCep() throws Exception {
        ApplicationHelper.manterLogado(RuntimeEnvironment.getApplication(), true, "teste@example.com", "123456");
        // Set only for this test; fakeSpinnerSelection clears it afterwards, even if the test
        // fails, so later tests run without it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Home home = launchHome();
        Spinner spn = (Spinner) home.findViewById(R.id.spnEnderecos);

        // With no address picked, the search only asks for one.
        home.findViewById(R.id.btnBuscarRestaurantes).performClick();
        assertEquals("Informe um endereço", ShadowToast.getTextOfLatestToast());

        // The third address is picked and the CEP field is left empty, so the search uses that
        // address's CEP.
        spn.setSelection(2);
        Intent intent = search(home, "");
        assertEquals("31270901", intent.getStringExtra("cep"));

        // Picking the last entry hides the address spinner and shows the CEP field once a second
        // of looper time has passed; the typed CEP is then searched.
        spn.setSelection(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtCepSerp).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.containerSpinnerEnderecos).getVisibility());
        assertEquals("30112000", search(home, "30112000").getStringExtra("cep"));
    }

    @After
    public void fakeSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }
}
