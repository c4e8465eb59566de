/*
 * Switches the activity window's translucent status flag, then lays a transparent or black tint
 * view over the status bar. Each call creates a new BarTintManager after the flag changes, so the
 * manager sees the new flag. The resulting top inset is stored in savedPaddingTop for layouts to
 * use as padding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

// 沉浸状态栏
@SuppressLint("NewApi")
public class TranslucentBars {

    public static float scale;
    public static int savedPaddingBottom;
    public static int savedPaddingRight;
    public static int savedPaddingTop;

    /**
     * 沉浸状态栏，以便背景内容显示在状态栏
     * */
    public static void makeStatusTransparent(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);

            // The flag must be set before this constructor, which reads it to decide whether to
            // add the status view.
            BarTintManager tintManager = new BarTintManager(activity);
            tintManager.setStatusBarVisible(true);
            tintManager.setStatusBarColor(android.R.color.transparent);

            // remember the top inset so the layout can avoid the status bar
            savedPaddingTop = tintManager.getConfig().getTopInset(false);

        }
    }

    /**
     * 设置状态栏颜色黑色
     * */
    public static void makeStatusBlack(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With the flag cleared, a status view is added only if the theme still asks for
            // translucency; otherwise getTopInset returns 0.
            setTranslucentFlag(activity, false);

            BarTintManager tintManager = new BarTintManager(activity);
            tintManager.setStatusBarVisible(true);
            tintManager.setStatusBarColor(android.R.color.black);

            // remember the top inset so the layout can avoid the status bar
            savedPaddingTop = tintManager.getConfig().getTopInset(false);
        }
    }


    /**
     * 设置状态栏透明
     * */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentFlag(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent status bit and leaves the other window flags unchanged.
            winParams.flags &= ~bits;
        }
        // The attributes are reassigned to the window so the change takes effect.
        win.setAttributes(winParams);
    }

}
