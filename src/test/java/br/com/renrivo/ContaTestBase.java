package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Logs in as the app does: Home's "Login", the LogIn screen, or LogIn's "Cadastrar" for a new user. */
public abstract class ContaTestBase extends HomeTestBase {

    /** The Home that LogIn (or CadastroCliente) opens after the login. */
    protected ActivityController<Home> logada;

    /** The service's test user logs in from Home. */
    protected Home entra(boolean manterLogado) throws Exception {
        Home home = launchHome();
        // The same button opens LogIn while logged out and Conta once logged in (see conta()).
        home.findViewById(R.id.btnLogin).performClick();
        LogIn login = abre(home, LogIn.class).get();
        // The toggle is set before the credentials are typed and sent.
        if (manterLogado)
            login.findViewById(R.id.btnManterLogado).performClick();
        LogInTest.digita(login, LogInTest.EMAIL, LogInTest.SENHA);
        // The controller is kept so tests can drive Home's lifecycle later.
        return (logada = espera(login, Home.class)).get();
    }

    /** A new user registers with one address (Rua da Bahia, 10, CEP 30150200), so the test user's stay as they are. */
    protected Home cadastra(String email) throws Exception {
        // "direciona" set to "home" sends the new user to Home, as the wait for Home below
        // expects.
        LogIn login = Robolectric.buildActivity(LogIn.class, new Intent().putExtra("direciona", "home")).setup().get();
        login.findViewById(R.id.btnCadastrar).performClick();
        CadastroCliente c = abre(login, CadastroCliente.class).get();
        digita(c, R.id.txtNomeCad, "Nova Conta");
        digita(c, R.id.txtEmailCad, email);
        digita(c, R.id.txtSenhaCad, "segredo");
        digita(c, R.id.txtFoneDDDCad, "31");
        digita(c, R.id.txtFoneCad, "988776655");
        // Focus on, type, focus off: leaving the CEP field starts the lookup that fills the
        // address.
        c.findViewById(R.id.txtCepCad).requestFocus();
        digita(c, R.id.txtCepCad, "30150200");
        c.findViewById(R.id.txtNumeroCad).requestFocus();
        waitForService();
        // The number is typed after the lookup so it stays as typed.
        digita(c, R.id.txtNumeroCad, "10");
        c.findViewById(R.id.imgBtnAceitaTermos).performClick();
        c.findViewById(R.id.btnCadastrar).performClick();
        return (logada = espera(c, Home.class)).get();
    }

    /** Once `from` has started a `type` (on a service's answer), starts it and waits for its calls. */
    protected static <T extends Activity> ActivityController<T> espera(Activity from, Class<T> type) throws Exception {
        // peek leaves the intent in place for abre, which consumes it; peeking by itself would
        // not.
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        ActivityController<T> tela = abre(from, type);
        // Waits for the calls the new screen makes when it starts.
        waitForService();
        return tela;
    }

    /** Home's "Conta" opens Conta, which loads the account. */
    protected static Conta conta(Home home) throws Exception {
        home.findViewById(R.id.btnLogin).performClick();
        Conta conta = abre(home, Conta.class).get();
        waitForService();
        return conta;
    }

    /** Starts the activity that `from` started last, which must be a `type`. */
    protected static <T extends Activity> ActivityController<T> abre(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checked before building, so a wrong screen fails here rather than later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static void digita(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String texto(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String texto(Activity a, int id) {
        // Searches from the decor view so any view in the window is found.
        return texto(a.getWindow().getDecorView(), id);
    }
}
