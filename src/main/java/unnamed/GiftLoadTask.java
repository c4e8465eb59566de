/*
 * Downloads the gift XML on a background thread, saves it as gift.xml in the app files directory,
 * and parses that saved copy into GiftItem objects. On the main thread, the list goes to the
 * listener. For the main gift directory, stale cached files are then removed, and icons and images
 * are cached for each item. A null result from any failure triggers one retry through GiftManager
 * with the fallback base URL, and GiftManager.giftsLoaded keeps that retry to a single attempt
 * while it stays true.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class GiftLoadTask extends AsyncTask
{
    private Context context;
    private GiftListListener listener;
    private String cacheDir;
    private GiftTracker tracker = new GiftTracker();

    @Override
    protected Object doInBackground(Object[] params)
    {
        // params[0] is the full URL; the cast holds because fetchGifts passes a String[].
        return loadGifts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onGiftsLoaded((ArrayList<GiftItem>) result);
    }


    public GiftLoadTask(String subDir, GiftListListener listener, Context context)
    {
        this.listener = listener;
        this.context = context;
        this.cacheDir = subDir;
    }

    protected ArrayList<GiftItem> loadGifts(String... params)
    {
        try
        {
            // A GET with no parameters; a non-200 response gives a null stream and so a null
            // result.
            InputStream is = HttpUtil.openStream(params[0], null, 1);
            if (is == null)
                return null;
            try
            {
                // The body is saved before parsing, so the same file can be read back here and
                // also read by fetchGifts on a later start, before the network answers.
                writeToFile(context.getFilesDir() + "/gift.xml", is);
            }
            finally
            {
                is.close();
            }
            InputStream is1=new FileInputStream(new File(context.getFilesDir()
                    + "/gift.xml"));
            GiftXmlParser giftXMLParser = new GiftXmlParser(context, false);
            try
            {
                return giftXMLParser.parse(is1);
            }
            finally
            {
                is1.close();
            }
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }
        return null;
    }

    protected void onGiftsLoaded(ArrayList<GiftItem> objects)
    {
        if (objects != null)
        {
            if (listener != null)
                listener.onGiftsLoaded(objects);
            // Pruning runs only for the gift directory, because deleteStaleFiles always scans
            // giftDir.
            if(cacheDir.equals(GiftManager.giftDir)) {
                GiftManager.deleteStaleFiles(objects);
            }
            int size = objects.size();
            for (int j = 0; j < size; j++)
            {
                tracker.cacheIcon(cacheDir, objects.get(j), null);
                tracker.cacheImage(cacheDir, objects.get(j), null);
            }
        }
        else
        {
            // download failed: retry once from the fallback server
            if(!GiftManager.giftsLoaded){

                // Setting the flag before fetchGifts also makes that call skip rereading the local
                // XML files, and it blocks any further retry.
                GiftManager.giftsLoaded = true;
                GiftManager.baseUrl = GiftManager.fallbackUrl;
                GiftManager.fetchGifts(context);


            }
        }
    }



    private void writeToFile(String path, InputStream is) throws IOException
    {
        File dir = new File(cacheDir);
        if (!dir.exists())
            dir.mkdirs();
        try
        {
            OutputStream os = new FileOutputStream(new File(path));
            try
            {
                int read = -1;
                while ((read = is.read()) != -1)
                {
                    os.write(read);
                }
                os.flush();
            }
            catch (Exception e)
            {
                // Errors are logged and rethrown, so loadGifts catches them and returns null,
                // which leads to the fallback retry.
                ErrorLogger.log(e);
                throw e;
            }
            finally
            {
                try
                {
                    os.close();
                }
                catch (Exception e)
                {
                    ErrorLogger.log(e);
                }
            }
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            throw e;
        }
    }


}
