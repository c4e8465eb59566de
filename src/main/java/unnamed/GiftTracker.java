/*
 * Fetches a picture for a promotion item on a background pool and stores it as dir/packageName. An
 * item's icon and image therefore share one file name, and whichever call comes second finds the
 * file the first one wrote. An existing file skips the download and goes straight to the listener.
 * Failures remove the file and are logged, and the listener is not told.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Caches the pictures of a promotion list: each one goes into the given folder under the
 * package name of its app, and one already there is not fetched again. Downloads run on the
 * AsyncTask pool.
 */
public class GiftTracker {
    /** Told on the download thread once the picture is in its folder. */
    public interface Listener {
        void onCached(GiftItem item, File file);
    }

    public void cacheIcon(String dir, GiftItem item, Listener listener) {
        cache(dir, item, item.getIconUrl(), listener);
    }

    public void cacheImage(String dir, GiftItem item, Listener listener) {
        cache(dir, item, item.getImageUrl(), listener);
    }

    private void cache(final String dir, final GiftItem item, final String url, final Listener listener) {
        // With no address there is nothing to fetch, and the listener is never called.
        if (url == null)
            return;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir, item.getPackageName());
                try {
                    // Presence is the only check; the file's contents are never compared with the
                    // address.
                    if (!file.exists()) {
                        // The item's address is resolved against GiftManager.baseUrl. A relative
                        // icons/a.png against a base whose path is /list/ gets the path
                        // /list/icons/a.png, while an absolute address is used as it is.
                        InputStream is = HttpUtil.openStream(new URL(new URL(GiftManager.baseUrl), url).toString(), null, 1);
                        if (is == null)
                            return;
                        // The folder is created only once a stream is open, so a failed request
                        // leaves no empty folder.
                        new File(dir).mkdirs();
                        OutputStream os = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        for (int n; (n = is.read(buffer)) != -1; )
                            os.write(buffer, 0, n);
                        os.close();
                        is.close();
                    }
                    if (listener != null)
                        listener.onCached(item, file);
                } catch (Exception e) {
                    // Deleting on any error also drops a partly written file, so a later call
                    // downloads again.
                    file.delete();
                    ErrorLogger.log(e);
                }
            }
        });
    }
}
