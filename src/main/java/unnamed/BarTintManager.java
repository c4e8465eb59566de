/*
 * Adds tint views over the status and navigation bar areas of an activity window whose bars are
 * translucent, so content can draw beneath them. The constructor reads translucency from both the
 * theme attributes and the window flags. It then builds a BarConfig with the bar sizes and the nav
 * bar position, and adds a status view, a nav view, or both, straight into the decor view. Both
 * views start hidden. The static block reads the qemu.hw.mainkeys system property once per class
 * load, and BarConfig uses it to override whether a soft nav bar is shown. setStatusBarVisible and
 * setStatusBarColor act on the status view only when the status bar is translucent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * UI操作的class, 用于沉浸状态,添加虚拟键
 */
public class BarTintManager {

    /**
     * Holds the qemu.hw.mainkeys value, or null below KitKat or when the reflective lookup fails;
     * showsNavigationBar reads it, where "1" forces no nav bar and "0" forces one.
     */
    private static String mainKeysProp;


    static {
        // 方法调用方式来解决无需导入的复杂设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // SystemProperties is not in the public SDK, so its static get(String) is found and
            // invoked through reflection; a null receiver works because the method is static.
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                mainKeysProp = (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                // Any failure, such as a missing class or method or a security error, leaves the
                // property null, so the framework resource alone decides.
                mainKeysProp = null;
            }
        }
    }



    /**
     * Bar sizes and placement are measured once in the constructor and do not follow later
     * rotations.
     */
    private final BarConfig config;

    /**
     * True when the theme or the window flags ask for a translucent status bar; statusBarView
     * exists only when this is true.
     */
    private boolean statusTranslucent;
    /**
     * Forced to false when the device has no nav bar, so navBarView is created only for a soft bar
     * that is actually shown.
     */
    private boolean navTranslucent;
    /**
     * Last value passed to setStatusBarVisible, stored even when no status view exists.
     */
    private boolean barVisible;

    /**
     * View to tint the status bar.
     */
    private View statusBarView;

    /**
     * View to tint the navigation bar.
     */
    private View navBarView;

    /**
     * @param activity The activity whose window's status bar should be tinted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public BarTintManager(Activity activity) {
        Window win = activity.getWindow();

        ViewGroup decorView = (ViewGroup) win.getDecorView();
        // The translucent attributes and flags exist only from KitKat, so on older releases both
        // flags stay false and no views are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Indices 0 and 1 in the TypedArray follow the order of this attribute array.
            TypedArray a = activity.obtainStyledAttributes(new int[] {
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation });

            try {
                statusTranslucent = a.getBoolean(0, false);
                navTranslucent = a.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray goes back to the pool even if a read
                // throws.
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            // A flag set on the window in code counts as much as the theme attribute: either one
            // turns translucency on, and neither can turn it off.
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                statusTranslucent = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                navTranslucent = true;
            }
        }

        // Built before the views because addStatusBar and addNavBar take their sizes from it; the
        // nav flag it receives is the value before the hasNavBar check.
        config = new BarConfig(activity, statusTranslucent, navTranslucent);
        if (!config.hasNavBar()) {
            navTranslucent = false;
        }

        // create status bar view
        if (statusTranslucent) {
            // The status view is added first, and its right margin reads navTranslucent, which has
            // already been cleared when there is no nav bar.
            this.addStatusBar(activity, decorView);
        }

        // create navigation bar view
        if (navTranslucent) {
            addNavBar(activity, decorView);
        }
    }


    /**
     * @param visible True to set the status bar as visible, false to hide it.
     */
    public void setStatusBarVisible(boolean visible) {
        this.barVisible = visible;
        // Without a translucent status bar no view exists, so only barVisible changes.
        if (statusTranslucent) {
            if (visible) {
                this.statusBarView.setVisibility(View.VISIBLE);
            } else {
                this.statusBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置状态栏颜色
     * Apply a color to the status bar.
     *
     * @param color Color value to apply.
     */
    public void setStatusBarColor(int color) {
        // Does nothing when the status bar is not translucent, because statusBarView is then null.
        if (statusTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * @return The current {@link BarConfig}.
     */
    public BarConfig getConfig() {
        return config;
    }

    /**
     * 设置状态栏属性
     * */
    private void addStatusBar(Context context, ViewGroup decor){
        // Status bar view
        statusBarView = new View(context);
        // Full width and exactly the status bar height, pinned to the top of the decor
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                config.getStatusBarHeight());
        params.gravity = Gravity.TOP;

        // If there's no bottom navigation bar, apply right padding to prevent content from
        // being obscured by the vertical navigation bar.
        if (navTranslucent && !config.isNavigationAtBottom()) {
            // Example: a 126 px side bar gives a 126 px right margin, so the status tint ends
            // where the side tint begins.
            params.rightMargin= config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        // Default the tint to a translucent black.
        statusBarView.setBackgroundColor(0x99000000);
        // Starts hidden; setStatusBarVisible(true) must be called before the tint shows.
        statusBarView.setVisibility(View.GONE);
        // Added as the last child of the decor view, so it draws above the content.
        decor.addView(statusBarView);
    }

    /**
     * 设置底部导航栏属性
     * */
    private void addNavBar(Context context, ViewGroup decor){
        // Navigation bar view
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // Align the view to the bottom or to the right of the screen.
        if (config.isNavigationAtBottom()) {
            // Bottom bar.
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    config.getNavBarHeight());
            // Bottom bar: full width and the nav bar height for the current orientation.
            params.gravity = Gravity.BOTTOM;
        } else {
            // Vertical navigation bar - right side.
            params = new FrameLayout.LayoutParams( config.getNavBarWidth(), FrameLayout.LayoutParams.FILL_PARENT);
            // Side bar: the nav bar width, full height, on the right edge.
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        // Default the tint to a translucent black.
        navBarView.setBackgroundColor(0x99000000);
        // Hidden, and no method in this class changes its visibility.
        navBarView.setVisibility(View.GONE);
        decor.addView(navBarView);
    }

    /**
     * Class which describes system bar sizing and other characteristics for the current
     * device configuration.
     */
    public static class BarConfig {

        private final boolean translucentStatus;
        private final boolean translucentNav;
        private final boolean portrait;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;
        private final float smallestWidthDp;

        /**
         * portrait and smallestWidthDp are set first, because findNavBarHeight reads portrait and
         * isNavigationAtBottom reads both.
         */
        private BarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
            Resources res = activity.getResources();
            this.portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            this.smallestWidthDp = getSmallestWidthDp(activity);
            this.statusBarHeight = findDimen(res, "status_bar_height");
            this.actionBarHeight = findActionBarHeight(activity);
            this.navBarHeight = findNavBarHeight(activity);
            this.navBarWidth = findNavBarWidth(activity);
            // The nav bar counts as present only when its height for the current orientation is
            // positive. For example, a landscape device with no navigation_bar_height_landscape
            // dimen reports no nav bar.
            this.hasNavBar = (navBarHeight > 0);
            this.translucentStatus = translucentStatus;
            this.translucentNav = translucentNav;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int findActionBarHeight(Context context) {
            // actionBarSize resolves to a packed dimension, which complexToDimensionPixelSize
            // turns into pixels; for example, 56dp at density 3.0 gives 168.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                return TypedValue.complexToDimensionPixelSize(tv.data,
                        context.getResources().getDisplayMetrics());
            }
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int findNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (showsNavigationBar(context)) {
                    // Portrait uses navigation_bar_height and any other orientation uses the
                    // landscape dimen; the result is 0 when no nav bar is shown.
                    return findDimen(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
                }
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int findNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (showsNavigationBar(context)) {
                    return findDimen(res, "navigation_bar_width");
                }
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean showsNavigationBar(Context context) {
            Resources res = context.getResources();
            // config_showNavigationBar is a framework bool looked up by name; an identifier of 0
            // means this build lacks it.
            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // check override flag (see static block)
                if ("1".equals(mainKeysProp)) {
                    return false;
                } else if ("0".equals(mainKeysProp)) {
                    return true;
                } else {
                    return hasNav;
                }
            } else {
                // fallback
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }


        /**
         * Looks up a framework dimen by name and returns its pixel size, or 0 when the name is not
         * found.
         */
        private int findDimen(Resources res, String key){
            int dimen = 0;
            int resourceId = res.getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                dimen = res.getDimensionPixelSize(resourceId);
            }
            return dimen;

        }

        /**
         * Should a navigation bar appear at the bottom of the screen in the current
         * device configuration? A navigation bar may appear on the right side of
         * the screen in certain configurations.
         *
         * @return True if navigation should appear at the bottom of the screen, False otherwise.
         */
        public boolean isNavigationAtBottom() {
            // A smallest width of 600dp or more keeps the bar at the bottom in any orientation;
            // smaller screens do so only in portrait, so a phone in landscape gets a side bar.
            return smallestWidthDp >= 600 || portrait;
        }

        @SuppressLint("NewApi")
        /**
         * 获取需要适配的屏幕最小dp值
         * */
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // getRealMetrics includes the system bar areas, while getMetrics, the only choice
                // before Jelly Bean, may leave them out.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // Example: 1080 by 1920 px at density 3.0 is 360 by 640 dp, so the smallest width is
            // 360 and a landscape phone gets a side bar.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        /**
         * Get the height of the system status bar.
         *
         * @return The height of the status bar (in pixels).
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Does this device have a system navigation bar?
         *
         * @return True if this device uses soft key navigation, False otherwise.
         */
        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Get the height of the system navigation bar.
         *
         * @return The height of the navigation bar (in pixels).
         *    If the device does not have soft navigation keys, this will always return 0.
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * Get the width of the system navigation bar when it is placed vertically on the screen.
         *
         * @return The width of the navigation bar (in pixels).
         *    If the device does not have soft navigation keys, this will always return 0.
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }



        /**
         * Get the layout inset for any system UI that appears at the top of the screen.
         *
         * @param withActionBar True to include the height of the action bar, False otherwise.
         * @return The layout inset (in pixels).
         */
        public int getTopInset(boolean withActionBar) {
            // The status height counts only when the status bar is translucent, because only then
            // does content draw under it; for example, a 72 px status bar plus a 168 px action bar
            // gives 240.
            return (translucentStatus ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
        }

    }
}
