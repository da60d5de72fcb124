package com.bradavex.spacecolonylivewallpaper;

/**
 * Attribute id arrays for obtainStyledAttributes. The position of an id is the index given to the
 * TypedArray getters, e.g. IconPreferenceScreen reads iconAttrs at 0, so order must stay fixed.
 */
public final class Styleables {
    public static final int[] wallpaperAttrs = new int[]{16843173, 16843551, 2130837504};
    public static final int[] thumbnailAttrs = new int[]{2130837518, 2130837525};
    public static final int[] preferenceAttrs = new int[]{16842931, 2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524};
    public static final int[] sliderAttrs = new int[]{2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513};
    public static final int[] listAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837507, 2130837514, 2130837515, 2130837516, 2130837526};
    public static final int[] dialogAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] orientationAttrs = new int[]{16843173, 16844052};
    public static final int[] iconAttrs = new int[]{2130837517};
    public static final int[] cardAttrs = new int[]{2130837506};
}
