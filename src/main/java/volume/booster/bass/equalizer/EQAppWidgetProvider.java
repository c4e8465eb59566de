/*
 * Builds and pushes the home-screen widget's RemoteViews. When the system calls onUpdate, the
 * widget first gets a plain layout with click actions, and a broadcast then asks the service side
 * to follow up for the same widget ids. The service calls refreshOnService or
 * updateViewsForService, which choose bar and switch images from the equalizer and music state.
 * Every push goes through pushUpdate, and click intents are bound again each time because each
 * push sends a complete new RemoteViews. getInstance hands out one lazily created shared provider
 * object for these service calls.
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

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class EQAppWidgetProvider extends AppWidgetProvider {
	/**
	 * Created by getInstance on first use and kept in a static field afterwards.
	 */
	private static EQAppWidgetProvider instance;
	/**
	 * There are five bar images, so indices 0 to 4 match nextInt(5) below. Index 0 is the resting
	 * image, used whenever the bars are not animated.
	 */
	private int[] barImageIds = {
		R.drawable.g5,
		R.drawable.g6,
		R.drawable.g7,
		R.drawable.g8,
		R.drawable.g9
    };

	 /**
	  * synchronized so that two threads calling at the same time cannot both see null and create
	  * two instances.
	  */
	 static synchronized EQAppWidgetProvider getInstance() {
		if (instance == null) {
			instance = new EQAppWidgetProvider();
		}
		return instance;
	}

	 @Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Draw the default layout right away, then broadcast the ids so the service can redraw
		// them with real state. FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers
		// registered at runtime, not those declared in the manifest.
		updateWidgets(context, appWidgetIds);
		Intent updateIntent = new Intent("volume.booster.bass.equalizer.musicservice");
		updateIntent.putExtra("command", "EQappwidgetupdate");
		updateIntent.putExtra("appWidgetIds", appWidgetIds);
		updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(updateIntent);
	}

	private void updateWidgets(Context context, int[] appWidgetIds) {

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.a8);

		// Bind the widget's click actions
		bindClickIntents(context, updateViews, false);
		pushUpdate(context, appWidgetIds, updateViews);
	}

	private void pushUpdate(Context context, int[] appWidgetIds,
			RemoteViews views) {

		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		// Update specific list of appWidgetIds if given, otherwise default to
		// all
		if (appWidgetIds != null) {
			appWidgetManager.updateAppWidget(appWidgetIds, views);
		} else {
			appWidgetManager.updateAppWidget(new ComponentName(context, this
					.getClass()), views);
		}
	}

	private boolean hasWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		int[] ids = appWidgetManager
				.getAppWidgetIds(new ComponentName(context, this.getClass()));
		// Lets refreshOnService skip building views when no widget of this provider is placed.
		return (ids.length > 0);
	}

	void refreshOnService(EQService eqService, String playStatus) {
		if (hasWidgets(eqService)) {
			 // Passing null ids makes pushUpdate update every widget of this provider class.
			 updateViewsForService(eqService, null);
	     }
	}
	
	void updateViewsForService(EQService eqService, int[] appWidgetIds) {
		RemoteViews updateViews = new RemoteViews(eqService.getPackageName(),
				R.layout.a8);

		Random generator = new Random();
		
		if (eqService.isEqualizerEnabled()) {
			if (EQService.musicActive) {
				// Each bar gets a random image on every refresh, so repeated refreshes while music
				// is active look like moving levels. For example, nextInt(5) returning 3 picks g8.
				updateViews.setImageViewResource(R.id.jq, barImageIds[generator.nextInt(5)]);
				updateViews.setImageViewResource(R.id.jr, barImageIds[generator.nextInt(5)]);
				updateViews.setImageViewResource(R.id.js, barImageIds[generator.nextInt(5)]);
			} else {
				updateViews.setImageViewResource(R.id.jq, barImageIds[0]);
				updateViews.setImageViewResource(R.id.jr, barImageIds[0]);
				updateViews.setImageViewResource(R.id.js, barImageIds[0]);
			}
		 	// The enabled state sets one pair of images on dk and di, and the disabled branch
		 	// below sets the other pair.
		 	updateViews.setImageViewResource(R.id.dk, R.drawable.ck);
		 	updateViews.setImageViewResource(R.id.di, R.drawable.g3);
		} else {
			updateViews.setImageViewResource(R.id.jq, barImageIds[0]);
			updateViews.setImageViewResource(R.id.jr, barImageIds[0]);
			updateViews.setImageViewResource(R.id.js, barImageIds[0]);
		 	updateViews.setImageViewResource(R.id.dk, R.drawable.g1);
		 	updateViews.setImageViewResource(R.id.di, R.drawable.g4);
		}

		bindClickIntents(eqService, updateViews, false);
		pushUpdate(eqService, appWidgetIds, updateViews);
	}

	private void bindClickIntents(Context context, RemoteViews views,
			boolean to_refresh) {

		ComponentName eqService = new ComponentName(context, EQService.class);

		// The component is set explicitly, so tapping dk sends this action straight to EQService.
		Intent intent = new Intent("volume.booster.bass.equalizer.eq_switch");
		intent.setComponent(eqService);
		PendingIntent pendingIntent = PendingIntent.getService(
				context, 0 /* no requestCode */, intent, 0 /* no flags */);
		views.setOnClickPendingIntent(R.id.dk, pendingIntent);

		// Both activity intents target EQActivity and differ only in their action, which keeps the
		// two PendingIntents with request code 0 distinct. NEW_TASK is needed because they start
		// from outside an activity. FLAG_IMMUTABLE is passed only from API 23, where it exists.
		PendingIntent bassIntent = PendingIntent.getActivity(context, 0,
				new Intent("volume.booster.bass.equalizer.EQActivity.Bass").setClass(context, EQActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		views.setOnClickPendingIntent(R.id.di, bassIntent);

		PendingIntent volumeIntent = PendingIntent.getActivity(context, 0,
				new Intent("volume.booster.bass.equalizer.EQActivity.Volume").setClass(context, EQActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		views.setOnClickPendingIntent(R.id.jk, volumeIntent);
	}
}
