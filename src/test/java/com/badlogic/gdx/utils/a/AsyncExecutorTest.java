/*
 * Drives a_2 with two threads. A task runs off the test's thread, and a task's exception comes
 * back from c.b() as the cause of an f. Once b() has shut the executor down, a new task is refused
 * with an f that carries a fixed message.
 */
package com.badlogic.gdx.utils.a;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.f;

import java.io.IOException;

import org.junit.Test;

public class AsyncExecutorTest {
    @Test
    public void runsTasksOffTheCallersThreadAndHandsOnResultsAndFailures() {
        a_2 executor = new a_2(2);
        c result = executor.a(() -> Thread.currentThread());
        // b() hands back the task's value, here the thread that ran it, which must differ from the
        // test's own thread.
        assertNotSame(Thread.currentThread(), result.b());
        assertTrue(result.a());

        IOException failure = new IOException("broken");
        c failed = executor.a(() -> {
            throw failure;
        });
        try {
            failed.b();
            fail();
        }
        catch (f exception) {
            // The cause must be the very IOException that was thrown.
            assertSame(failure, exception.getCause());
        }

        executor.b();
        try {
            executor.a(() -> 1);
            fail();
        }
        catch (f exception) {
            assertEquals("Cannot run tasks on an executor that has been shutdown (disposed)", exception.getMessage());
        }
    }
}
