/*
 * Drives a home-screen widget with two image buttons: one sends an eq_switch intent to EQService,
 * and the other opens EQActivity. When the system asks for an update, the provider draws the
 * layout with its click handlers and then broadcasts the widget ids to runtime-registered
 * receivers. That broadcast lets a running service redraw the widget with live state. The service
 * can call updateWidget or updateIfPlaced through the shared instance from getInstance.
 * updateWidget picks the button images from isEqualizerEnabled and pushes them to the given ids,
 * or to every placed instance when the ids are null.
 */
package volume.booster.bass.equalizer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class EqSwitchAppWidgetProvider2 extends AppWidgetProvider {
    /**
     * Lazily created shared object for callers outside the system broadcast path; the system still
     * creates its own instances to deliver onUpdate.
     */
    private static EqSwitchAppWidgetProvider2 instance = null;

    /**
     * Synchronized so that two threads racing on the first call still end up sharing one object.
     */
    static synchronized EqSwitchAppWidgetProvider2 getInstance() {
        if (instance == null) {
            instance = new EqSwitchAppWidgetProvider2();
        }
        return instance;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateViews(context, appWidgetIds);
        // FLAG_RECEIVER_REGISTERED_ONLY keeps manifest receivers from being started, so only a
        // receiver that is already registered gets the ids. If none is registered, the widget
        // keeps the layout's default images set by updateViews.
        Intent intent = new Intent("volume.booster.bass.equalizer.musicservice");
        intent.putExtra("command", "EqSwitchappwidgetupdate2");
        intent.putExtra("appWidgetIds", appWidgetIds);
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);

    }

    private void updateViews(Context context, int[] appWidgetIds) {
        // No image resources are set here, so both buttons show whatever the layout declares until
        // updateWidget runs.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.au);
        bindClickIntents(context, views, false);
        pushUpdate(context, appWidgetIds, views);
    }

    private void pushUpdate(Context context, int[] appWidgetIds, RemoteViews views) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, this.getClass());
        // A null id array means "every placed instance of this provider class", which is found
        // through the ComponentName built from getClass().
        if (appWidgetIds != null) {
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        } else {
            appWidgetManager.updateAppWidget(componentName, views);
        }
    }

    private boolean hasWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, this.getClass());
        int[] ids = appWidgetManager.getAppWidgetIds(componentName);
        // The length check turns an empty id array into false, so callers skip the update when no
        // widget is on the home screen.
        return (ids.length > 0);
    }

    void updateIfPlaced(EQService musicService, String action) {
        if (hasWidgets(musicService)) {
            // Null ids make pushUpdate refresh all placed instances, not only particular ones.
            updateWidget(musicService, null);
        }
    }

    void updateWidget(EQService musicService, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(musicService.getPackageName(), R.layout.au);
        // Each of the two states sets both images together, so the pair always matches the same
        // equalizer state.
        if (musicService.isEqualizerEnabled()) {
            views.setImageViewResource(R.id.dk, R.drawable.fs);
            views.setImageViewResource(R.id.dl, R.drawable.ft);
        } else {
            views.setImageViewResource(R.id.dk, R.drawable.fr);
            views.setImageViewResource(R.id.dl, R.drawable.fu);
        }

        bindClickIntents(musicService, views, false);
        pushUpdate(musicService, appWidgetIds, views);

    }

    /**
     * Both buttons are re-bound on each redraw because a fresh RemoteViews carries no click
     * handlers from the earlier one.
     */
    private void bindClickIntents(Context context, RemoteViews views, boolean bat) {

        ComponentName serviceName = new ComponentName(context, EQService.class);
        Intent intent = new Intent("volume.booster.bass.equalizer.eq_switch");
        // The explicit component sends the tap straight to EQService, whatever other receivers
        // might match the action string.
        intent.setComponent(serviceName);
        PendingIntent pending = PendingIntent.getService(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.dk, pending);

        Intent bassIntent = new Intent("volume.booster.bass.equalizer.EQActivity.Bass");
        bassIntent.setClass(context, EQActivity.class);
        // NEW_TASK is needed because the launch comes from the widget, and the context passed in
        // may be the service rather than an activity.
        bassIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent bassPending = PendingIntent.getActivity(context, 0, bassIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        views.setOnClickPendingIntent(R.id.dl, bassPending);

    }
}
