/*
 * Checks that a text indicator can take a shorter text after its reveal has moved five characters
 * in, and still draw: it is wrapped in an IndicatorDrawable sized to its intrinsic bounds, moved
 * on by repeat callbacks, and then drawn onto a 200×200 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextIndicatorTest {

    @Test
    public void shorterTextAfterTheRevealStillDraws() {
        TextIndicator indicator = IndicatorType.TEXT.create();
        IndicatorDrawable drawable = new IndicatorDrawable(indicator);
        drawable.initialize(RuntimeEnvironment.getApplication());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Each animation cycle reveals one more character of "Loading".
        for (int i = 0; i < 5; i++) {
            indicator.onAnimationRepeat(null);
        }

        // "Go" is shorter than the five characters already revealed, so drawing must cope with a
        // reveal count past the end of the text; the test passes if draw throws nothing.
        indicator.setText("Go");
        drawable.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }
}
