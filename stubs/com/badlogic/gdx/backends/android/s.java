/* Stand-in for the obfuscated libGDX engine: AndroidWallpaperEngine. It hands the surface, the
 * visibility and the touches of one wallpaper engine to the service's application. */
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.n;

public class s extends WallpaperService.Engine {
    private final AndroidLiveWallpaperService a;

    public s(AndroidLiveWallpaperService service) {
        service.super();
        this.a = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        ++this.a.engines;
        this.setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        if (this.a.app == null) {
            this.a.b();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        k graphics = this.a.app.b;
        graphics.width = width;
        graphics.height = height;
        graphics.listener.a(width, height);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        k graphics = this.a.app.b;
        if (visible) {
            // A daydream may have made itself current meanwhile.
            this.a.showing = this;
            graphics.makeCurrent();
            graphics.setDrawing(true);
            graphics.listener.c();
        } else if (this.a.showing == this) {
            graphics.setDrawing(false);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        l input = this.a.app.b.input;
        n processor = input.processor;
        if (!input.s.p || processor == null) {
            return;
        }
        int index = event.getActionIndex();
        // Events reach the processor directly on the thread that delivers them, and up and cancel
        // actions are dropped, so the processor never sees a release; libGDX queues touches for
        // the render thread and reports touch-ups too.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.a((int)event.getX(index), (int)event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); ++i) {
                    processor.a((int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.a.showing == this) {
            this.a.showing = null;
        }
        if (--this.a.engines == 0 && this.a.app != null) {
            this.a.app.b.setDrawing(false);
            this.a.app.b.listener.d();
            this.a.app = null;
        }
    }
}
