/*
 * Color arithmetic on packed ARGB ints: relative luminance with sRGB linearisation and Rec. 709
 * weights, a contrast ratio of two luminances, and a per-channel linear blend. contrastRatio feeds
 * both luminances into contrastRatioOfLuminances. Luminance and blending ignore the alpha byte.
 */
package unnamed;

public final class ColorMath {
	/**
	 * Each channel is scaled to 0..1 and linearised, divided by 12.92 at or below 0.03928 and
	 * otherwise raised to 2.4, then weighted. White gives 1.0 and black gives 0.
	 */
	public static double relativeLuminance(int color) {
		double r = ((color >>> 16) & 0xFF) / 255.0;
		double g = ((color >>> 8) & 0xFF) / 255.0;
		double b = (color & 0xFF) / 255.0;
		return (r <= 0.03928 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4))
				* 0.2126
				+ (g <= 0.03928 ? g / 12.92 : Math.pow((g + 0.055) / 1.055,
						2.4)) * 0.7152
				+ (b <= 0.03928 ? b / 12.92 : Math.pow((b + 0.055) / 1.055,
						2.4)) * 0.0722;
	}

	public static double contrastRatio(int color1, int color2) {
		return contrastRatioOfLuminances(relativeLuminance(color1),
				relativeLuminance(color2));
	}

	/**
	 * The larger luminance always goes on top, so the result is at least 1 and argument order does
	 * not matter. White against black gives 1.05 / 0.05 = 21.
	 */
	public static double contrastRatioOfLuminances(
			double displayLuminance1, double displayLuminance2) {
		return displayLuminance1 >= displayLuminance2 ? (displayLuminance1 + 0.05)
				/ (displayLuminance2 + 0.05)
				: (displayLuminance2 + 0.05) / (displayLuminance1 + 0.05);
	}

	/**
	 * ratio weights color1 and 1 - ratio weights color2: ratio = 0.25 with reds 200 and 40 gives
	 * 50 + 30 = 80. The result is always opaque.
	 */
	public static int blendColors(int color1, int color2, float ratio) {
		float inverseRatio = 1.0f - ratio;
		// The int cast truncates, so a weighted sum of 80.9 becomes 80.
		int r = (int) (((color1 >>> 16) & 0xFF) * ratio + ((color2 >>> 16) & 0xFF) * inverseRatio);
		int g = (int) (((color1 >>> 8) & 0xFF) * ratio + ((color2 >>> 8) & 0xFF) * inverseRatio);
		int b = (int) ((color1 & 0xFF) * ratio + (color2 & 0xFF) * inverseRatio);
		// Clamping keeps each channel in 0..255 when ratio lies outside 0..1.
		if (r > 255) {
			r = 255;
		} else if (r < 0) {
			r = 0;
		}
		if (g > 255) {
			g = 255;
		} else if (g < 0) {
			g = 0;
		}
		if (b > 255) {
			b = 255;
		} else if (b < 0) {
			b = 0;
		}
		return 0xFF000000 | r << 16 | g << 8 | b;
	}
}
