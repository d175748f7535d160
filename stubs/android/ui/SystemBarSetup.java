/*
 * Stand-in for androidx.activity's EdgeToEdgeImpl (package-private there): apply sets up the
 * status and navigation bars of a window for the two styles and whether each is dark.
 */
package ui;

import android.view.View;
import android.view.Window;

public interface SystemBarSetup {
    void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
