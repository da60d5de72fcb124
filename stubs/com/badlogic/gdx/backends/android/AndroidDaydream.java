/* Stand-in for the obfuscated libGDX engine: AndroidDaydream, a daydream that is its own
 * application and draws while it is attached. */
package com.badlogic.gdx.backends.android;

import android.service.dreams.DreamService;
import android.view.View;

import com.badlogic.gdx.c_2;

public class AndroidDaydream extends DreamService implements com.badlogic.gdx.a {
    private k a;

    /** Makes this application current, then creates, sizes and resumes its listener. */
    public void a(c_2 listener, b config) {
        this.a = new k(this, this, listener, config);
        // The stand-in renderer draws nothing, so a plain view takes the GL surface's place.
        if (this.getWindow() != null) {
            this.setContentView(new View(this));
        }
        this.a.makeCurrent();
        // Called at once on the caller's thread, whereas libGDX calls the listener from its GL
        // render thread.
        listener.a();
        listener.a(this.a.width, this.a.height);
        this.a.setDrawing(true);
        listener.c();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.a != null) {
            this.a.setDrawing(false);
            this.a.listener.d();
            this.a = null;
        }
    }
}
