/*
 * Runs GiftManager against a PromotionBucket HTTP server on loopback. setUp creates a fresh server
 * and registers the store activity that fetchGifts needs, and tearDown stops the server. Each test
 * calls use to point GiftManager's static URLs at the server and reset its cached state. It then
 * starts fetchGifts and polls with PromotionBucket.await until files in the app's files directory
 * or the static fields show the result. Other tests bind grid clicks through
 * GiftManager.bindGridClicks and check the stored preference, the store intent and the Analytics
 * log lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GiftManagerTest {
    /**
     * A new server per test, on a new free port, so request logs never carry over between tests.
     */
    private PromotionBucket bucket;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        bucket = new PromotionBucket();
        PromotionBucket.installStore(context);
    }

    @After
    public void tearDown() {
        bucket.stop();
    }

    @Test
    public void fetchGiftsFallsBackOnceThenCachesBothListsAndTheirPictures() throws Exception {
        // With failFirst, the first URL points under missing/ and gets a 404, so the test can
        // count exactly one fallback request.
        bucket.use(true);
        GiftManager.fetchGifts(context);
        final File files = context.getFilesDir();
        // Waits until a picture exists in both the gift and dialog folders and the preview bitmap
        // is set, which are the last things the fetch produces.
        PromotionBucket.await(() -> new File(files, "gift/com.example.promo.torch").exists()
                && new File(files, "dialog/com.example.promo.radio").exists() && GiftManager.previewBitmap != null);

        assertEquals(1, Collections.frequency(bucket.requests, "/missing/V2/GiftApp.xml"));
        assertEquals(1, Collections.frequency(bucket.requests, "/V2/GiftApp.xml"));
        assertTrue(new File(files, "gift.xml").exists());
        assertTrue(new File(files, "dialog.xml").exists());
        assertEquals(3, GiftManager.getGiftList().size());
        // Three pictures for the gift list and two for the dialog list, one file each.
        assertEquals(3, new File(files, "gift").list().length);
        assertEquals(2, new File(files, "dialog").list().length);
        assertEquals("com.example.promo.player", GiftManager.previewPackage);
    }

    @Test
    public void offlineFetchReadsTheCachedList() throws Exception {
        bucket.use(true);
        // The fallback is pointed under missing/ as well, so every request fails and only the
        // gift.xml written below can supply the list.
        GiftManager.fallbackUrl = bucket.url + "missing/";
        FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "gift.xml"));
        out.write("<apps><app package=\"com.example.cached\" name=\"Cached\"/></apps>".getBytes("UTF-8"));
        out.close();

        GiftManager.fetchGifts(context);
        // Waits until four requests have been recorded, so the fetch has finished trying the
        // server before the list is read.
        PromotionBucket.await(() -> bucket.requests.size() == 4);

        assertEquals("com.example.cached", GiftManager.getGiftList().get(0).getPackageName());
    }

    @Test
    public void gridClickMarksTheAppSeenOpensItsStorePageAndLogsIt() throws Exception {
        bucket.use(false);
        GiftManager.fetchGifts(context);
        PromotionBucket.await(() -> GiftManager.getGiftList() != null && GiftManager.getGiftList().size() == 3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        GiftAdapter adapter = new GiftAdapter(activity, GiftManager.getGiftList());
        grid.setAdapter(adapter);
        GiftManager.bindGridClicks(activity, grid, adapter);
        // Cleared so that index 0 and index 1 of the Analytics logs are the ones this click
        // writes.
        ShadowLog.clear();

        // Position 1 of the fetched list is the notes app, which the following asserts expect.
        grid.performItemClick(null, 1, 1);

        // The click records the package in the "music_share_date" preferences, which is what marks
        // the app as seen.
        assertTrue(context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE).contains("com.example.promo.notes"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.android.vending", intent.getComponent().getPackageName());
        // The store URI carries the package id plus a URL-encoded referrer with utm_source and
        // utm_medium.
        assertEquals("market://details?id=com.example.promo.notes&referrer=utm_source%3Dvendor_Promotion%26utm_medium%3Dclick_download", intent.getDataString());
        // The first Analytics line is the package name with dots turned into underscores, and the
        // second is "total".
        assertEquals("com_example_promo_notes", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals("total", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void gridClickWorksBeforeAnyFetch() throws Exception {
        // As in a new process: no fetch has run yet.
        Field prefs = GiftManager.class.getDeclaredField("prefs");
        // Sets the static prefs field to null by reflection, so the click handler must work
        // without anything a fetch would have set up.
        prefs.setAccessible(true);
        prefs.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        // The list is parsed straight from the stub file by GiftXmlParser, so no server and no
        // fetch are involved.
        GiftAdapter adapter = new GiftAdapter(activity, new GiftXmlParser(activity, false).parse(new FileInputStream("stubs/promotion-bucket/V2/GiftApp.xml")));
        grid.setAdapter(adapter);
        GiftManager.bindGridClicks(activity, grid, adapter);

        // Position 2 in the stub list is the torch app.
        grid.performItemClick(null, 2, 2);

        assertTrue(context.getSharedPreferences("music_share_date", Context.MODE_PRIVATE).contains("com.example.promo.torch"));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashSeenBeforeKeepsTheFirstTimeSetting() {
        // Stored as true beforehand. After showSplash with these arguments, reading with a default
        // of false must still return true.
        SharedPrefs.putPref(context, "is_only_show_first_time", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftManager.showSplash(activity, 0, false, true, true, true, false, true, null);
        assertEquals(true, SharedPrefs.getPref(context, "is_only_show_first_time", false));
    }
}
