/*
 * Checks Home's locate-me button using Robolectric's location and looper shadows. With providers
 * on, a simulated fix starts the address chooser EscolhaEndereco for a result, and the chosen
 * address's CEP comes back to Home's search field. With providers off, a dialog leads to the
 * location settings; with no fix within 20 seconds, a dialog asks for the CEP instead. The main
 * looper is idled by hand so that location callbacks and posted work run before the asserts.
 */
package br.com.renrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeLocationTest extends HomeTestBase {

    private static LocationManager location(Home home, boolean enabled) {
        // Turns the GPS and network providers on or off together, so Home sees one state whichever
        // provider it asks. Returns the manager so the test can simulate fixes.
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        return lm;
    }

    @Test
    public void locateMeListsNearbyAddressesAndReturnsChosenCep() throws Exception {
        Home home = launchHome();
        LocationManager lm = location(home, true);
        // While Home waits for a fix, the button is swapped for a progress indicator.
        home.findViewById(R.id.btnLocation).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.btnLocation).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.progressLocation).getVisibility());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-19.9321);
        fix.setLongitude(-43.9399);
        // The fix is delivered to listeners, then the main looper is idled so Home's callback runs
        // and starts the chooser.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is started for a result with request code 1001 and the fix's coordinates as
        // extras.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        assertEquals(-19.9321, started.intent.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(-43.9399, started.intent.getDoubleExtra("longitude", 0), 1e-9);

        // Home is paused as it would be under the chooser, and the chooser is built from the very
        // intent Home started.
        homeController.pause();
        ActivityController<EscolhaEndereco> escolha = Robolectric.buildActivity(EscolhaEndereco.class, started.intent).setup();
        ListView lista = (ListView) escolha.get().findViewById(R.id.lstEnderecos);
        // The list fills once the chooser's service call has answered; the second entry is then
        // picked.
        waitUntil("GetLocationData", () -> lista.getAdapter() != null);
        assertEquals("Rua da Bahia, 1900 - Lourdes, Belo Horizonte - MG, 30150200", lista.getItemAtPosition(0));
        assertEquals("Rua Pernambuco, 1000 - Savassi, Belo Horizonte - MG, 30130010", lista.getItemAtPosition(1));
        shadowOf(lista).performItemClick(1);
        assertTrue(escolha.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(escolha.get()).getResultCode());

        // The chooser's result is handed back to Home, which restores the button. After resuming
        // and the service's answer, the CEP field holds the picked entry's CEP.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(escolha.get()).getResultIntent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLocation).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressLocation).getVisibility());
        homeController.resume();
        waitForService();
        assertEquals("30130010", ((EditText) home.findViewById(R.id.txtCepSerp)).getText().toString());
    }

    @Test
    public void locationDisabledOffersLocationSettings() throws Exception {
        Home home = launchHome();
        location(home, false);
        home.findViewById(R.id.btnLocation).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Suas configurações de localização estão desabilitadas"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLocation).getVisibility());
        // The positive button opens the system location settings; idling lets the click's work
        // run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void noFixShowsNoLocationDialog() throws Exception {
        Home home = launchHome();
        location(home, true);
        home.findViewById(R.id.btnLocation).performClick();
        // Twenty seconds pass on the main looper with no fix simulated, after which Home gives up
        // and shows its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Nenhuma localidade encontrada, por favor, informe o CEP.", shadowOf(dialog).getMessage().toString());
    }
}
