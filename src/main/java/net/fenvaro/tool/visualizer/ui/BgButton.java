/*
 * A Button whose icon setter only replaces its text, so an icon code ends up as the button's
 * label.
 */
package net.fenvaro.tool.visualizer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that shows a one-character icon code. The icon font is not in the app, so the code is
 * shown as plain text.
 */
public class BgButton extends Button {

    public BgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(String icon) {
        // Overwrites any label set earlier.
        setText(icon);
    }
}
