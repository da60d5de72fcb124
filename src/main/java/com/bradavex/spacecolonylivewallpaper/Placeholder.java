/*
 * Empty final class with no members or behaviour.
 */
package com.bradavex.spacecolonylivewallpaper;

public final class Placeholder {
}
