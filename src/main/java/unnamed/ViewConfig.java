package unnamed;

import java.io.Serializable;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

/**
 * All fields are primitives, so default serialization covers them.
 */
public class ViewConfig implements Serializable {
    public static class ConfigBuilder {
        private int iconRes;
        private boolean visible;
        private int primaryIconRes;
        private int secondaryIconRes;
        private int tertiaryIconRes;

        private int spacing;

        private int offset;

        private int height;
        private int width;
        private int padding;
        private int count;
        private int style;
        private boolean loop;
        private boolean enabled;

        /**
         * Width, height, offset, count, padding and spacing default to -1. Fields without a setter
         * keep these defaults in every built config.
         */
        public ConfigBuilder() {
            iconRes = R.drawable.hp;
            visible = true;

            primaryIconRes = R.drawable.ho;
            secondaryIconRes = R.drawable.b9;
            tertiaryIconRes = R.drawable.b_;
            width = -1;
            height = -1;

            offset = -1;


            count = -1;
            loop = false;
            padding = -1;
            spacing = -1;
            enabled = true;
            style = 0;
        }

        public ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ConfigBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public ConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each build copies the current builder values, so later builder changes do not affect
         * configs already built.
         */
        public ViewConfig build() {
            return new ViewConfig(this);
        }
    }

    private int style;
    private int iconRes;
    private boolean visible;
    private int primaryIconRes;
    private int secondaryIconRes;
    private int tertiaryIconRes;

    private int spacing;

    private int offset;

    private int height;
    private int width;
    private int padding;
    private int count;

    private boolean loop;
    private boolean enabled;

    private ViewConfig(ConfigBuilder builder) {
        style = builder.style;
        enabled = builder.enabled;
        iconRes = builder.iconRes;
        visible = builder.visible;
        primaryIconRes = builder.primaryIconRes;
        secondaryIconRes = builder.secondaryIconRes;
        tertiaryIconRes = builder.tertiaryIconRes;

        spacing = builder.spacing;

        offset = builder.offset;

        height = builder.height;
        width = builder.width;
        padding = builder.padding;
        count = builder.count;


        loop = builder.loop;
    }

    public int getStyle() {
        return style;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPrimaryIconRes() {
        return primaryIconRes;
    }

    public int getSecondaryIconRes() {
        return secondaryIconRes;
    }

    public int getTertiaryIconRes() {
        return tertiaryIconRes;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getOffset() {
        return offset;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getPadding() {
        return padding;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoop() {
        return loop;
    }


}
