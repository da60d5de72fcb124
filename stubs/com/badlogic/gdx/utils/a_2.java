/* Stand-in for the obfuscated libGDX engine: Array, a growable list; b is its size. */
package com.badlogic.gdx.utils;

import java.util.Arrays;

public final class a_2 {
    private Object[] items = new Object[16];
    public int b;

    public final void a(Object value) {
        if (this.b == this.items.length) {
            // Doubles the capacity; libGDX Array grows by 1.75 times, at least eight.
            this.items = Arrays.copyOf(this.items, this.b * 2);
        }
        this.items[this.b++] = value;
    }

    public final Object a(int index) {
        if (index >= this.b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.b);
        }
        return this.items[index];
    }

    public final void a(int index, Object value) {
        if (index >= this.b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.b);
        }
        this.items[index] = value;
    }

    public final void a() {
        Arrays.fill(this.items, 0, this.b, null);
        this.b = 0;
    }
}
