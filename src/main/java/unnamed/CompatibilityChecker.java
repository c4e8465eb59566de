/*
 * Decides once, at construction, whether the device's reported OpenGL ES version meets a minimum,
 * and exposes the answer as a final flag.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * Decides whether the heavy OpenGL visualizer types (4 and 6) can run: the device must report
 * OpenGL ES 2.0, or 3.0 when requireEs3 is set.
 */
public class CompatibilityChecker {

    public final boolean compatible;

    public CompatibilityChecker(Context context, boolean requireEs3) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its high 16 bits and the minor in its low 16
        // bits, so ES 3.1 reads 0x30001 and passes both checks. A missing ActivityManager or
        // missing info counts as incompatible.
        compatible = info != null && info.reqGlEsVersion >= (requireEs3 ? 0x30000 : 0x20000);
    }
}
