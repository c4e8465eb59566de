/*
 * Process-wide static state for the visualizer screens. init records the screen size from the
 * display metrics and keeps a host activity. prepare reads three theme attributes from that
 * activity into the colour fields, then drops the reference and clears pendingTheme. prepare must
 * therefore follow init and works once per init; applyTheme runs the two in order.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.ContextMenu;

/**
 * State shared by the visualizer screens: the chosen style index, the screen size, the
 * orientation toggle, the theme colours and the paint SolidColorDrawable fills with.
 */
public final class SharedPaints {

    /** Style index the full-screen visualizer screens step and hand back to their caller. */
    public static int index;
    /**
     * One paint shared by every user, so its colour is whatever the last caller set.
     */
    public static final Paint fillPaint = new Paint();
    public static int screenWidth;
    public static int screenHeight;
    public static boolean portrait;
    /**
     * These defaults hold until prepare runs, and prepare keeps a default for any attribute the
     * theme lacks.
     */
    public static int backgroundColor = Color.BLACK;
    public static int textColorNormal = Color.WHITE;
    public static int textColorSelected = Color.rgb(0, 184, 254);
    /** Non-zero while a theme change waits to be applied. */
    public static int pendingTheme;

    /**
     * Set only between init and prepare, and null afterwards.
     */
    private static Activity activity;

    private SharedPaints() {
    }

    public static void init(Context context, Activity host) {
        activity = host;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /** Reads the theme colours of the activity given to init. */
    public static void prepare() {
        // The order of this array gives the indexes 0, 1 and 2 read below.
        TypedArray a = activity.obtainStyledAttributes(new int[]{
                android.R.attr.colorBackground, android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        backgroundColor = a.getColor(0, backgroundColor);
        textColorNormal = a.getColor(1, textColorNormal);
        textColorSelected = a.getColor(2, textColorSelected);
        // A TypedArray must be recycled once read.
        a.recycle();
        // Clearing it keeps this static field from holding the activity after it finishes.
        activity = null;
        pendingTheme = 0;
    }

    public static void applyTheme(Application application, Activity host) {
        init(application, host);
        prepare();
    }

    public static void styleMenu(ContextMenu menu) {
        menu.setHeaderTitle("Visualizer");
    }
}
