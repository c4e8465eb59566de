/*
 * Draws the equalizer switch home-screen widget, whose image button toggles the effects and whose
 * second button opens EQActivity. When the system calls onUpdate, it draws the layout with click
 * intents only, then asks a running EQService to redraw the same ids by broadcasting a
 * musicservice command to registered receivers. EQService calls refreshFromService or
 * refreshWidgets on the shared instance from getInstance, which picks the switch image from
 * isEqualizerEnabled and pushes the views to the given ids or to every placed widget.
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

public class EqSwitchAppWidgetProvider extends AppWidgetProvider {
    private static EqSwitchAppWidgetProvider instance;

    /**
     * Lazily creates one shared instance for EQService's calls; synchronized so concurrent callers
     * get the same object.
     */
    static synchronized EqSwitchAppWidgetProvider getInstance() {
        if (instance == null) {
            instance = new EqSwitchAppWidgetProvider();
        }
        return instance;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateViews(context, appWidgetIds);
        Intent intent = new Intent("volume.booster.bass.equalizer.musicservice");
        intent.putExtra("command", "EqSwitchappwidgetupdate");
        intent.putExtra("appWidgetIds", appWidgetIds);
        // Only dynamically registered receivers get this, so if the service is not running the
        // widget keeps the state-free layout drawn above.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }

    private void updateViews(Context context, int[] appWidgetIds) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.at);
        setClickIntents(context,views,false);
        pushUpdate(context, appWidgetIds, views);
    }


    private void pushUpdate(Context context, int[] appWidgetIds, RemoteViews views) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // without ids, every widget of this provider is updated
        if (appWidgetIds != null) {
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, getClass()), views);
        }
    }

    /**
     * Returns whether at least one widget of this provider is placed.
     */
    private boolean hasWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        return ids.length > 0;
    }

    /**
     * Called from the equalizer service to refresh the placed widgets.
     */
    void refreshFromService(EQService context, String text) {
        // Skips building views when none are placed.
        if (hasWidgets(context)) {
            refreshWidgets(context, null);
        }
    }

    void refreshWidgets(EQService context, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.at);
        if (context.isEqualizerEnabled()) {
            views.setImageViewResource(R.id.dk, R.drawable.gj);
        } else {
            views.setImageViewResource(R.id.dk, R.drawable.gi);
        }
        setClickIntents(context,views,false);
        pushUpdate(context, appWidgetIds, views);
    }

    private void setClickIntents(Context context,RemoteViews views, boolean flag){

        ComponentName serviceName = new ComponentName(context, EQService.class);
        Intent intent = new Intent("volume.booster.bass.equalizer.eq_switch");
        intent.setComponent(serviceName);
        // The toggle reaches EQService's onStartCommand as eq_switch, which flips the effects.
        views.setOnClickPendingIntent(R.id.dk, PendingIntent.getService(context, 0, intent, 0));

        Intent launchIntent = new Intent("volume.booster.bass.equalizer.EQActivity.Bass").setClass(context, EQActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        views.setOnClickPendingIntent(R.id.dl, PendingIntent.getActivity(context, 0, launchIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

}
