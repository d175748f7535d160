/*
 * The buttons of the OpenVPN screen, told apart by index: 0 and 1 pick the config source (a file
 * or a URL), 2 connects, 3 browses for a config file, 4 opens the saved profiles, 5 the help
 * screen, 6 the users list, and 7 goes back.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.homeplayer.pro.R;

import app.handlers.VpnConfigFetcher;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.OpenVPNHelpActivity;
import lantevik.welmetro.activity.OpenVPNProfileActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class OpenVpnActionListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final int index;

    public OpenVpnActionListener(OpenVPNActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        OpenVPNActivity activity = this.activity;
        switch (index) {
            case 0 -> showSource(true);
            case 1 -> showSource(false);
            case 2 -> {
                String username = activity.userNameField.getText().toString().trim();
                String password = activity.passwordField.getText().toString();
                String url = activity.urlField.getText().toString().trim();
                // A URL in the visible URL field is downloaded first; VpnConfigFetcher then saves
                // and connects. Otherwise the config read from the picked file is used.
                if (activity.urlField.getVisibility() == View.VISIBLE && !url.isEmpty()) {
                    new Thread(new VpnConfigFetcher(activity, url, username, password, 0)).start();
                } else {
                    activity.saveProfile(username, password, activity.browsedUri, activity.browseText.getText().toString());
                    activity.connectVpn(activity.browsedUri, username, password);
                }
            }
            case 3 -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activity.fileChooserLauncher.launch(intent);
            }
            case 4 -> open(OpenVPNProfileActivity.class);
            case 5 -> open(OpenVPNHelpActivity.class);
            case 6 -> {
                Intent intent = new Intent(activity, UsersListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
            default -> activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** True shows the file picker row, false the URL field. */
    private void showSource(boolean file) {
        activity.findViewById(R.id.btn_browse).setVisibility(file ? View.VISIBLE : View.GONE);
        activity.browseText.setVisibility(file ? View.VISIBLE : View.GONE);
        activity.urlField.setVisibility(file ? View.GONE : View.VISIBLE);
    }

    /** Opened from the app, this screen stays below; otherwise it is replaced, as the profile screen does. */
    private void open(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        if (activity.source.equals("app")) {
            intent.putExtra("from", "app");
            activity.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
