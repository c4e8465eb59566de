package unnamed;

import android.app.Activity;

/** Leaves the app from the given screen. */
public final class eo {
    private eo() {
    }

    public static void c(Activity activity) {
        activity.moveTaskToBack(true);
        activity.finish();
    }
}
