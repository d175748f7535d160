/*
 * androidx.activity's SystemBarStyle as the edge-to-edge setup (ApiTask kind 3) reads it:
 * darkModeCheck tells from the resources whether the bar is drawn dark.
 */
package ui;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final SystemBarStyle style;
    public final Function1<Resources, Boolean> darkModeCheck;

    public BarStyle(SystemBarStyle style) {
        this.style = style;
        this.darkModeCheck = style.getDetectDarkMode$activity_release();
    }
}
