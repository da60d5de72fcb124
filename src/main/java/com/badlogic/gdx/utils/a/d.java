/*
 * A task has a single abstract method, so a lambda can serve as one.
 */
package com.badlogic.gdx.utils.a;

/**
 * A task for the executor a_2: its result, or what it throws, reaches the caller through c.
 */
public interface d {
    Object a() throws Exception;
}
