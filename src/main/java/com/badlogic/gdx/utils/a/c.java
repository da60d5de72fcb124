/*
 * Wraps the Future of a submitted task. a() reports whether the task has finished, and b() blocks
 * for its result: it returns null if interrupted and rethrows the task's failure cause inside f.
 */
package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.f;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class c {
    private final Future future;

    c(Future future) {
        this.future = future;
    }

    public final boolean a() {
        return this.future.isDone();
    }

    public final Object b() {
        try {
            return this.future.get();
        }
        catch (InterruptedException e) {
            return null;
        }
        catch (ExecutionException e) {
            throw new f(e.getCause());
        }
    }
}
