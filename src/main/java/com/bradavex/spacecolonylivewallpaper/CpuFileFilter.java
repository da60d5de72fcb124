/*
 * Accepts a file by its name alone, not its path. The whole name must be cpu followed by one or
 * more digits, so cpufreq, cpuidle and a bare cpu fail.
 */
package com.bradavex.spacecolonylivewallpaper;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the entries of /sys/devices/system/cpu/ that stand for one CPU each: cpu0, cpu1 ...
 */
final class CpuFileFilter
implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
