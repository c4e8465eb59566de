/*
 * Checks that a boot broadcast starts EQService only when the auto_start_on_boot preference is
 * true. The helper stores the preference, sends the broadcast, drains the looper and takes the
 * next started service.
 */
package volume.booster.bass.equalizer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import volume.booster.bass.equalizer.EQService;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent bootAndTakeStartedService(boolean autoStartOnBoot) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_start_on_boot", autoStartOnBoot).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the intent off the queue, so the second call sees only what
        // the second boot started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheServiceOnlyWhenStartOnBootIsSet() {
        assertEquals(EQService.class.getName(), bootAndTakeStartedService(true).getComponent().getClassName());
        // Runs after the true case has been taken, so null shows that this boot started nothing.
        assertNull(bootAndTakeStartedService(false));
    }
}
