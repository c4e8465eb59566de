/*
 * Downloads a promotion list in the background. doInBackground streams the address given as the
 * first parameter into dialog.xml in the app's files folder, then parses that copy. onPostExecute
 * runs on the main thread and passes every item's icon and image to a GiftTracker, which caches
 * them in the folder given at construction. Only the first item's image gets a listener; it
 * records that package and decodes the picture into GiftManager's static fields. Any failure ends
 * with a null result, and then nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Loads the dialog list as GiftLoadTask loads the gift list: downloads it, caches it as
 * dialog.xml, parses it and caches its pictures. The first app of the list becomes the promo
 * FlashAdActivity shows (GiftManager.previewPackage and previewBitmap).
 */
public class DialogLoadTask extends AsyncTask<String, Void, ArrayList<GiftItem>> {
    private Context context;
    private String cacheDir;
    /**
     * One tracker serves the whole task; it holds no state between calls.
     */
    private GiftTracker tracker = new GiftTracker();

    public DialogLoadTask(String subDir, Context context) {
        this.context = context;
        this.cacheDir = subDir;
    }

    @Override
    protected ArrayList<GiftItem> doInBackground(String... params) {
        try {
            InputStream is = HttpUtil.openStream(params[0], null, 1);
            // A null stream ends the task with no list and leaves any earlier dialog.xml as it
            // was.
            if (is == null)
                return null;
            // Each run overwrites the previous copy.
            File file = new File(context.getFilesDir(), "dialog.xml");
            OutputStream os = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; )
                os.write(buffer, 0, n);
            os.close();
            is.close();
            // The list is parsed from the saved file rather than the network stream, so the parse
            // sees exactly what was cached.
            InputStream in = new FileInputStream(file);
            ArrayList<GiftItem> list = new GiftXmlParser(context, true).parse(in);
            in.close();
            return list;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<GiftItem> list) {
        if (list == null)
            return;
        for (int j = 0; j < list.size(); j++) {
            tracker.cacheIcon(cacheDir, list.get(j), null);
            // Only index 0 gets a listener. It runs on a pool thread, so the two GiftManager
            // fields are written off the main thread.
            tracker.cacheImage(cacheDir, list.get(j), j != 0 ? null : new GiftTracker.Listener() {
                @Override
                public void onCached(GiftItem item, File file) {
                    GiftManager.previewPackage = item.getPackageName();
                    // decodeFile gives null for a file it cannot decode, and then previewBitmap is
                    // null.
                    GiftManager.previewBitmap = BitmapFactory.decodeFile(file.getPath());
                }
            });
        }
    }
}
