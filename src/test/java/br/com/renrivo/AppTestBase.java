package br.com.renrivo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import orderingservice.OrderingService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the ordering service's replacement (stubs/), started
 * once in this JVM on a free port of 127.0.0.1; each test starts from its data file's state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static OrderingService service;

    @Before
    public void pointAppAtService() throws Exception {
        // service is static and shared by every test class in this JVM, so start-or-reset happens
        // under one class-wide lock.
        synchronized (AppTestBase.class) {
            // Port 0 lets the system pick a free port; later tests reset data instead of starting
            // another server.
            if (service == null)
                service = OrderingService.start(0);
            else
                service.reset();
        }
        System.setProperty("service.uri", service.uri());
    }

    /** Runs the main looper (and so what ServiceClient's background calls post to it) until the condition holds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // A 15-second ceiling; the 20 ms sleep leaves background calls time to finish between
        // checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Posted callbacks run only when the main looper is idled, so each check first drains
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call()))
                return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
