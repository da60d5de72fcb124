/*
 * Every click on the view it is set on starts an ACTION_VIEW intent for a market: search URI,
 * through the OpenApp activity it holds.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles OpenApp's "more" image by opening the store's list of the publisher's apps.
 */
final class MoreButtonListener
implements
View.OnClickListener {
    final OpenApp app;

    MoreButtonListener(OpenApp openApp) {
        this.app = openApp;
    }

    @Override
    public final void onClick(View view) {
        this.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:bradavex")));
    }
}
