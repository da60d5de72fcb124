package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

/**
 * Runs one task of the executor a_2 on its pool.
 */
final class b
implements Callable {
    final a_2 a;
    final d b;

    b(a_2 executor, d task) {
        this.a = executor;
        this.b = task;
    }

    @Override
    public final Object call() throws Exception {
        return this.b.a();
    }
}
