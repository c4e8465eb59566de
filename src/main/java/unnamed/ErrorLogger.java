/*
 * Writes any Throwable to the Android error log with its stack trace. A null argument logs the
 * text null.
 */
package unnamed;

import android.util.Log;

/** Logs a caught Throwable; the app's one error sink. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
