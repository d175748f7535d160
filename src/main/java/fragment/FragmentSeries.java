/*
 * The series page of VibeUIActivity's pager (page 2): FragmentScreen for "date_series".
 */
package fragment;

public class FragmentSeries extends FragmentScreen {

    @Override
    public String dateKey() {
        return "date_series";
    }
}
