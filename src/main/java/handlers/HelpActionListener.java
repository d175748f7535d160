/*
 * The two buttons of the OpenVPN help screen: 0 opens the app's OpenVPN setup screen, 1 opens the
 * store page of an OpenVPN client app.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.OpenVPNHelpActivity;

public final class HelpActionListener implements View.OnClickListener {

    public final OpenVPNHelpActivity activity;
    public final int index;

    public HelpActionListener(OpenVPNHelpActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            Intent intent = new Intent(activity, OpenVPNActivity.class);
            intent.putExtra("from", activity.source);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=net.openvpn.openvpn")));
        } catch (ActivityNotFoundException ignored) {
            // No app can show the page.
        }
    }
}
