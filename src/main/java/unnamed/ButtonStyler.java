/*
 * Sets a BgButton's text colours from SharedPaints. If a theme change is pending, it first reloads
 * the theme colours from the given activity.
 */
package unnamed;

import android.app.Activity;

import net.fenvaro.tool.visualizer.ui.BgButton;
import net.fenvaro.tool.visualizer.ui.BgColorStateList;

/** Gives a visualizer screen's button the current theme colours. */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    public static void apply(BgButton button, Activity activity) {
        if (SharedPaints.pendingTheme != 0) {
            SharedPaints.applyTheme(activity.getApplication(), activity);
        }
        button.setTextColor(new BgColorStateList(SharedPaints.textColorNormal, SharedPaints.textColorSelected));
    }
}
