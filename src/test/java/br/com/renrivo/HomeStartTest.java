/*
 * Checks what Home shows on launch, for a new user and for a logged-in one, and how it treats a
 * search answered with no restaurant list. A new user gets the CEP field, the steps picture and a
 * Login button, and the device token is registered with no e-mail. A logged-in user gets the
 * address spinner, a Conta button and a table of past orders whose rows open and close their
 * details on tap.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import helpers.ApplicationHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeStartTest extends HomeTestBase {

    @Test
    public void launcherOpensHomeForNewUserAndRegistersDeviceToken() throws Exception {
        Home home = launchHome();
        // Token registration runs in the background, so the test waits for ApplicationHelper to
        // report it before reading the screen.
        waitUntil("SaveDeviceToken", () -> ApplicationHelper.isTokenRegisteredHome(home));

        assertEquals(View.VISIBLE, home.findViewById(R.id.txtCepSerp).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.spnEnderecos).getVisibility());
        Button btnLogin = (Button) home.findViewById(R.id.btnLogin);
        assertEquals("Login", btnLogin.getText().toString());
        ImageView imgSteps = (ImageView) home.findViewById(R.id.imgSteps);
        assertEquals(View.VISIBLE, imgSteps.getVisibility());
        assertNotNull(imgSteps.getDrawable());
        assertEquals(View.GONE, home.findViewById(R.id.tablePedidos).getVisibility());

        // The service knows the token Home saved in its preferences with an empty e-mail, since no
        // one is logged in.
        String token = home.getSharedPreferences(ApplicationHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("registration_id", "");
        assertEquals("", service.deviceTokenEmail(token));

        // The Login button opens LogIn.
        btnLogin.performClick();
        assertEquals(LogIn.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserSeesContaAddressesAndPastOrders() throws Exception {
        // Stored credentials make Home log in by itself.
        ApplicationHelper.manterLogado(RuntimeEnvironment.getApplication(), true, "teste@example.com", "123456");
        Home home = launchHome();

        Button btnConta = (Button) home.findViewById(R.id.btnLogin);
        assertEquals("Conta", btnConta.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.txtCepSerp).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.containerSpinnerEnderecos).getVisibility());
        Spinner spn = (Spinner) home.findViewById(R.id.spnEnderecos);
        // Four entries, the last being "Novo CEP" for typing a CEP.
        assertEquals(4, spn.getCount());
        assertEquals("Novo CEP", spn.getItemAtPosition(3));
        assertEquals(View.GONE, home.findViewById(R.id.imgSteps).getVisibility());

        TableLayout table = (TableLayout) home.findViewById(R.id.tablePedidos);
        assertEquals(View.VISIBLE, table.getVisibility());
        // Row 1 holds the order checked here: two items totalling 115,80.
        TableRow row = (TableRow) table.getChildAt(1);
        assertEquals("Cantina Bella", text(row, R.id.nomeRestaurante));
        assertEquals("2 Itens", text(row, R.id.quantidadeitens));
        assertEquals("R$115,80", text(row, R.id.valorpedido));
        View detalhes = row.findViewById(R.id.detalhesContainer);
        assertEquals(View.GONE, detalhes.getVisibility());
        // Tapping the row shows its details, with one table row per item, and a second tap hides
        // them again.
        row.performClick();
        assertEquals(View.VISIBLE, detalhes.getVisibility());
        assertEquals(2, ((TableLayout) row.findViewById(R.id.tableItens)).getChildCount());
        assertEquals("R$115,80", text(row, R.id.lblTotal));
        row.performClick();
        assertEquals(View.GONE, detalhes.getVisibility());

        btnConta.performClick();
        assertEquals(Conta.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The service answers the search with no restaurant list (as on an error). */
    @Test
    public void searchAnsweredWithoutListSaysAreaNotServed() throws Exception {
        Home home = launchHome();
        ((EditText) home.findViewById(R.id.txtCepSerp)).setText("30130010");
        // The server returned by servicoSemLista answers the search. stop(0) in the finally block
        // shuts it down at once, even if the wait fails.
        HttpServer s = RestaurantsTest.servicoSemLista();
        try {
            home.findViewById(R.id.btnBuscarRestaurantes).performClick();
            waitForService();
        } finally {
            s.stop(0);
        }
        // Without a list, Home shows the same not-served dialog as for an unserved CEP and starts
        // nothing.
        assertEquals("Infelizmente o " + home.getString(R.string.restaurant_name) + " não atende sua área.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String text(View parent, int id) {
        // Reads the text of the TextView with this id under the given parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
