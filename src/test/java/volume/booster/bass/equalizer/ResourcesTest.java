/*
 * Checks that the hard-coded integer resource id resolves to the same string as R.string.q7. If
 * resources are renumbered, the two lookups differ and this test fails before the literal silently
 * shows other text.
 */
package volume.booster.bass.equalizer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void exitToastLiteralResolvesToTheExitMessage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.q7), context.getString(2131624098));
    }
}
