/*
 * Base class for the settings pages. onCreateView inflates the subclass layout into rootView.
 * onViewCreated then sets up the header according to the "embedded" argument and only after that
 * calls the subclass's setupViews, so subclasses can use findView from setupViews onward.
 * onDestroyView clears rootView, and from then on findView returns null. The shared helpers give
 * TV-only focus and a short progress swap on save.
 */
package app.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import app.api.MultiActionClickListener;
import utils.ActivityUtils;

public abstract class BaseSettingFragment extends Fragment {

    public View rootView;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void setupViews();

    public void applyBackground(@NonNull View root) {
        root.setBackgroundResource(ActivityUtils.getBackgroundResource(requireActivity()));
    }

    @Nullable
    public final View findView(int id) {
        if (rootView == null) return null;
        return rootView.findViewById(id);
    }

    /**
     * This is true only after inflation and before the view is destroyed, and only while the
     * fragment is attached.
     */
    public final boolean isViewReady() {
        return rootView != null && isAdded();
    }

    public final boolean isEmbedded() {
        Bundle args = getArguments();
        // Missing arguments or a missing key both mean the page stands alone.
        return args != null && args.getBoolean("embedded", false);
    }

    public final void requestTvFocus(@Nullable View view) {
        // Nothing happens for a null view, in embedded mode, or on a device that is not a TV box.
        if (view == null || isEmbedded() || !DeviceUtils.isTvBox(requireContext())) return;
        view.requestFocus();
    }

    public final void showSaving() {
        View tvSave = findView(R.id.tv_save);
        View pbSave = findView(R.id.pb_save);

        // A layout without both save views gets no feedback.
        if (tvSave == null || pbSave == null) return;

        tvSave.setVisibility(View.GONE);
        pbSave.setVisibility(View.VISIBLE);

        // The progress bar shows for 500 ms, then the text comes back. The lambda uses the two
        // views captured above and not rootView.
        rootView.postDelayed(() -> {
            tvSave.setVisibility(View.VISIBLE);
            pbSave.setVisibility(View.GONE);
        }, 500L);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because a Fragment must return its view unattached; the fragment
        // manager adds it to the container.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before super so findView stops handing out views from the destroyed
        // hierarchy.
        rootView = null;

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View ivBack = findView(R.id.iv_back_page);

        if (isEmbedded()) {
            // Make page background transparent
            rootView.setBackgroundColor(Color.TRANSPARENT);
            // Hide back button and header logo in embedded mode
            if (ivBack != null) ivBack.setVisibility(View.GONE);
            View logo = findView(R.id.iv_app_logo);
            if (logo != null) logo.setVisibility(View.GONE);
            // Set 10dp start and end padding on the first child
            if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 0) {
                View firstChild = ((ViewGroup) rootView).getChildAt(0);
                // The dp value is turned into pixels. At density 2.0 it gives 20 px, and at 1.5 it
                // gives 15 px.
                int dp10 = Math.round(10 * getResources().getDisplayMetrics().density);
                firstChild.setPaddingRelative(dp10, firstChild.getPaddingTop(), dp10, firstChild.getPaddingBottom());
            }
        } else {
            // A standalone page paints the background that ActivityUtils picks for the activity.
            applyBackground(rootView);

            if (ivBack != null) {
                ivBack.setOnClickListener(new MultiActionClickListener(this, 28));
                // On a TV box the back button keeps its listener but is hidden.
                if (DeviceUtils.isTvBox(requireContext())) ivBack.setVisibility(View.GONE);
            }
        }

        // setupViews runs last, so subclasses find rootView set and the header already adjusted.
        setupViews();
    }
}
