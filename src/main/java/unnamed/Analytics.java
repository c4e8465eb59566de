/*
 * Event logging reduced to the Android log. Every call writes one info line under the tag
 * Analytics, and rateApp also opens the store page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Facade of the analytics service, which is not rebuilt: events are logged locally. */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void onResume(Context context) {
        logEvent(context, "session_start");
    }

    public static void onPause(Context context) {
        logEvent(context, "session_end");
    }

    /** Opens the app's store page and logs the event. */
    public static void rateApp(Context context, String event) {
        logEvent(context, event);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets this work when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
