/*
 * Lists saved OpenVPN profiles from VpnProfileStore in a vertical RecyclerView and shows an
 * empty-state view when there are none. refreshProfiles clears and refills the activity's own
 * profiles list in place, then notifies the MultiTypeAdapter built over it. It runs in onCreate
 * and again on every onResume, so profiles saved on another screen appear on return. Add, help and
 * back go to OpenVpnClickListener cases 0 to 2, and item events go to an ItemCallback built with
 * case 15.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import java.util.ArrayList;

import lantevik.welmetro.utils.helper.VpnProfileStore;

import app.callback.RefreshCallback;

import app.handlers.PaddingInsetsListener;
import app.handlers.OpenVpnClickListener;
import app.handlers.ActionRunnable;

import app.ui.MultiTypeAdapter;

import utils.ActivityUtils;

public class OpenVPNProfileActivity extends b_2 {

    public static final int DEFAULT_INT = 0;

    public RecyclerView profileList;
    public View emptyState;
    public MultiTypeAdapter profileAdapter;
    public VpnProfileStore profileStore;
    public String source = "";

    /**
     * Final, so every refresh changes its contents and never swaps the list itself.
     */
    public final ArrayList profiles = new ArrayList<>();

    @Override
    public final int M() {
        return R.layout.activity_open_vpn_profiles;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(18));

        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        profileStore = new VpnProfileStore(this);
        profileList = findViewById(R.id.rv_profiles);
        emptyState = findViewById(R.id.ll_empty_state);
        profileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        profileAdapter = new MultiTypeAdapter(profiles, new RefreshCallback(this, 15), 2);
        profileList.setAdapter(profileAdapter);

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 11));

        findViewById(R.id.btn_add_profile).setOnClickListener(new OpenVpnClickListener(this, 0));
        findViewById(R.id.btn_vpn_help).setOnClickListener(new OpenVpnClickListener(this, 1));

        View back = findViewById(R.id.iv_back_page);
        back.setOnClickListener(new OpenVpnClickListener(this, 2));

        if (DeviceUtils.isTvBox(this)) {
            back.setVisibility(View.GONE);
        }

        // The posted case-4 ActionRunnable runs after this first fill, once the RecyclerView has
        // been attached.
        refreshProfiles();

        profileList.post(new ActionRunnable(this, 4));
    }

    /**
     * onResume also follows onCreate, so a fresh start loads the store twice, and every return to
     * this screen reloads it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshProfiles();
    }

    public final void refreshProfiles() {
        // Does nothing if called before onCreate has created the store.
        if (profileStore == null) {
            return;
        }
        profiles.clear();
        profiles.addAll(profileStore.loadProfiles());
        profileAdapter.notifyDataSetChanged();
        emptyState.setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
        // With an empty list, focus goes to the add button only when no view already holds focus,
        // so a D-pad user always has a focused control and existing focus is never taken away.
        if (profiles.isEmpty() && getCurrentFocus() == null) {
            findViewById(R.id.btn_add_profile).requestFocus();
        }
    }
}
