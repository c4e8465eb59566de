/*
 * Draws a home-screen widget with three image slots and an equalizer switch, and wires its taps to
 * EQService and EQActivity. When the system asks for an update, it pushes a default layout and
 * then broadcasts a command carrying the widget ids, so a running service can redraw them. The
 * service side calls refreshWidget or performUpdate. Those rebuild a whole RemoteViews from the
 * equalizer and music state, then push it either to the given ids or to every placed instance of
 * this provider. Each push builds fresh views and re-attaches the click intents.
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

import java.util.Random;

import unnamed.ErrorLogger;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class VisualizerAppWidgetProvider extends
		AppWidgetProvider {
	/**
	 * Created lazily so service code can share one provider object for redraws; synchronized so
	 * concurrent first calls still create only one.
	 */
	private static VisualizerAppWidgetProvider instance;
	static synchronized VisualizerAppWidgetProvider getInstance() {
		if (instance == null) {
			instance = new VisualizerAppWidgetProvider();
		}
		return instance;
	}
	/**
	 * Frames for the three slots. performUpdate picks indices 0 to 3 and uses index 0 whenever no
	 * random frame is wanted.
	 */
	private int[] imageResIds = new int[]{
            R.drawable.fv,
            R.drawable.fw,
            R.drawable.fx,
            R.drawable.fy,
    };
	@Override
	public void onUpdate(Context context,
			AppWidgetManager manager, int[] appWidgetIds) {
		// Draws the default layout first, so the widget has working buttons even if nobody answers
		// the broadcast below.
		defaultAppWidget(context, appWidgetIds);
		Intent updateIntent = new Intent(
				"volume.booster.bass.equalizer.musicservice");
		updateIntent.putExtra(
				"command",
                "visualizerappwidgetupdate");
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
				appWidgetIds);
		// Only receivers registered at runtime get this broadcast. If the service is not running,
		// nothing redraws and the default layout stays.
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	}
	private void defaultAppWidget(Context context,
			int[] appWidgetIds) {
		RemoteViews appViews =
				new RemoteViews(context.getPackageName(),
						R.layout.c5);
		linkButtons(context, appViews, false);
		pushUpdate(context, appWidgetIds, appViews);
	}
    private void pushUpdate(Context context,
                            int[] appWidgetIds, RemoteViews views) {
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context);

        // Null ids mean every placed instance of this provider, addressed through its class name.
        if (appWidgetIds != null) {
            appWidgetManager.updateAppWidget(
                    appWidgetIds, views);
        } else {
            ComponentName thisAppWidget = new ComponentName(
                    context.getPackageName(),
                    getClass().getName());
            appWidgetManager.updateAppWidget(
                    thisAppWidget, views);
        }

    }
    private boolean hasWidgets(Context context) {
        try {
            int[] appWidgetIds
                    = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context, getClass()));
            return appWidgetIds.length > 0;
        } catch (RuntimeException exc) {
            // Any runtime failure in the lookup is logged and reported as no widgets, so
            // refreshWidget skips the redraw.
            ErrorLogger.log(exc);
            return false;
        }
    }

    void refreshWidget(EQService service,
			String newTrackName) {
        // Redraws only when at least one widget is placed, so the service does no RemoteViews work
        // otherwise.
        if (hasWidgets(service)) {
            performUpdate(service, null);
        }
	}
	void performUpdate(
			EQService service, int[] appWidgetIds) {
		RemoteViews appViews = new RemoteViews(
				service.getPackageName(),
				R.layout.c5);
		Random random = new Random();
		// With the equalizer on and music active, each slot gets its own random frame; for
		// example, nextInt(4) returning 2 selects the third drawable. In every other case all
		// slots show frame 0. The dk image is fs when the equalizer is enabled and fr when it is
		// disabled.
		if(service.isEqualizerEnabled()){
			if(EQService.musicActive){
				appViews.setImageViewResource(R.id.jq, imageResIds[random.nextInt(4)]);
				appViews.setImageViewResource(R.id.jr, imageResIds[random.nextInt(4)]);
				appViews.setImageViewResource(R.id.js, imageResIds[random.nextInt(4)]);
			} else{
				appViews.setImageViewResource(R.id.jq, imageResIds[0]);
				appViews.setImageViewResource(R.id.jr, imageResIds[0]);
				appViews.setImageViewResource(R.id.js, imageResIds[0]);
			}
			appViews.setImageViewResource(R.id.dk, R.drawable.fs);
		} else{
			appViews.setImageViewResource(R.id.jq, imageResIds[0]);
			appViews.setImageViewResource(R.id.jr, imageResIds[0]);
			appViews.setImageViewResource(R.id.js, imageResIds[0]);
			appViews.setImageViewResource(R.id.dk, R.drawable.fr);
		}
		// Click intents are attached again because this RemoteViews replaces the previous one
		// entirely.
		linkButtons(service, appViews, false);
		pushUpdate(service, appWidgetIds, appViews);

	}
	private void linkButtons(Context context,
			RemoteViews views, boolean playerActive) {
		// Connect up various buttons and touch events
		ComponentName serviceName =
                new ComponentName(context,
						EQService.class);
		// Tapping dk sends this action straight to EQService, not to a broadcast receiver.
		Intent eqIntent = new Intent("volume.booster.bass.equalizer.eq_switch");
		eqIntent.setComponent(serviceName);
		views.setOnClickPendingIntent(R.id.dk,
				PendingIntent.getService(context, 0,
						eqIntent, 0));

        Intent launchUI = new Intent("volume.booster.bass.equalizer.EQActivity.Volume").setClass(context, EQActivity.class).addFlags(Intent
                .FLAG_ACTIVITY_NEW_TASK);

        // FLAG_IMMUTABLE is passed only from API 23, where the constant exists; earlier versions
        // get 0.
        views.setOnClickPendingIntent(R.id.jk,
				PendingIntent.getActivity(context, 0,
                        launchUI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));


	}
}
