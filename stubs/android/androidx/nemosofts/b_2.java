/*
 * Stand-in for the base activity of the maker's helper library (androidx.nemosofts), which can't
 * be had here; own code written from its callers. Screens extend it and name their layout in M();
 * onCreate applies the stored light or dark mode to this activity and sets that layout, so a
 * subclass finds its views right after super.onCreate.
 */
package androidx.nemosofts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;

public abstract class b_2 extends AppCompatActivity {

    /** The layout resource this screen shows. */
    public abstract int M();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getDelegate().setLocalNightMode(ThemeEngine.nightMode(this));
        super.onCreate(savedInstanceState);
        setContentView(M());
    }
}
