/*
 * Shows one web page in a WebView. The address comes from the launching intent's privacy_url extra
 * and is loaded as soon as the splash_privacy layout is inflated.
 */
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

/** Shows the privacy page named by the extra privacy_url. */
public class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_privacy);
        // setContentView must run first, or this lookup finds no view.
        WebView webView = (WebView) findViewById(R.id.splash_web);
        webView.loadUrl(getIntent().getStringExtra("privacy_url"));
    }
}
