package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** A colour resource to a colour. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
