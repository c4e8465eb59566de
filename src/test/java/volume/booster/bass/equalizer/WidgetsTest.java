/*
 * Robolectric tests of the four home-screen widget providers. They check that the manifest
 * metadata points each provider at its layout, that the images drawn match the effects state, that
 * a switch tap goes through EQService and redraws every widget, and that the opener buttons start
 * EQActivity. The Host shadow, installed through @Config, makes provider-wide updates reach the
 * placed widgets, so views read from the shadow reflect redraws. Views can be read only after
 * placeAll, and its id order (a8, at, au, c5) is the order assertDrawn and the tests index by.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.Host.class)
public class WidgetsTest {

    /** A home screen that passes an update for a provider on to each placed widget of it. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        /**
         * Sends an update addressed to a provider on to every widget id placed for it, so each
         * placed widget's view is rebuilt from the new RemoteViews.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Places one widget of each provider, as a home screen does, and returns the ids a8, at, au, c5. */
    private int[] placeAll() {
        // Each createWidget runs the provider's update for the new id; the idle that follows runs
        // anything those updates posted to the main looper.
        int[] ids = {
                widgets.createWidget(EQAppWidgetProvider.class, R.layout.a8),
                widgets.createWidget(EqSwitchAppWidgetProvider.class, R.layout.at),
                widgets.createWidget(EqSwitchAppWidgetProvider2.class, R.layout.au),
                widgets.createWidget(VisualizerAppWidgetProvider.class, R.layout.c5)};
        shadowOf(Looper.getMainLooper()).idle();
        return ids;
    }

    /**
     * Returns the drawable resource the ImageView was created from, which is how the assertions
     * tell the on images from the off images.
     */
    private int image(int widgetId, int viewId) {
        ImageView view = widgets.getViewFor(widgetId).findViewById(viewId);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Expects ids in placeAll's order. Only the images listed in pairs depend on on; g5 and fv are
     * the same in both states.
     */
    private void assertDrawn(int[] ids, boolean on) {
        assertEquals(on ? R.drawable.ck : R.drawable.g1, image(ids[0], R.id.dk));
        assertEquals(on ? R.drawable.g3 : R.drawable.g4, image(ids[0], R.id.di));
        assertEquals(R.drawable.g5, image(ids[0], R.id.jq)); // no music plays: the idle bar
        assertEquals(on ? R.drawable.gj : R.drawable.gi, image(ids[1], R.id.dk));
        assertEquals(on ? R.drawable.fs : R.drawable.fr, image(ids[2], R.id.dk));
        assertEquals(on ? R.drawable.ft : R.drawable.fu, image(ids[2], R.id.dl));
        assertEquals(on ? R.drawable.fs : R.drawable.fr, image(ids[3], R.id.dk));
        assertEquals(R.drawable.fv, image(ids[3], R.id.js));
    }

    @Test
    public void placingAWidgetDrawsItAndAsksTheRunningServiceForItsState() throws Exception {
        Map<String, Integer> layouts = new HashMap<String, Integer>();
        layouts.put(EQAppWidgetProvider.class.getName(), R.layout.a8);
        layouts.put(EqSwitchAppWidgetProvider.class.getName(), R.layout.at);
        layouts.put(EqSwitchAppWidgetProvider2.class.getName(), R.layout.au);
        layouts.put(VisualizerAppWidgetProvider.class.getName(), R.layout.c5);
        // Visits each receiver in this package that handles APPWIDGET_UPDATE and compares the
        // initialLayout of its provider XML with the expected layout. remove makes each provider
        // count once: an unknown or repeated receiver gets null, and unboxing it throws.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            XmlResourceParser info = app.getResources().getXml(receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // The empty body just advances the parser to the first start tag, which is the root
            // element that carries the attributes.
            while (info.next() != XmlResourceParser.START_TAG) {
            }
            assertEquals((int) layouts.remove(receiver.activityInfo.name),
                    info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
        }
        // Every expected provider must have been found in the manifest.
        assertTrue(layouts.isEmpty());

        assertDrawn(placeAll(), false); // no service: the default layouts show the off state
        // Creating the service alone is enough; the second placeAll creates four new widgets,
        // which are now drawn in the on state.
        Robolectric.buildService(EQService.class).create(); // effects on by default
        assertDrawn(placeAll(), true);
    }

    @Test
    public void theSwitchTurnsTheEffectsOnAndOffAndEveryWidgetRedraws() {
        // The key is the package name followed by "is_eq_on"; false is stored before the service
        // is created so it starts with the effects off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getPackageName() + "is_eq_on", false).commit();
        ServiceController<EQService> service = Robolectric.buildService(EQService.class).create();
        int[] ids = placeAll();
        assertDrawn(ids, false);

        // ids[1] is tapped first and turns the effects on; ids[3] then turns them off, so on is
        // true only for the tap on ids[1].
        for (int tapped : new int[]{ids[1], ids[3]}) {
            // Clearing first makes getNextStartedService return the intent from this tap, not one
            // left over from placing or from an earlier tap.
            shadowOf(app).clearStartedServices();
            widgets.getViewFor(tapped).findViewById(R.id.dk).performClick();
            Intent sent = shadowOf(app).getNextStartedService();
            assertEquals("volume.booster.bass.equalizer.eq_switch", sent.getAction());
            // Robolectric does not run started services by itself, so the recorded intent is
            // handed to the service's onStartCommand here.
            service.withIntent(sent).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            boolean on = tapped == ids[1];
            assertEquals(on, service.get().isEqualizerEnabled());
            // The service's private "equalizer" field is expected to be non-null exactly while the
            // effects are on.
            assertEquals(on, ReflectionHelpers.getField(service.get(), "equalizer") != null);
            assertDrawn(ids, on);
        }
    }

    /**
     * Clicks an opener and checks that the started intent carries the expected action, resolves to
     * EQActivity and names it explicitly.
     */
    private void assertOpens(int widgetId, int viewId, String action) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals("volume.booster.bass.equalizer.EQActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // explicit and immutable, so no other app can fill in or redirect it
        assertEquals(new ComponentName(app, EQActivity.class), started.getComponent());
        // With FLAG_NO_CREATE, getActivity returns null unless a matching PendingIntent already
        // exists, so the widget must have made one with request code 0 for this intent.
        assertNotNull(PendingIntent.getActivity(app, 0, started, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void theOpenersOpenTheMainScreenOnTheirPage() {
        int[] ids = placeAll();
        // a8 has two openers, for the Bass and Volume pages; each other widget's opener uses one
        // of those same actions.
        assertOpens(ids[0], R.id.di, "volume.booster.bass.equalizer.EQActivity.Bass");
        assertOpens(ids[0], R.id.jk, "volume.booster.bass.equalizer.EQActivity.Volume");
        assertOpens(ids[1], R.id.dl, "volume.booster.bass.equalizer.EQActivity.Bass");
        assertOpens(ids[2], R.id.dl, "volume.booster.bass.equalizer.EQActivity.Bass");
        assertOpens(ids[3], R.id.jk, "volume.booster.bass.equalizer.EQActivity.Volume");
    }
}
