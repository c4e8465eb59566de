/*
 * A concrete splash that takes its colors from app resources and its settings from this activity's
 * manifest meta-data. The top entry decides whether the top image shows, and the activity entry
 * names the class started when the splash closes. Both reads go through loadMetaData, which
 * fetches the Bundle from the PackageManager once and keeps it in metaData.
 */
package net.fenvaro.android.xmlparser.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import unnamed.ErrorLogger;
import unnamed.ViewConfig;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@Deprecated
public class SplashDeprecatedActivity extends AbstractSplashActivity {
    /**
     * Cached meta-data Bundle; null until loadMetaData first fills it.
     */
    Bundle metaData;

    @Override
    protected ViewConfig getSplashParams() {
        return new ViewConfig.ConfigBuilder()
                .setLabelColor(ContextCompat.getColor(this, R.color.cs))
                .setLinkColor(ContextCompat.getColor(this, R.color.cr))
                .setCheckedTint(ContextCompat.getColor(this, R.color.cp))
                .setUncheckedTint(ContextCompat.getColor(this, R.color.cq))
                .setTopImageVisible(getBooleanMetaData("top"))
                .build();
    }

    private boolean getBooleanMetaData(String key) {
        // A missing top entry defaults to 1, which means true. A boolean entry is read as it is.
        Object value = getMetaDataValue(key, (Object) 1);
        // Example: a Boolean false hides the image, an Integer 1 shows it, and an Integer 0 or any
        // string hides it.
        return value instanceof Boolean ? (Boolean) value : value.equals(1);
    }

    /**
     * Returns defaultValue when the key is absent, when the activity lookup fails, or when a
     * ClassCastException is caught.
     */
    private <T extends Object> T getMetaDataValue(String key, T defaultValue) {
        T value;
        try {
            Object stored = loadMetaData().get(key);
            if (stored == null) {
                value = defaultValue;
            } else {
                value = (T)stored;
            }
        } catch (ClassCastException e) {
            value = defaultValue;
        } catch (PackageManager.NameNotFoundException e) {
            value = defaultValue;
        }
        return value;
    }

    private Bundle loadMetaData() throws PackageManager.NameNotFoundException {
        if (metaData == null) {
            metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
        }
        return metaData;
    }

    @Override
    protected void finishSplash() {
        String activityName = null;
        try {
            activityName = loadMetaData().getString("activity");
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        // A missing activity entry or a failed lookup leaves activityName null, and the splash
        // throws instead of closing.
        if (activityName == null) {
            throw new NullPointerException("请在<meta data>中写明跳转的Activity\tPlease write the activity of the jump in <meta data>");
        }
        Class activityClass;
        try {
            // The class is found by name at run time, so the entry must hold the fully qualified
            // name the class keeps in the built app.
            activityClass = Class.forName(activityName);
            startActivity(new Intent(this, activityClass));
            // finish runs after the next activity starts so the splash leaves the back stack.
            finish();
        } catch (ClassNotFoundException e) {
            ErrorLogger.log(e);
            throw new NullPointerException("保证该路径下的Activity不被混淆，同时路径正确");
        }
    }
}
