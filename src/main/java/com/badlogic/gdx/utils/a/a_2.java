/*
 * Runs tasks of type d on a fixed-size thread pool. a() submits each task wrapped in b and returns
 * a c for polling or waiting. b() shuts the pool down and blocks until the submitted tasks finish,
 * throwing f if that wait is interrupted. After b(), a() rejects new tasks by throwing f.
 */
package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class a_2
implements com.badlogic.gdx.utils.d {
    private ExecutorService executor;

    /**
     * At most maxConcurrent tasks run at once, each on a pool thread.
     */
    public a_2(int maxConcurrent) {
        this.executor = Executors.newFixedThreadPool(maxConcurrent);
    }

    public final c a(d task) {
        if (this.executor.isShutdown()) {
            throw new f("Cannot run tasks on an executor that has been shutdown (disposed)");
        }
        return new c(this.executor.submit(new b(this, task)));
    }

    @Override
    public final void b() {
        this.executor.shutdown();
        try {
            this.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
            return;
        }
        catch (InterruptedException e) {
            throw new f("Couldn't shutdown loading thread", e);
        }
    }
}
