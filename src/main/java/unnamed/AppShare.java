/*
 * Opens the system share sheet with the store link for the given package. The caller chooses the
 * package, so it need not be this app's.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Shares the app: an ACTION_SEND chooser carrying the app's store link. */
public final class AppShare {
    private AppShare() {
    }

    public static void share(Context context, String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        // A null title gives the chooser its default heading. NEW_TASK allows a non-activity
        // context.
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
