/*
 * androidx.activity's ComponentActivity under the name the edge-to-edge setup (ApiTask kind 3)
 * uses.
 */
package ui;

import androidx.activity.ComponentActivity;

public class BaseActivity extends ComponentActivity {
}
