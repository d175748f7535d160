/*
 * The series page of VibeUIActivity's pager (page 2): FragmentScreen for "date_series". A tap on
 * the empty view (MultiActionClickListener 25) shows the page and, while no series are stored,
 * downloads them (CatalogLoadTask) for a CallbackHandler, which shows progressDialog and sets
 * loading meanwhile and stores the date once they are in.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.nemosofts.material.ProgressDialog;

import app.api.MultiActionClickListener;
import app.callback.CallbackHandler;
import app.welmetro.loader.CatalogLoadTask;

public class FragmentSeries extends FragmentScreen {

    public ProgressDialog progressDialog;
    public boolean loading;

    public static void setLoading(FragmentSeries fragment, boolean loading) {
        fragment.loading = loading;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(requireActivity());
        super.onViewCreated(view, savedInstanceState);
        emptyView.setOnClickListener(new MultiActionClickListener(this, 25));
    }

    @Override
    public void loadData() {
        super.loadData();
        if (spHelper.getCurrentDate("date_series").isEmpty()) {
            new CatalogLoadTask(requireActivity(), 3, new CallbackHandler(this, 1)).execute();
        }
    }

    @Override
    public String dateKey() {
        return "date_series";
    }
}
