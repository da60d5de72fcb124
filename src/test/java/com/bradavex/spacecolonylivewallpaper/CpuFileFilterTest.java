/*
 * Gives the filter sysfs paths: numbered entries with one or two digits pass, and cpufreq, cpuidle
 * and cpu with no digit fail.
 */
package com.bradavex.spacecolonylivewallpaper;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class CpuFileFilterTest {
    @Test
    public void acceptsOnlyTheEntriesOfSingleCpus() {
        CpuFileFilter filter = new CpuFileFilter();
        assertTrue(filter.accept(new File("/sys/devices/system/cpu/cpu0")));
        assertTrue(filter.accept(new File("/sys/devices/system/cpu/cpu12")));
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/cpufreq")));
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/cpuidle")));
        // [0-9]+ needs at least one digit, so the bare name is rejected.
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/cpu")));
    }
}
