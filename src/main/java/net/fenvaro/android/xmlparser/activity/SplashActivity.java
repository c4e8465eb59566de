/*
 * Hosts the splash flow started by GiftManager.showSplash and closes when that flow reports back
 * through a SplashCallback. start closes the activity at once. onResult closes it after 2.5
 * seconds unless both the reported flag and the stored is_splash_show_again preference are true;
 * in that case the activity stays open and waits for start.
 */
package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.GiftManager;
import unnamed.SharedPrefs;
import unnamed.TranslucentBars;
import unnamed.SplashCallback;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslucentBars.makeStatusTransparent(this);
        setContentView(R.layout.a4);

        GiftManager.showSplash(SplashActivity.this, 0, false, true, true, true, false, false, new SplashCallback() {
            @Override
            public void start() {
                closeSplash();
            }

            @Override
            public void onResult(boolean showAgain) {
                // Defaults to true when the preference has never been written, so a first run
                // stays open if the flow asks for it.
                boolean isShowAgain = (boolean) SharedPrefs.getPref(SplashActivity.this, "is_splash_show_again", true);
                if ((!showAgain || !isShowAgain)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // splash screen is waiting 2.5S => close splash screen
                            closeSplash();
                        }
                    }, 2500);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Both the direct start callback and the delayed runnable end here; any exception thrown by
     * finish is dropped.
     */
    private void closeSplash() {
        try {
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        // Turns off the window transition for leaving, before the superclass pause runs.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
