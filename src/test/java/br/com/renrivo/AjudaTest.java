/*
 * Drives the help screens under Robolectric. The first test goes from Home to Ajuda, then from
 * Ajuda to the terms and privacy screens. For each tap it checks which activity was started and
 * which URL that screen's WebView loaded. The second test checks the version label, and that the
 * contact button starts a chooser wrapping a SENDTO mailto intent.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AjudaTest extends HomeTestBase {

    /**
     * Clicks the button, takes the intent that the click started, and builds and sets up the
     * activity class named in that intent, so a chain of screens can be followed. The cast from
     * Class.forName is unchecked, which is why the warning is suppressed. If the click started
     * nothing, next is null and getComponent throws.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void helpOpensTermsAndPrivacyPages() throws Exception {
        Activity ajuda = open(launchHome(), R.id.btnAjuda);
        assertEquals(Ajuda.class, ajuda.getClass());

        Activity termos = open(ajuda, R.id.btnTermos);
        assertEquals(TermosUso.class, termos.getClass());
        assertEquals("http://app-service.example/termosUso.cfm",
                shadowOf((WebView) termos.findViewById(R.id.webViewTermosUso)).getLastLoadedUrl());

        // This is opened from the same Ajuda as the terms screen. getNextStartedActivity already
        // consumed the terms intent, so this call reads the one started by btnPoliticas.
        Activity politica = open(ajuda, R.id.btnPoliticas);
        assertEquals(PoliticaPrivacidade.class, politica.getClass());
        assertEquals("http://app-service.example/politicaPrivacidade.cfm",
                shadowOf((WebView) politica.findViewById(R.id.webViewPoliticaPrivacidade)).getLastLoadedUrl());
    }

    @Test
    public void contactWritesAnEmailAndVersionIsShown() throws Exception {
        Ajuda ajuda = Robolectric.buildActivity(Ajuda.class, new Intent(RuntimeEnvironment.getApplication(), Ajuda.class)).setup().get();
        assertEquals("Versão 1.0", ((TextView) ajuda.findViewById(R.id.lblVersao)).getText().toString());

        ajuda.findViewById(R.id.btnFale).performClick();
        Intent chooser = shadowOf(ajuda).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email intent travels inside the chooser as EXTRA_INTENT, so it is unwrapped before
        // its action and mailto data are checked.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:faleconosco@app-service.example", email.getDataString());
    }
}
