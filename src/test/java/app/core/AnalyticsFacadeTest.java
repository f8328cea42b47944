/*
 * Runs the analytics client against a local HTTP server to check batching. Ten logNormal calls
 * send one batch of ten. A 500 reply keeps those events, and once the server answers 200,
 * logEffective sends the kept ten plus its own event. The handler parses each request body and
 * queues it, so the test can wait for every send with a timeout.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attribution.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsFacadeTest {

    @Test
    public void eventsBatchedAtCountAndOnSyncAndRequeuedOnFailure() throws Exception {
        final LinkedBlockingQueue<JSONObject> batches = new LinkedBlockingQueue<>();
        // A one-element array lets the handler lambda read a status the test changes later. It
        // starts at 500 so the first batch fails.
        final int[] status = {500};
        // Port 0 lets the OS choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            int code = status[0];
            try (InputStream in = exchange.getRequestBody()) {
                batches.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A response length of -1 means the reply has no body.
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The endpoint is stored in Prefs before init so SocketClient reads it. implementation
            // is reset to null so the assert checks what this init chose, not a client left by
            // another test.
            Prefs.putString(app, SocketClient.URL_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
            AnalyticsFacade.implementation = null;
            AnalyticsFacade.init(app);
            assertTrue(AnalyticsFacade.implementation instanceof SocketClient);

            for (int i = 0; i < 10; i++) {
                AnalyticsFacade.logNormal("level", "" + i);
            }
            // poll waits up to ten seconds and returns null on timeout, which would make the next
            // line throw NullPointerException.
            JSONObject first = batches.poll(10, TimeUnit.SECONDS);
            assertEquals(10, first.getJSONArray("events").length());

            status[0] = 200;
            AnalyticsFacade.logEffective();
            JSONObject second = batches.poll(10, TimeUnit.SECONDS);
            // Worked count: the ten events kept after the 500 reply plus the one from logEffective
            // make 11.
            assertEquals(11, second.getJSONArray("events").length());
        } finally {
            server.stop(0);
        }
    }
}
