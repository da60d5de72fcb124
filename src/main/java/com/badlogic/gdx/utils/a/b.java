/*
 * Adapts a d task to Callable so a_2's pool can run it. call() returns what the task's a() returns
 * and lets its exception through unchanged.
 */
package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

/**
 * Runs one task of the executor a_2 on its pool.
 */
final class b
implements Callable {
    final d task;

    b(a_2 executor, d task) {
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        return this.task.a();
    }
}
