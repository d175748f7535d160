/*
 * One page of VibeUIActivity's pager, for one section named by its date key: "date_movies" (page
 * 0) or "date_tv" (page 1, live TV). Once the section's catalogue is stored the page shows the
 * tile that opens its screen (loadData); until then it shows the empty view.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.homeplayer.pro.R;

import app.session.SessionHolder;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public class FragmentScreen extends Fragment {

    public boolean isLoaded;
    public SessionHolder spHelper;
    public View emptyView;
    public View contentView;

    public static FragmentScreen newInstance(String dateKey) {
        FragmentScreen fragment = new FragmentScreen();
        Bundle args = new Bundle();
        args.putString("date_key", dateKey);
        fragment.setArguments(args);
        return fragment;
    }

    public String dateKey() {
        return requireArguments().getString("date_key", "date_tv");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vibe_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        spHelper = new SessionHolder(requireContext(), 5);
        emptyView = view.findViewById(R.id.tv_page_empty);
        contentView = view.findViewById(R.id.ll_page_open);
        String dateKey = dateKey();
        ((TextView) view.findViewById(R.id.tv_page_title)).setText(dateKey.equals("date_tv") ? R.string.live_tv_home
                : dateKey.equals("date_movies") ? R.string.movies_home : R.string.series_home);
        contentView.setOnClickListener(v -> openSection());
        if (spHelper.getCurrentDate(dateKey).isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            loadData();
        }
    }

    public void loadData() {
        isLoaded = true;
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /** Live TV and movies open as the online page; series open with no extras. */
    public void openSection() {
        String dateKey = dateKey();
        Intent intent = new Intent(requireContext(), dateKey.equals("date_tv") ? LiveTvActivity.class
                : dateKey.equals("date_movies") ? MovieActivity.class : SeriesActivity.class);
        if (!dateKey.equals("date_series")) {
            intent.putExtra("pageType", "online");
        }
        startActivity(intent);
    }
}
