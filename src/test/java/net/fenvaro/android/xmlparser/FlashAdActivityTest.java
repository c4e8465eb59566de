/*
 * Robolectric tests of FlashAdActivity against a local promotion store. setUp installs the store,
 * fetches the gift lists and waits until GiftManager.previewBitmap is set, because the promo
 * picture arrives on a pool thread. The first test checks the countdown starting at 8, that it
 * ticks, and that tapping the image opens the store page and finishes the activity. The second
 * checks that skip finishes the activity and that a missing picture finishes it at once.
 */
package net.fenvaro.android.xmlparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GiftManager;
import unnamed.PromotionBucket;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class FlashAdActivityTest {
    private PromotionBucket bucket;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        bucket = new PromotionBucket();
        PromotionBucket.installStore(context);
        bucket.use(false);
        GiftManager.fetchGifts(context);
        // Blocks until the first dialog item's image is decoded, so the activity has a picture to
        // show.
        PromotionBucket.await(() -> GiftManager.previewBitmap != null);
    }

    @After
    public void tearDown() {
        // Stops the local store after each test.
        bucket.stop();
    }

    @Test
    public void showsThePromoWithTheCountdownAndATapOpensItsStorePage() throws Exception {
        Activity activity = Robolectric.buildActivity(FlashAdActivity.class).setup().get();
        final TextView skip = (TextView) activity.findViewById(R.id.hu);
        assertEquals("Skip Ad 8", skip.getText().toString());
        // Waits for one tick, so the countdown is shown to advance and not just to be drawn.
        PromotionBucket.await(() -> skip.getText().toString().equals("Skip Ad 7"));
        ImageView image = (ImageView) activity.findViewById(R.id.an);
        assertNotNull(image.getDrawable());

        image.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The store link carries a referrer naming this promotion, with its query URL-encoded.
        assertEquals("market://details?id=com.example.promo.player&referrer=utm_source%3Dflash_promotion%26utm_medium%3Dflash_ad", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipFinishesAndWithoutAPictureItFinishesAtOnce() {
        Activity activity = Robolectric.buildActivity(FlashAdActivity.class).setup().get();
        activity.findViewById(R.id.hu).performClick();
        assertTrue(activity.isFinishing());

        // Clearing the static picture leaves the next launch nothing to show.
        GiftManager.previewBitmap = null;
        assertTrue(Robolectric.buildActivity(FlashAdActivity.class).setup().get().isFinishing());
    }
}
