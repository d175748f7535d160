/*
 * Click handler for the OpenVPN profile screen, with kind picking the action: kind 0 opens
 * OpenVPNActivity, kind 1 opens OpenVPNHelpActivity, and any other kind calls b().a() on the
 * activity's OnBackPressedDispatcher.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.OpenVPNHelpActivity;
import lantevik.welmetro.activity.OpenVPNProfileActivity;

public final class OpenVpnClickListener implements View.OnClickListener {

    public final int kind;
    public final OpenVPNProfileActivity activity;

    public OpenVpnClickListener(OpenVPNProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, OpenVPNActivity.class);
                // A source of "app" keeps this screen on the back stack and forwards the value.
                // Any other source sets CLEAR_TOP, sends an empty from, and finishes this screen
                // after starting the next one.
                if (activity.source.equals("app")) {
                    intent.putExtra("from", "app");
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                }
                activity.startActivity(intent);
                if (!activity.source.equals("app")) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, OpenVPNHelpActivity.class);
                // Unlike case 0, no from extra is sent when the source is not "app".
                if (activity.source.equals("app")) {
                    intent.putExtra("from", "app");
                    activity.startActivity(intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
