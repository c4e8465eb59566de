/*
 * TextView whose every constructor loads the font/fenvaro01.ttf asset and sets it as the typeface,
 * so views inflated from XML and views created in code get the same font.
 */
package volume.booster.bass.equalizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("NewApi")
public class FenvaroTextView extends TextView {

    public FenvaroTextView(Context context) {
        super(context);
        setCustomFont(context);
    }

    public FenvaroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public FenvaroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, which is what the class-level
     * NewApi suppression covers.
     */
    public FenvaroTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setCustomFont(context);
    }

    /**
     * Creates a new Typeface from assets on every construction. If the asset is missing,
     * createFromAsset throws.
     */
    private void setCustomFont(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/fenvaro01.ttf");
        setTypeface(typeface);
    }
}
