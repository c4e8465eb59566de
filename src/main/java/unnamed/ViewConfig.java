/*
 * Holds a fixed set of screen appearance settings built through ConfigBuilder. The builder starts
 * from preset drawables and colors, and a few setters change the tints, the link and label colors
 * and the top-image visibility. build copies every field into a new ViewConfig, which exposes them
 * through getters only.
 */
package unnamed;

import java.io.Serializable;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class ViewConfig implements Serializable {
    public static class ConfigBuilder {
        private int topImageRes;
        private boolean logoVisible;
        private int logoRes;
        private int backgroundRes;
        private int buttonBackgroundRes;

        private int buttonTextColor;

        private int disabledButtonTextColor;

        private int checkedTint;
        private int uncheckedTint;
        private int linkColor;
        private int labelColor;
        private int style;
        private boolean onlyShowFirstTime;
        private boolean topImageVisible;

        /**
         * The tints and the link, label and button text colors default to -1. Fields without a
         * setter keep these defaults in every built config.
         */
        public ConfigBuilder() {
            // The drawable ids, logo visibility, style 0 and onlyShowFirstTime false have no
            // setters, so every config built carries these values.
            topImageRes = R.drawable.hp;
            logoVisible = true;

            logoRes = R.drawable.ho;
            backgroundRes = R.drawable.b9;
            buttonBackgroundRes = R.drawable.b_;
            uncheckedTint = -1;
            checkedTint = -1;

            disabledButtonTextColor = -1;


            labelColor = -1;
            onlyShowFirstTime = false;
            linkColor = -1;
            buttonTextColor = -1;
            topImageVisible = true;
            style = 0;
        }

        /**
         * Each setter returns the builder so calls can be chained before build.
         */
        public ConfigBuilder setTopImageVisible(boolean topImageVisible) {
            this.topImageVisible = topImageVisible;
            return this;
        }

        public ConfigBuilder setCheckedTint(int checkedTint) {
            this.checkedTint = checkedTint;
            return this;
        }

        public ConfigBuilder setUncheckedTint(int uncheckedTint) {
            this.uncheckedTint = uncheckedTint;
            return this;
        }

        public ConfigBuilder setLinkColor(int linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public ConfigBuilder setLabelColor(int labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        /**
         * Each call makes a new snapshot. Changing the builder afterwards leaves configs already
         * built unchanged, since only primitive values are copied.
         */
        public ViewConfig build() {
            return new ViewConfig(this);
        }
    }

    /**
     * All fields are primitives, so default Java serialization covers every one of them.
     */
    private int style;
    private int topImageRes;
    private boolean logoVisible;
    private int logoRes;
    private int backgroundRes;
    private int buttonBackgroundRes;

    private int buttonTextColor;

    private int disabledButtonTextColor;

    private int checkedTint;
    private int uncheckedTint;
    private int linkColor;
    private int labelColor;

    private boolean onlyShowFirstTime;
    private boolean topImageVisible;

    /**
     * Copies all fourteen builder fields. A field added to the builder reaches the config only if
     * it is also copied here.
     */
    private ViewConfig(ConfigBuilder builder) {
        style = builder.style;
        topImageVisible = builder.topImageVisible;
        topImageRes = builder.topImageRes;
        logoVisible = builder.logoVisible;
        logoRes = builder.logoRes;
        backgroundRes = builder.backgroundRes;
        buttonBackgroundRes = builder.buttonBackgroundRes;

        buttonTextColor = builder.buttonTextColor;

        disabledButtonTextColor = builder.disabledButtonTextColor;

        checkedTint = builder.checkedTint;
        uncheckedTint = builder.uncheckedTint;
        linkColor = builder.linkColor;
        labelColor = builder.labelColor;


        onlyShowFirstTime = builder.onlyShowFirstTime;
    }

    /**
     * No setters exist, so a config does not change after it is built.
     */
    public int getStyle() {
        return style;
    }

    public boolean isTopImageVisible() {
        return topImageVisible;
    }

    public int getTopImageRes() {
        return topImageRes;
    }

    public boolean isLogoVisible() {
        return logoVisible;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getButtonBackgroundRes() {
        return buttonBackgroundRes;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getDisabledButtonTextColor() {
        return disabledButtonTextColor;
    }

    public int getCheckedTint() {
        return checkedTint;
    }

    public int getUncheckedTint() {
        return uncheckedTint;
    }

    public int getLinkColor() {
        return linkColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public boolean isOnlyShowFirstTime() {
        return onlyShowFirstTime;
    }


}
