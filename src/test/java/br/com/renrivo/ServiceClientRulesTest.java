/*
 * Checks rules applied around each service call. A logged-in session whose last call was over 30
 * minutes ago is expired by the next call: the user is logged out, the session id is cleared, a
 * dialog shows, and its OK button leads to Home. The push-campaign call skips that check, and with
 * no network a dialog shows and nothing is started. An unreachable service port also gives a
 * connection-error dialog. Most cases trigger the call by opening LogIn with credentials typed
 * through LogInTest's helpers and then waiting for the service.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import helpers.ApplicationHelper;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ServiceClientRulesTest extends HomeTestBase {

    /**
     * This is one minute in milliseconds, the unit the last-connection time is saved in.
     */
    private static final long MINUTO = 60 * 1000;

    /** A logged-in user whose last call to the service was 31 minutes ago. */
    private static Context sessaoAntiga() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationHelper.setLogado(true, app);
        ApplicationHelper.saveSessionId("sessao-antiga", app);
        // Setting the last call 31 minutes back puts it just past the 30-minute limit the first
        // test's name states.
        ApplicationHelper.saveLastConnectionTime(app, System.currentTimeMillis() - 31 * MINUTO);
        return app;
    }

    private static LogIn entra() {
        // entra only builds the screen and types the credentials; each test then waits for the
        // service itself.
        LogIn login = Robolectric.buildActivity(LogIn.class, LogInTest.paraPedido()).setup().get();
        LogInTest.digita(login, LogInTest.EMAIL, LogInTest.SENHA);
        return login;
    }

    private static void assertDialogo(String titulo, String mensagem) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must actually be showing, not merely created.
        assertTrue(d.isShowing());
        assertEquals(titulo, shadowOf(d).getTitle().toString());
        assertEquals(mensagem, shadowOf(d).getMessage().toString());
    }

    @Test
    public void callAfterThirtyMinutesExpiresSessionAndLogsOut() throws Exception {
        Context app = sessaoAntiga();
        LogIn login = entra();
        waitForService();
        assertDialogo("Sessão Expirou", "Sua sessão com o Cardápio Digital expirou.");
        assertFalse(ApplicationHelper.getLogado(app));
        assertNull(ApplicationHelper.getSessionId(app));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the OK button run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushCampaignCallIsExemptFromSessionExpiry() throws Exception {
        Context app = sessaoAntiga();
        CampanhaPush campanha = Robolectric.buildActivity(CampanhaPush.class,
                new Intent().putExtra("idCampaign", 1)).setup().get();
        // The campaign image view appears only after GetPushCampaign answers, so its presence
        // shows the call went through while the 31-minute-old session was left untouched.
        waitUntil("GetPushCampaign", () -> campanha.findViewById(R.id.imgCampanha) != null);
        assertTrue(ApplicationHelper.getLogado(app));
        assertEquals("sessao-antiga", ApplicationHelper.getSessionId(app));
    }

    @Test
    public void noNetworkSaysSoAndCallsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is set as the active network, so the app sees no Internet
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LogIn login = entra();
        waitForService();
        assertDialogo("Erro de conexão", "Conexão com a Internet não encontrada");
        assertFalse(ApplicationHelper.getLogado(login));
        assertNull(ApplicationHelper.getSessionId(login));
        // No activity is started, so the failed check does not go on to another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serviceDownShowsConnectionError() throws Exception {
        int porta;
        // The socket takes a free port and is closed at once, leaving a port where no server is
        // listening.
        try (ServerSocket s = new ServerSocket(0)) {
            porta = s.getLocalPort();
        }
        System.setProperty("service.uri", "http://127.0.0.1:" + porta + "/DataLayer.svc");
        LogIn login = entra();
        waitForService();
        assertDialogo("Erro de conexão", "Erro de conexão, tentar novamente?");
        assertFalse(ApplicationHelper.getLogado(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
