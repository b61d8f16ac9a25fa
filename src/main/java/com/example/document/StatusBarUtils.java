/*
 * Sets the status bar colour from a resource and, for ICON_DARK, the flag that draws its icons
 * dark.
 */
package com.example.document;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/** Colours the status bar and sets the colour of its icons. */
public final class StatusBarUtils {

    public enum IconStyle { ICON_DARK }

    public static void setStyle(Activity activity, int colorRes, IconStyle iconStyle) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // This replaces the whole flag set, so a null style writes 0.
        window.getDecorView().setSystemUiVisibility(iconStyle == IconStyle.ICON_DARK ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
