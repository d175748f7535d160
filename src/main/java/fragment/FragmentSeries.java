/*
 * The series page of VibeUIActivity's pager (page 2): FragmentScreen for "date_series". A series
 * download reported to a CallbackHandler shows progressDialog and sets loading meanwhile.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.nemosofts.material.ProgressDialog;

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
    }

    @Override
    public String dateKey() {
        return "date_series";
    }
}
