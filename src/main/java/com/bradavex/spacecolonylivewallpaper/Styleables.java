/*
 * Attribute ID arrays to pass to obtainStyledAttributes. A value's index in the returned
 * TypedArray equals the attribute's position in the array passed, so reordering entries changes
 * which value each index reads. Entries from android.R.attr are framework attributes, and the
 * numeric entries are resource IDs of this app.
 */
package com.bradavex.spacecolonylivewallpaper;

public final class Styleables {
    public static final int[] colorItemAttrs = new int[]{android.R.attr.color, android.R.attr.alpha, 2130837504};
    public static final int[] thumbnailAttrs = new int[]{2130837518, 2130837525};
    public static final int[] layoutAttrs = new int[]{android.R.attr.layout_gravity, 2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524};
    public static final int[] sliderAttrs = new int[]{2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513};
    public static final int[] fontAttrs = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130837507, 2130837514, 2130837515, 2130837516, 2130837526};
    public static final int[] gradientAttrs = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientItemAttrs = new int[]{android.R.attr.color, android.R.attr.offset};
    /**
     * IconPreferenceScreen reads this single entry as index 0.
     */
    public static final int[] iconAttrs = new int[]{2130837517};
    public static final int[] cardAttrs = new int[]{2130837506};
}
