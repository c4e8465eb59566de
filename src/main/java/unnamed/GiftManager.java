/*
 * Static state and helpers for a downloadable list of apps offered through the app store, and for
 * a splash dialog. fetchGifts first loads any gift.xml and dialog.xml saved by an earlier run,
 * then starts GiftLoadTask and DialogLoadTask in parallel against baseUrl. The gift task hands its
 * list back through giftListener into giftList and prunes giftDir. bindGridClicks opens the store
 * page of a clicked app, records the package in the preferences file and logs analytics events.
 * showSplash uses the type and stored preferences to decide whether to show a SplashDialog
 * fragment or just report dismissal. All state is held in static fields shared across activities.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.dialog.SplashDialog;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class GiftManager
{
    /**
     * Returns true only when the package manager finds the package; a null context, a null package
     * manager or a lookup exception all give false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if(context == null) {
            return false;
        } else {
            PackageInfo info = null;

            try {
                if(context.getPackageManager() != null) {
                    info = context.getPackageManager().getPackageInfo(packageName, 0);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            return info != null;
        }
    }
    public static boolean isMarketInstalled(Context context) {
        // Checks for the store app package, which both fetchGifts and the grid click handler need.
        return context != null?isPackageInstalled(context, "com.android.vending"):false;
    }

    public static int selectedGift;
    public static int displayIndex;

    private static int displayCount;
    public static String baseUrl = "http://promotion-bucket.example/";
    public static String giftDir;
    public static boolean giftsLoaded;
    public static String dialogDir;
    public static String previewPackage;
    public static String giftFileName = "V2/GiftApp.xml";
    private static boolean pending;
    private static boolean enabled = true;
    public static boolean splashEnabled = true;
    private static boolean shown;
    private static boolean dismissed;
    public static boolean skipIfSeen;
    public static boolean forceShow;
    /**
     * Stores each downloaded list in giftList, replacing any list read from disk.
     */
    private static GiftListListener giftListener = gifts -> giftList = gifts;
    public static Bitmap previewBitmap;
    public static long lastTimeMillis;
    public static long firstTimeMillis;
    private static int lastShown;
    private static int[] giftIcons = new int[]{R.drawable.hq, R.drawable.hr, R.drawable.i2, R.drawable.i4, R.drawable.i5, R.drawable.i6, R.drawable.i7, R.drawable.i8, R.drawable.i9, R.drawable.i_,
            R.drawable.hs, R.drawable.ht, R.drawable.hu, R.drawable.hv, R.drawable.hw, R.drawable.hx, R.drawable.hy, R.drawable.hz, R.drawable.i0, R.drawable.i1, R.drawable.i3};
    /**
     * Base URL that GiftLoadTask switches to after the first failed download.
     */
    public static String fallbackUrl = "http://www.vendor.example/promotion/";

    private static boolean autoLoad = true;
    private static boolean loading;

    private static GiftItem pendingGift;
    public static GiftItem currentGift;
    private static int lastIndex;
    private static ArrayList<GiftItem> dialogGifts;
    private static ArrayList<GiftItem> giftList;
    private static ArrayList<GiftItem> gifts;
    private static int pageIndex;
    private static SharedPreferences prefs;
    private static AlertDialog alertDialog;

    private static boolean ready;


    public static void bindGridClicks(final Activity context, GridView grid, final GiftAdapter adapter)
    {
        // The same preferences file that SharedPrefs uses; it must be set here or in fetchGifts
        // before isNotDismissed can report anything but true.
        prefs = context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = GiftManager.prefs.edit();
                GiftItem gift = (GiftItem)adapter.getItem(position);
                String packageName = gift.getPackageName();
                // The package name is stored as both key and value; only whether the key exists is
                // checked, in isNotDismissed.
                editor.putString(packageName, packageName);
                editor.commit();

                try {
                    String details = "details?id=" + packageName + "&referrer=utm_source%3Dvendor_Promotion%26utm_medium%3Dclick_download";
                    Uri uri = Uri.parse("market://" + details);
                    // getLaunchIntentForPackage returns null when the store is missing, and the
                    // resulting exception lands in the catch below.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // The store did not open, so the click is not counted as a download.
                    ErrorLogger.log(e);
                    return;
                }

                // Reached only when the store opened. The grid is redrawn and two events are
                // logged: one named after the package with dots replaced, so a.b.c becomes a_b_c,
                // and one running total.
                adapter.notifyDataSetChanged();
                Analytics.logEvent(context, packageName.replace('.', '_'));
                Analytics.logEvent(context, "total");
            }
        });
    }



    public static void fetchGifts(Context context)
    {
        prefs = context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE);
        // The directory paths are set before the store check, so they are known even when no
        // download starts.
        giftDir = context.getFilesDir() + "/gift";
        dialogDir = context.getFilesDir() + "/dialog";
        if (!isMarketInstalled(context))
            return;

        // Saved XML from an earlier run fills giftList and dialogGifts at once. A missing gift.xml
        // throws before dialog.xml is read, so dialogGifts is left as it was.
        if(!giftsLoaded){
            InputStream stream = null;
            try
            {
                stream = new FileInputStream(new File(context.getFilesDir() + "/gift.xml"));
                GiftXmlParser parser = new GiftXmlParser(context, false);
                giftList = parser.parse(stream);
                stream.close();
                stream = new FileInputStream(new File(context.getFilesDir() + "/dialog.xml"));
                parser = new GiftXmlParser(context, true);
                dialogGifts = parser.parse(stream);
                stream.close();
            } catch (Exception e) {
                ErrorLogger.log(e);
                try {
                    if (stream != null)
                        stream.close();
                } catch (Exception ignored) {
                }
            }
        }

        GiftLoadTask loadGiftTask = new GiftLoadTask(giftDir, giftListener, context);
        DialogLoadTask loadDialogTask = new DialogLoadTask(dialogDir, context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // From Honeycomb, execute() runs tasks one after another, so the thread pool is named
            // here to let both downloads run at the same time.
            loadGiftTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{baseUrl + giftFileName});
            loadDialogTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{baseUrl + "V2/DialogApp.xml"});
        }
        else
        {
            loadGiftTask.execute(new String[]{baseUrl + giftFileName});
            loadDialogTask.execute(new String[]{baseUrl + "V2/DialogApp.xml"});
        }
    }


    /**
     *  Deletes cached files whose names are not in the given gift list.
     */
    public static void deleteStaleFiles(ArrayList<GiftItem> objects){

        // Keeps the list in gifts, then deletes every file in giftDir whose name is not a package
        // in the list. For example, with files a.b and x.y and only a.b listed, x.y is removed.
        if (gifts != null)
            gifts=null;
        gifts=objects;
        File dir = new File(giftDir);
        File[] files = dir.listFiles();
        if (files != null)
        {
            for (int i = 0; i < files.length; i++)
            {
                boolean isExisted = false;
                String fileName = files[i].getName();
                for (int j = 0; j < gifts.size(); j++)
                {
                    String packageName=gifts.get(j).getPackageName();
                    if (fileName.equals(packageName))
                    {
                        isExisted = true;
                        break;
                    }
                }

                if(!isExisted){
                    files[i].delete();
                }


            }


        }
    }


    public static ArrayList<GiftItem> getGiftList() {
        return giftList;
    }


    protected static boolean isNotDismissed(String packageName)
    {
        // True when the package was never clicked, or when the preferences have not been loaded
        // yet.
        return prefs == null || !prefs.contains(packageName);
    }



    public static void showSplash(final Activity activity, int type, boolean isFullScreen, boolean statusTranslucent, boolean navTranslucent, boolean navBarIsVisible , boolean isDelayShow,boolean onlyOnFirstTime, final SplashCallback callback)
    {

        if(activity== null){
            return;
        }

        try{
            // With a delayed show and skipIfSeen set, the callback hears a dismissal without the
            // splash ever showing.
            if(isDelayShow){
                if(skipIfSeen){
                    if (callback != null)
                        callback.onDismiss();
                    return;
                }
            }
        }catch (Exception e){
            ErrorLogger.log(e);
            return;
        }


        //1:Full screen
        if (type == 1 )
        {
            // Type 1 shows the splash only when the device country is on the resource list and
            // is_splash_show_again, true by default, still holds. callback.onResult always
            // receives the country result first.
            checkLocale(activity, new LocaleCallback() {
                @Override
                public void onResult(boolean result) {
                    callback.onResult(result);
                    if(result && isSplashShowAgain(activity))
                    {
                        // Any earlier SplashDialog with the same tag is removed first, so only one
                        // is attached.
                        SplashDialog dialog = (SplashDialog) activity.getFragmentManager().findFragmentByTag(SplashDialog.TAG);
                        if(dialog != null) {
                             activity.getFragmentManager().beginTransaction().remove(dialog).commit();
                         }

                        dialog = SplashDialog.newInstanceWithAlpha(1, isFullScreen, statusTranslucent, navTranslucent, navBarIsVisible, isDelayShow,onlyOnFirstTime);
                         dialog.show(activity.getFragmentManager(), SplashDialog.TAG);
                         dialog.setListener(callback);
                    }else{
                         callback.onDismiss();
                    }
                }
            });
        }

        //0:Combined
        if (type == 0)
        {

            // Type 0 is skipped while is_only_show_first_time is true, and the stored flag is then
            // overwritten with onlyOnFirstTime; passing false therefore lets the next call show
            // the dialog.
            if((Boolean) SharedPrefs.getPref(activity, "is_only_show_first_time", false))
            {
                if(isDelayShow){
                    if(callback!=null) callback.onDismiss();
                }
                SharedPrefs.putPref(activity, "is_only_show_first_time", onlyOnFirstTime);
                return;
            }



            SplashDialog oldDialog = (SplashDialog) activity.getFragmentManager().findFragmentByTag(SplashDialog.TAG);

            if (oldDialog != null)
                activity.getFragmentManager().beginTransaction().remove(oldDialog).commit();
            SplashDialog dialog = SplashDialog.newInstance(0, isFullScreen, statusTranslucent, navTranslucent, navBarIsVisible, isDelayShow);
            dialog.show(activity.getFragmentManager(), SplashDialog.TAG);
            dialog.setListener(callback);
        }

    }


    public static void checkLocale(Context context, LocaleCallback callback) {
        try {
            // The device's three-letter ISO country code is matched against a string array
            // resource. An error, such as a locale with no ISO3 code, is logged and counted as a
            // match.
            String[] countries = context.getResources().getStringArray(R.array.a);
            List countryList = Arrays.asList(countries);
            ArrayList arrayList = new ArrayList(countryList);
            String country = Locale.getDefault().getISO3Country();
            callback.onResult(arrayList.contains(country));
        } catch (Exception e) {
            ErrorLogger.log(e);
            callback.onResult(true);
        }
    }




    public static boolean isSplashShowAgain(Context context) {
        // Defaults to true when the key has never been stored.
        return (Boolean) SharedPrefs.getPref(context, "is_splash_show_again", true);
    }


    public static void setOnlyShowFirstTime(Context context, boolean onlyFirstTime) {
        SharedPrefs.putPref(context, "is_only_show_first_time", onlyFirstTime);
    }
}
