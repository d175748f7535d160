/*
 * Implements several callback interfaces on one object whose fixed kind picks the behaviour: a
 * settings fragment factory, an insets listener that pads the view, a release callback and a
 * response callback. Each interface method switches on kind by itself, so one instance answers all
 * of them consistently. The PlaylistEntry constructor ignores its argument and sets kind 28, which
 * lands in the default branch of every switch.
 */
package app.handlers;

import android.view.View;

import app.api.ApiResponse;
import app.api.ResponseCallback;
import app.model.PlaylistEntry;
import app.settings.AccountStatusFragment;
import app.settings.BaseSettingFragment;
import app.settings.GeneralSettingFragment;
import app.settings.PlayerSettingFragment;
import app.settings.TimeFormatSettingFragment;
import app.settings.UiSettingFragment;

public final class InsetsHandler implements TabFragmentFactory, t0.w_2, ResponseCallback, z1.i_2 {

    /**
     * Set once per instance. Values 0 to 3 choose specific fragments in createFragment, 7 is the
     * only value with its own branch in onResponse, and every value gets the same padding in e.
     */
    public final int kind;

    public InsetsHandler(PlaylistEntry client) {
        this.kind = 28;
    }

    /**
     * Never returns normally; the message is the prefix followed by the type, so prefix "bad type
     * " and 4 give "bad type 4".
     */
    public static void throwIllegalState(int type, String prefix) {
        throw new IllegalStateException(prefix + type);
    }

    /**
     * Expects a v2.x0_2 and calls release() on its b field; any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((v2.x0_2) o).b.release();
    }

    @Override
    public BaseSettingFragment createFragment() {
        // Returns a new instance on every call. Any kind outside 0 to 3, including 28 from the
        // PlaylistEntry constructor, yields UiSettingFragment.
        return switch (kind) {
            case 0 -> new PlayerSettingFragment();
            case 1 -> new TimeFormatSettingFragment();
            case 2 -> new AccountStatusFragment();
            case 3 -> new GeneralSettingFragment();
            default -> new UiSettingFragment();
        };
    }

    @Override
    public t0.w1_2 e(View view, t0.w1_2 windowInsets) {

        // Every branch and the default do the same thing: they read h(519) from the insets, copy
        // its four values onto the view as left, top, right and bottom padding, and return the
        // same insets object. Any earlier padding is replaced, not added to.
        switch (kind) {

            case 5 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 6 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 8 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 9 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 10 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 11 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 12 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 13 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 16 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 17 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 18 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 19 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 20 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 21 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 22 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 23 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 24 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            case 25 -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }

            default -> {
                
                m0.c_2 f = windowInsets.a.h(519);
                view.setPadding(f.a, f.b, f.c, f.d);
                return windowInsets;
            }
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (kind) {

            case 7 -> response.isSuccessful();

            default -> {
                // nothing to do
            }
        }
    }

    /**
     * Used for every kind except 28; the caller chooses the behaviour through this value.
     */
    public InsetsHandler(int kind) {
        this.kind = kind;
    }
}
