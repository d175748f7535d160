/*
 * Routes a click on the sign-in screen to one of two SignInActivity actions chosen at
 * construction.
 */
package app.handlers;

import android.view.View;

import lantevik.welmetro.activity.SignInActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 signs in; every other value, not just 1, opens the users list.
        switch (this.type) {
            case 0 -> {
                int i1 = lantevik.welmetro.activity.SignInActivity.DEFAULT_INDEX;
                this.activity.attemptSignIn();
            }
            default -> {
                int i = lantevik.welmetro.activity.SignInActivity.DEFAULT_INDEX;
                this.activity.openUsersList();
            }
        }
    }
}
