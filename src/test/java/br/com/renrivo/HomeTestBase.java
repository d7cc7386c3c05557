package br.com.renrivo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens Home as the launcher does and waits for the service's answers. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Kept so that tests can pause and resume the same Home that launchHome opened.
     */
    protected ActivityController<Home> homeController;

    protected Home launchHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Proves that the manifest's launcher entry is Home and not another screen.
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        homeController = Robolectric.buildActivity(Home.class, launch).setup();
        waitForService();
        return homeController.get();
    }

    /** Until every ServiceClient call made so far has been answered (its progress dialog closed). */
    protected static void waitForService() throws Exception {
        // Closed dialogs stay in getShownDialogs, so only ones still showing count as pending. If
        // no call has started, this returns at once.
        waitUntil("the service's answers", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof ProgressDialog && d.isShowing())
                    return false;
            return true;
        });
    }
}
