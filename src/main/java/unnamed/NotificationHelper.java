/*
 * For a screen on API 26 and later, sets up a low-importance channel with id channel_1 and starts
 * DaemonActiviteService, and stop ends that service. start calls the API 26 channel classes
 * directly, so it must only run on such a device.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import volume.booster.bass.equalizer.receiver.DaemonActiviteService;

/**
 * What a screen needs on API 26+ to hear the player: the notification channel the effect service
 * posts on, and the player-status service, whose broadcasts tell the screen whether music plays.
 */
public class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void start() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so start may run
        // each time a screen opens.
        manager.createNotificationChannel(new NotificationChannel("channel_1", "music player",
                NotificationManager.IMPORTANCE_LOW));
        context.startService(new Intent(context, DaemonActiviteService.class));
    }

    /**
     * Stops the player-status service. The channel stays: the service's foreground notification may
     * still be posted on it.
     */
    public void stop() {
        context.stopService(new Intent(context, DaemonActiviteService.class));
    }
}
