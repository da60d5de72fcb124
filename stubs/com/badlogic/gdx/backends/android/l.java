/* Stand-in for the obfuscated libGDX engine: AndroidInput, the accelerometer through Android's
 * SensorManager and the display's rotation. */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.badlogic.gdx.j;
import com.badlogic.gdx.n;

public final class l implements j, SensorEventListener {
    public final b s;
    private final Context context;
    private final SensorManager sensors;
    private boolean registered;
    private float accelerometerX;
    private float accelerometerY;
    n processor;

    l(Context context, b config) {
        this.context = context;
        this.s = config;
        this.sensors = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        if (config.h) {
            this.f();
        }
    }

    /** Registers the accelerometer listener. */
    public final void f() {
        Sensor accelerometer = this.sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (!this.registered && accelerometer != null) {
            this.registered = this.sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Unregisters it. */
    public final void g() {
        this.sensors.unregisterListener(this);
        this.registered = false;
    }

    /**
     * Stores the event's first two values as x and y unchanged; libGDX swaps and negates them on
     * devices whose natural orientation is landscape.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only the accelerometer is registered.
        this.accelerometerX = event.values[0];
        this.accelerometerY = event.values[1];
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final float a() {
        return this.accelerometerX;
    }

    @Override
    public final float b() {
        return this.accelerometerY;
    }

    @Override
    public final int c() {
        WindowManager windows = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        return windows.getDefaultDisplay().getRotation() * 90;
    }

    @Override
    public final int d() {
        int rotation = this.c();
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        boolean wide = metrics.widthPixels > metrics.heightPixels;
        // A device held upright (0 or 180) that is wide is a landscape device; turned a quarter
        // (90 or 270), a tall one is.
        if (rotation % 180 == 0 ? wide : !wide) {
            return com.badlogic.gdx.l.a;
        }
        return com.badlogic.gdx.l.b;
    }

    @Override
    public final void a(n processor) {
        this.processor = processor;
    }
}
