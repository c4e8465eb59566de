/*
 * Shows the app's preference screen inside a custom layout with a back button; it has entries that
 * rate the app and open a privacy page. Both the back button and the system back key open
 * EQActivity and finish, instead of returning to whatever came before. An app-wide exit broadcast
 * also finishes the screen; the receiver is registered in onCreate and removed in onDestroy.
 * Orientation is locked to portrait except on large or extra-large screens.
 */
package volume.booster.bass.equalizer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import unnamed.Analytics;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@SuppressLint("NewApi")
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, which is why it comes ahead
        // of super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isLargeScreen(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The XML must define preferences with the keys "rate" and "privacy"; a missing key makes
        // findPreference return null and the next call throw.
        addPreferencesFromResource(R.xml.d);
        findPreference("rate").setOnPreferenceClickListener(this);
        findPreference("privacy").setOnPreferenceClickListener(this);
        // For a PreferenceActivity, this layout must contain a ListView with the id
        // android.R.id.list, which is where the preferences are shown.
        setContentView(R.layout.aa);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("volume.booster.bass.equalizer.exit");
        // Paired with unregisterReceiver in onDestroy; registering it anywhere else would break
        // that pairing.
        registerReceiver(exitReceiver, intentFilter);
        View backButton = findViewById(R.id.aw);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, EQActivity.class));
                SettingsActivity.this.finish();

            }
        });

    }

    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("volume.booster.bass.equalizer.exit")) {
                SettingsActivity.this.finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    public void onBackPressed() {
        startActivity(new Intent(this, EQActivity.class));
        finish();

    }

    private boolean flag = false;

    @Override
    protected void onPause() {
        super.onPause();

    }

    protected void onResume() {
        super.onResume();

    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning true marks the click as handled. Unknown keys return false, leaving the click
        // to default preference handling.
        if (preference.getKey().equals("rate")) {
            Analytics.rateApp(this,"settings_rate");
            return true;
        } else if (preference.getKey().equals("privacy")) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("privacy_url", "https://policy.example/tou/tou_app.html");
            startActivity(intent);

            return true;
        }
        return false;
    }

    boolean isLargeScreen(Context context) {
        // Screen-size values are ordered numerically, so both LARGE and XLARGE pass this check,
        // while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
