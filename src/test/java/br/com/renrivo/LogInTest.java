/*
 * Tests the LogIn screen, opened either from Home or, with the extras built by paraPedido, on the
 * way to sending an order. A successful login stores the session, links the device token to the
 * e-mail and starts the screen named by "direciona". A wrong or blank password leaves the user on
 * LogIn, and "keep me logged in" stores the credentials so a later Home logs in by itself. The
 * forgot-password dialog reports the service's answer; since digita types and taps in one step,
 * each test then waits for the service or for a started activity.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import helpers.ApplicationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LogInTest extends HomeTestBase {

    static final String EMAIL = "teste@example.com", SENHA = "123456";

    /** LogIn as ResumoPedido opens it for an order. */
    static Intent paraPedido() {
        // The restaurant's CEP, branch, group and code travel with the login, so the order screen
        // can be opened for that restaurant afterwards.
        return new Intent().putExtra("direciona", "enviarpedido").putExtra("cep", "30130010")
                .putExtra("codigoFilial", (short) 1).putExtra("codigoGrupo", 2)
                .putExtra("codigoRestaurante", (short) 101);
    }

    /**
     * Fills in the e-mail and password and taps the login button; the caller waits for the
     * outcome.
     */
    static void digita(Activity a, String email, String senha) {
        ((EditText) a.findViewById(R.id.txtEmailLogin)).setText(email);
        ((EditText) a.findViewById(R.id.txtSenhaLogin)).setText(senha);
        a.findViewById(R.id.btnLogin).performClick();
    }

    static String botaoConta(Activity home) {
        // Home's login button reads "Login" or "Conta", depending on whether someone is logged in.
        return ((Button) home.findViewById(R.id.btnLogin)).getText().toString();
    }

    static int fundo(Activity a, int id) {
        // Resource id the field's background was created from, used to tell the normal and error
        // backgrounds apart.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void logInFromHomeSavesSessionRegistersTokenAndHomeShowsConta() throws Exception {
        Home home = launchHome();
        // The device token is read before login, so the test can check that this same token is
        // later tied to the e-mail.
        String token = home.getSharedPreferences(ApplicationHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("registration_id", "");
        home.findViewById(R.id.btnLogin).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("home", intent.getStringExtra("direciona"));

        LogIn login = Robolectric.buildActivity(LogIn.class, intent).setup().get();
        digita(login, EMAIL, SENHA);
        // A started activity is the sign that login answered. The session is saved without
        // keep-logged-in, and LogIn finishes.
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(ApplicationHelper.getLogado(login));
        assertNotNull(ApplicationHelper.getSessionId(login));
        assertFalse(ApplicationHelper.isManterLogado(login));
        assertTrue(login.isFinishing());
        waitUntil("SaveDeviceToken", () -> ApplicationHelper.isTokenRegisteredLogin(login));
        assertEquals(EMAIL, service.deviceTokenEmail(token));

        // Since "direciona" was "home", LogIn starts Home, which, built from that intent, shows
        // Conta.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        Home logada = Robolectric.buildActivity(Home.class, next).setup().get();
        waitUntil("Conta", () -> "Conta".equals(botaoConta(logada)));
    }

    @Test
    public void wrongPasswordStaysThenOrderLoginOpensEnviarPedidoWithRestaurant() throws Exception {
        LogIn login = Robolectric.buildActivity(LogIn.class, paraPedido()).setup().get();
        // A wrong password gets the service's message, no session and no next screen.
        digita(login, EMAIL, "errada");
        waitForService();
        assertEquals("Senha incorreta.", ShadowToast.getTextOfLatestToast());
        assertFalse(ApplicationHelper.getLogado(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        digita(login, EMAIL, SENHA);
        // The retry opens EnviarPedido with the restaurant extras passed through unchanged.
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnviarPedido.class.getName(), next.getComponent().getClassName());
        assertEquals("30130010", next.getStringExtra("cep"));
        assertEquals(1, next.getShortExtra("codigoFilial", (short) 0));
        assertEquals(2, next.getIntExtra("codigoGrupo", 0));
        assertEquals(101, next.getShortExtra("codigoRestaurante", (short) 0));
    }

    @Test
    public void emptyFieldIsMarkedAndNothingIsSent() throws Exception {
        LogIn login = Robolectric.buildActivity(LogIn.class, paraPedido()).setup().get();
        // A password of a single space counts as empty. Only the password field is marked, no
        // dialog is shown and no connection time is recorded, so nothing was sent.
        digita(login, EMAIL, " ");
        assertEquals("Informe o e-mail e a senha", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.custom_textview_error_background, fundo(login, R.id.txtSenhaLogin));
        assertEquals(R.drawable.custom_textview_background, fundo(login, R.id.txtEmailLogin));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ApplicationHelper.getLastConnectionTime(login));
    }

    @Test
    public void keepMeLoggedInLetsTheNextHomeLogInByItself() throws Exception {
        LogIn login = Robolectric.buildActivity(LogIn.class, new Intent().putExtra("direciona", "home"))
                .setup().get();
        // Tapping the toggle before login makes LogIn store the e-mail and password.
        login.findViewById(R.id.btnManterLogado).performClick();
        digita(login, EMAIL, SENHA);
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(ApplicationHelper.isManterLogado(login));
        assertEquals(EMAIL, ApplicationHelper.getEmailLogado(login));
        assertEquals(SENHA, ApplicationHelper.getSenhaLogado(login));

        // The app closes, and Home's onDestroy forgets the session.
        ApplicationHelper.saveSessionId(null, login);
        ApplicationHelper.setLogado(false, login);

        // Home, launched with no session, logs in with the stored credentials and gets a new
        // session id.
        Home home = launchHome();
        waitUntil("Conta", () -> "Conta".equals(botaoConta(home)));
        assertNotNull(ApplicationHelper.getSessionId(home));
    }

    @Test
    public void recoverPasswordShowsServiceErrorThenItsMessage() throws Exception {
        LogIn login = Robolectric.buildActivity(LogIn.class, paraPedido()).setup().get();
        // The forgot-password link opens a dialog with its own e-mail field and button.
        login.findViewById(R.id.lblEsqueceuSenha).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText txtEmail = (EditText) dialog.findViewById(R.id.txtEmail);

        txtEmail.setText("ninguem@example.com");
        // An unknown e-mail gets the service's error, and the dialog stays open for another try.
        dialog.findViewById(R.id.btnObterSenha).performClick();
        waitForService();
        assertEquals("E-mail não cadastrado.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        txtEmail.setText(EMAIL);
        // A known e-mail gets the confirmation, and the dialog closes.
        dialog.findViewById(R.id.btnObterSenha).performClick();
        waitForService();
        assertEquals("Enviamos a sua senha para o e-mail " + EMAIL + ".", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
