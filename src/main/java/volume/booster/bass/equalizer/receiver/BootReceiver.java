/*
 * Starts the effect service when the boot broadcast arrives, but only if the stored
 * auto_start_on_boot preference is true. It defaults to false, so nothing starts on boot until the
 * user turns it on.
 */
package volume.booster.bass.equalizer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import volume.booster.bass.equalizer.EQService;

/**
 * Boot receiver
 * 
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * Starts EQService after the device boots when "Start on boot" (auto_start_on_boot) is set;
	 * the service applies the stored effects itself.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Checking the action ignores any other intent delivered to this receiver.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
				&& PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_start_on_boot", false)) {
			context.startService(new Intent(context, EQService.class));
		}
	}

}
