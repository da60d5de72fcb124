/*
 * Opens WallpaperSettings, gathers the keys of its whole preference tree, and checks the expected
 * keys and the about entry's type. It then changes acc_pref by clicking its row and back_pref by
 * setting its value, and reads both back from the file that WallpaperRun.prefs opens.
 */
package com.bradavex.spacecolonylivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
    @Test
    public void listsEveryPreferenceAndStoresChangesInTheWallpapersFile() {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        List<String> keys = new ArrayList<String>();
        // collect adds a null for every preference without a key; containsAll ignores those and
        // any extra keys.
        collect(settings.getPreferenceScreen(), keys);
        assertTrue(keys.containsAll(Arrays.asList("battery_pref", "animLR_pref", "camDCBox_pref", "auraBox_pref",
                "buildsIlluminationBox_pref", "shipsBigBox_pref", "shipsSmallBox_pref", "back_rand_box_pref",
                "aura_rand_box_pref", "cam_rand_box_pref", "bigship_rand_box_pref", "ilum_rand_box_pref",
                "random_count_pref", "scenes_pref", "back_pref", "cameraTraks_pref", "cameraSpeed_pref", "aura_pref",
                "auraPower_pref", "buildsIllumination_pref", "big_ship_pref", "acc_pref")));
        assertTrue(settings.findPreference("about_pref") instanceof IconPreferenceScreen);

        ListView list = settings.getListView();
        int accelerometer = -1;
        // The list adapter flattens the screen, category rows included, so the row is found by key
        // rather than by a fixed index; if no row has that key, accelerometer stays -1.
        for (int i = 0; i < list.getAdapter().getCount(); ++i) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && "acc_pref".equals(((Preference)item).getKey())) {
                accelerometer = i;
            }
        }
        // The click flips the stored value, and the assert expects false, so acc_pref must start
        // out true.
        shadowOf(list).performItemClick(accelerometer);
        ((ListPreference)settings.findPreference("back_pref")).setValue("6");
        // Both fallbacks differ from the expected values, so a key that was never stored fails the
        // assert.
        assertFalse(WallpaperRun.prefs().getBoolean("acc_pref", true));
        assertEquals("6", WallpaperRun.prefs().getString("back_pref", "0"));
    }

    /**
     * Walks the groups depth-first, adding each key before the keys of its children.
     */
    private static void collect(PreferenceGroup group, List<String> keys) {
        for (int i = 0; i < group.getPreferenceCount(); ++i) {
            Preference preference = group.getPreference(i);
            keys.add(preference.getKey());
            if (preference instanceof PreferenceGroup) {
                collect((PreferenceGroup)preference, keys);
            }
        }
    }
}
