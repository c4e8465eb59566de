/*
 * Builds a two-entry colour list for button text.
 */
package net.fenvaro.tool.visualizer.ui;

import android.content.res.ColorStateList;

/** Text colours of a BgButton: the pressed colour while pressed, else the normal one. */
public class BgColorStateList extends ColorStateList {

    public BgColorStateList(int normal, int pressed) {
        // Entries are matched in order, so the pressed entry must come before the empty set, which
        // matches every state.
        super(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, normal});
    }
}
