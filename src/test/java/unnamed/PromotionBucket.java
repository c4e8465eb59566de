/*
 * Serves the files under stubs/promotion-bucket from a JDK HttpServer on a loopback port picked by
 * the OS, and records every request path. Missing files get a 404 with no body. use sets
 * GiftManager's static URLs and clears its cached state before a fetch. installStore registers a
 * store activity with a launcher filter in the shadow package manager. await idles the Robolectric
 * main looper until a condition holds.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The promotion bucket's stand-in for tests: serves stubs/promotion-bucket on a free loopback
 * port, records the paths asked for, and points GiftManager at it.
 */
public class PromotionBucket {
    /**
     * A CopyOnWriteArrayList because the server's handler threads add to it while test code reads
     * it.
     */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    public final String url;
    private final HttpServer server;

    public PromotionBucket() throws Exception {
        // Port 0 lets the OS choose a free port, and a backlog of 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = new File("stubs/promotion-bucket", path);
            // A request path with no matching file in the stub folder gets an empty body and the
            // status 404.
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpExchange that there is no body, while 0 would mean a
            // chunked body of unknown length.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                OutputStream os = exchange.getResponseBody();
                os.write(body);
                os.close();
            }
            // Closing the exchange ends every response, including the 404s that never open the
            // body stream.
            exchange.close();
        });
        server.start();
        // Ends in a slash, so use can append "missing/" to get a folder that does not exist on the
        // server.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the feed at this server (baseUrl at a missing folder when failFirst) before a first run. */
    public void use(boolean failFirst) {
        // With failFirst, the base URL points at a folder that does not exist, so the first
        // request gets a 404 and GiftManager must use the fallback.
        GiftManager.baseUrl = failFirst ? url + "missing/" : url;
        GiftManager.fallbackUrl = url;
        // Clearing the loaded flag and the preview fields makes the next fetchGifts start from
        // scratch, even though these statics outlive each test.
        GiftManager.giftsLoaded = false;
        GiftManager.previewBitmap = null;
        GiftManager.previewPackage = null;
    }

    /** The Play Store app, which fetchGifts needs and whose launch intent the store links use. */
    public static void installStore(Context context) {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds of 50 ms sleep followed by idling the main looper, which delivers
        // results posted from background threads. The final assert fails if the condition is still
        // false after about 10 s.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
