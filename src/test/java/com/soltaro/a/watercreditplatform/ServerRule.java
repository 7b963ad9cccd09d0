package com.soltaro.a.watercreditplatform;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the replacement backend in-process on a free port and points the app at it through the
 * server.url setting.
 */
public class ServerRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        ClicksRule.enable();
        // Port 0 lets the system pick any free port.
        server = BackendServer.start(0);
        System.setProperty("server.url", server.url());
    }

    @Override
    protected void after() {
        // The setting is cleared before the server stops, so the next test cannot reach this one's
        // address.
        System.clearProperty("server.url");
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: answers arrive on OkHttp's threads and are
     * posted to the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        // At most 10 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idles first, so answers posted since the last poll run before the check.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
