/*
 * Starts OpenApp under Robolectric and checks its window's left title icon, the texts of its label
 * and button, and what each of its three controls starts. These are the live wallpaper picker
 * preset to WallpaperService, WallpaperSettings, and a market: view intent.
 */
package com.bradavex.spacecolonylivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {
    @Test
    public void launcherShowsItsTextsAndStartsWhatItsControlsName() {
        OpenApp app = Robolectric.setupActivity(OpenApp.class);
        // The icon's id is looked up by name in the android package because it belongs to the
        // platform's window layout. The window's findViewById reaches views outside the content
        // view.
        ImageView titleIcon = app.getWindow().findViewById(app.getResources().getIdentifier("left_icon", "id", "android"));
        assertNotNull(titleIcon.getDrawable());
        assertEquals(app.getString(R.string.thx_open), ((TextView)app.findViewById(R.id.wallpaper_text)).getText().toString());
        Button open = app.findViewById(R.id.wallpaper_button);
        assertEquals(app.getString(R.string.open_button), open.getText().toString());

        open.performClick();
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // click's intent is read right after that click.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The extra names the component the picker is to show, which is this app's
        // WallpaperService.
        assertEquals(new ComponentName(app, WallpaperService.class), intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        app.findViewById(R.id.wallpaper_settings).performClick();
        // Only the target class is checked here.
        assertEquals(WallpaperSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        app.findViewById(R.id.wallpaper_imageMore).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
    }
}
