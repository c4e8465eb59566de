/*
 * Shows a full-screen promotional image handed over through static fields of GiftManager, and
 * closes after an eight-second countdown or when the user skips. onCreate scales the image to the
 * screen width and makes a tap on it open the store page for the promoted package. It also starts
 * a background thread that lowers secondsLeft once per second and posts message 1 to
 * countdownHandler. The handler redraws the skip label on the main thread from that shared field.
 * If no bitmap was provided, the activity finishes at once without showing anything.
 */
package net.fenvaro.android.xmlparser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ErrorLogger;
import unnamed.GiftManager;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@SuppressLint("NewApi")
public class FlashAdActivity extends Activity {
    /**
     * Package id of the promoted app, read once in onCreate and appended to the store URL when the
     * image is tapped.
     */
    String marketPackage;
    Bitmap adBitmap;
    /**
     * Shared by the countdown thread, which lowers it, and the handler, which shows it. Starting
     * at 8 gives labels 8 down to 1 and a close about eight seconds after start.
     */
    int secondsLeft = 8;
    TextView skipTextView;
    /**
     * Bound to the thread that created the activity, so updateSkipText may touch the view from
     * here. Only what == 1 is acted on; any other message goes straight to the default handling.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateSkipText(secondsLeft);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ay);
        // Both values are read once here. A null bitmap sends control to the else branch, which
        // finishes immediately.
        marketPackage = GiftManager.previewPackage;
        adBitmap = GiftManager.previewBitmap;
        if (adBitmap != null) {
            ImageView imageView = (ImageView) findViewById(R.id.an);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // scale the 720px-wide artwork to the screen width
            float scale = dm.widthPixels / 720F;
            Matrix matrix = new Matrix();
            // The same factor on both axes keeps the aspect ratio: on a 1080-pixel-wide screen
            // scale is 1.5, so a 720x1280 image becomes 1080x1920.
            matrix.postScale(scale, scale);
            // createBitmap returns a new, filtered, scaled bitmap, and the field is replaced so
            // only the scaled copy is shown.
            adBitmap = Bitmap.createBitmap(adBitmap, 0, 0, adBitmap.getWidth(), adBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(adBitmap);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "market://details?id="
                            + marketPackage;
                    // The referrer value is percent-encoded so its inner = and & stay inside one
                    // query parameter instead of splitting the URL.
                    String trackedUrl = url + "&referrer=utm_source%3Dflash_promotion%26utm_medium%3Dflash_ad";
                    try {
                        Uri marketUri = Uri.parse(trackedUrl);
                        // getLaunchIntentForPackage returns null when the store package is absent,
                        // so the chained setAction throws and the catch retries with the plain
                        // URL, without the referrer.
                        Intent marketIntent = getPackageManager()
                                .getLaunchIntentForPackage("com.android.vending")
                                .setAction(Intent.ACTION_VIEW);
                        marketIntent.setData(marketUri);
                        startActivity(marketIntent);
                    } catch (Exception e) {
                        try {
                            // A failure of the fallback is ignored; the activity still closes
                            // below.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e1) {
                        }
                    }
                    // The ad closes after any tap, whether or not a store screen opened.
                    finish();
                }
            });

            skipTextView = (TextView) findViewById(R.id.hu);
            skipTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // Replaces the closing transition with no enter animation and the given exit
                    // resource, matching the countdown's own close.
                    overridePendingTransition(0, R.anim.w);
                }
            });
            // Shows the starting value before the first tick arrives a second later.
            updateSkipText(secondsLeft);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Trace: 8, sleep, 7 and label 7, and so on down to 0, when no message is sent
                    // and the loop ends. An interrupted sleep is logged and skips that decrement,
                    // so that tick takes longer.
                    while (secondsLeft != 0) {
                        try {
                            Thread.sleep(1000);
                            secondsLeft--;
                            // No message is sent on reaching 0, so the label never reads 0 before
                            // the activity closes.
                            if (secondsLeft != 0) countdownHandler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            ErrorLogger.log(e);
                        }
                    }
                    // Runs on the worker thread once the count reaches zero, with the same
                    // transition the skip label uses.
                    finish();
                    overridePendingTransition(0, R.anim.w);
                }
            }).start();
        } else {
            finish();
        }
    }

    /**
     * Uses only skipTextView, which onCreate assigns before the first call and before the
     * countdown thread starts.
     */
    public void updateSkipText(int seconds) {
        skipTextView.setText("Skip Ad " + seconds);
    }

    /**
     * The empty body swallows the back key, so skip, an image tap or the countdown are the only
     * ways out.
     */
    @Override
    public void onBackPressed() {}
}
