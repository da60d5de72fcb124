/* Stand-in for the obfuscated libGDX engine: AndroidGraphics, with the frame loop of one
 * application. A frame is asked for from any thread and runs on the main looper, one at a time
 * however often it was asked for; it renders only while the application is drawing. It also holds the application's input and files, so that
 * a() can make all of them current. */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicBoolean;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.h;

public final class k implements h {
    private final com.badlogic.gdx.a app;
    final c_2 listener;
    final l input;
    private final q files;
    private final d gl = new d();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean requested = new AtomicBoolean();
    private final DisplayMetrics metrics;
    int width;
    int height;
    private boolean drawing;
    private boolean continuous = true;
    private long lastFrame;
    private float delta;

    k(Context context, com.badlogic.gdx.a app, c_2 listener, b config) {
        this.app = app;
        this.listener = listener;
        this.metrics = context.getResources().getDisplayMetrics();
        this.width = this.metrics.widthPixels;
        this.height = this.metrics.heightPixels;
        this.input = new l(context, config);
        this.files = new q(context.getAssets());
    }

    /** Points Gdx's statics at this application. */
    final void makeCurrent() {
        com.badlogic.gdx.g.a = this.app;
        com.badlogic.gdx.g.b = this;
        com.badlogic.gdx.g.d = this.input;
        com.badlogic.gdx.g.e = this.files;
        com.badlogic.gdx.g.g = this.gl;
    }

    /** Starts or stops drawing; the first frame after a start has no elapsed time. */
    final void setDrawing(boolean drawing) {
        this.drawing = drawing;
        this.lastFrame = 0L;
    }

    private void frame() {
        this.requested.set(false);
        if (!this.drawing) {
            return;
        }
        long now = System.nanoTime();
        this.delta = this.lastFrame == 0L ? 0.0f : (now - this.lastFrame) / 1.0E9f;
        this.lastFrame = now;
        this.listener.b();
        if (this.continuous) {
            this.i();
        }
    }

    @Override
    public final com.badlogic.gdx.graphics.c a() {
        return this.gl;
    }

    @Override
    public final int b() {
        return this.width;
    }

    @Override
    public final int c() {
        return this.height;
    }

    @Override
    public final float d() {
        return this.delta;
    }

    @Override
    public final float e() {
        return this.metrics.xdpi;
    }

    @Override
    public final float f() {
        return this.metrics.density;
    }

    @Override
    public final void a(boolean continuous) {
        this.continuous = continuous;
    }

    @Override
    public final void i() {
        if (this.requested.compareAndSet(false, true)) {
            // Frames run on the main looper through this handler, whereas libGDX's AndroidGraphics
            // renders on the render thread of its GL surface view.
            this.handler.post(this::frame);
        }
    }
}
