/*
 * Activity shown as a dialog that leads the user to apply the live wallpaper. Each of its three
 * clickable views gets a listener that holds this activity. The main button calls
 * openLiveWallpaperChooser, the settings button opens WallpaperSettings, and the image goes to
 * MoreButtonListener. Button and description texts are picked by Android version to match the path
 * a click will take.
 */
package com.bradavex.spacecolonylivewallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class OpenApp
extends FragmentActivity {
    private String appName;

    /**
     * From Jelly Bean on, the system picker opens with WallpaperService preselected. Older
     * versions only have the generic chooser, so a toast names the app to pick. appName must be
     * set by onCreate first.
     */
    public final void openLiveWallpaperChooser() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, WallpaperService.class));
                this.startActivity(intent);
                return;
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                // The second attempt builds the component from the base context instead of the
                // activity, and putExtra replaces the earlier extra on the same intent. If this
                // attempt also fails, ActivityNotFoundException reaches the caller.
                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this.getBaseContext(), WallpaperService.class));
                this.startActivity(intent);
                return;
            }
        }
        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        this.startActivity(intent);
        Toast.makeText(this, "\n\nPlease select:\n\n" + this.appName + "\n\n", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // openLiveWallpaperChooser puts this name in its toast.
        this.appName = this.getResources().getString(R.string.app_name);
        // The left-icon window feature must be requested before setContentView, and its drawable
        // set after.
        this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        this.setContentView(R.layout.dialog_activity);
        this.getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
        Button button = this.findViewById(R.id.wallpaper_button);
        TextView textView = this.findViewById(R.id.wallpaper_text);
        Button settingsButton = this.findViewById(R.id.wallpaper_settings);
        ImageView imageView = this.findViewById(R.id.wallpaper_imageMore);
        int textId;
        // This uses the same Jelly Bean cut-off as openLiveWallpaperChooser, so the label matches
        // what a click does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setText(R.string.open_button);
            textId = R.string.thx_open;
        } else {
            button.setText(R.string.select_button);
            textId = R.string.thx_select;
        }
        textView.setText(textId);
        button.setOnClickListener(new OpenButtonListener(this));
        settingsButton.setOnClickListener(new SettingsButtonListener(this));
        imageView.setOnClickListener(new MoreButtonListener(this));
    }
}
