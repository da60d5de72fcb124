/*
 * Preference that shows a drawable from the icon attribute through the preference_icon layout. The
 * drawable is read once in the constructor and can be replaced later through setIcon, which
 * notifies listeners only when the value really changes.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class IconPreferenceScreen
extends Preference {
    private Drawable icon;

    public IconPreferenceScreen(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IconPreferenceScreen(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.setLayoutResource(R.layout.preference_icon);
        // Index 0 is the only entry in Styleables.iconAttrs. A missing attribute yields null, and
        // onBindView then leaves the image view untouched.
        this.icon = context.obtainStyledAttributes(attributeSet, Styleables.iconAttrs, defStyle, 0).getDrawable(0);
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ImageView imageView = view.findViewById(R.id.icon);
        if (imageView == null) return;
        if (this.icon == null) return;
        imageView.setImageDrawable(this.icon);
    }

    @Override
    public void setIcon(Drawable drawable) {
        // Update and redraw only on a change: null over a non-null icon, or a non-null drawable
        // that is not equal to the current one. Passing null when the icon is already null does
        // nothing.
        if (drawable == null && this.icon != null || drawable != null && !drawable.equals(this.icon)) {
            this.icon = drawable;
            this.notifyChanged();
        }
    }
}
