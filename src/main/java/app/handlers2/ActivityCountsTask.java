/*
 * Loads how many series, movies and channels are stored and writes them onto one of several home
 * screens. doInBackground reads the three counts through the activity's dbHelper into this task's
 * fields and returns "1", or "0" if a read throws. onPostExecute then copies those fields into the
 * activity's three count views. The kind fixes which activity class the held reference is cast to:
 * 0 Christmas, 1 Halloween, 2 OneUI, 3 PlayBox, 4 Ramadan, 5 Sports, and any other value VUI. A
 * kind that does not match the real activity throws ClassCastException in both methods. The two
 * methods share data only through the count fields, so onPostExecute must run after doInBackground.
 */
package app.handlers2;

import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.activity.ui.HalloweenActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;
import lantevik.welmetro.activity.ui.SportsActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

import app.config.AsyncTaskBase;

public final class ActivityCountsTask extends AsyncTaskBase {
    public final androidx.nemosofts.b_2 activity;
    /**
     * The counts start at 0. A count not reached before a read throws keeps its previous value,
     * and counts read before the failure keep the value just read.
     */
    public int series_count = 0;
    public int movies_count = 0;
    public int channel_count = 0;
    /**
     * Chooses the activity cast in both methods, so it must name the same class the activity
     * reference really is.
     */
    public final int kind;


    public ActivityCountsTask(androidx.nemosofts.b_2 activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * The three reads always run in the order series, movies, channels. The first exception skips
     * the remaining reads, is swallowed, and leaves the result at "0"; "1" is returned only when
     * all three reads finish.
     */
    @Override
    public final String doInBackground() {
        switch (this.kind) {
            case 0:
                // Initialised to "0" so that an exception caught below falls through to return the
                // failure code.
                String success = "0";
                ChristmasActivity activity = (ChristmasActivity) this.activity;
                try {
                    series_count = activity.dbHelper.getSeriesCount();
                    movies_count = activity.dbHelper.getMoviesCount();
                    channel_count = activity.dbHelper.getChannelCount();
                    success = "1";
                } catch (Exception ignored) {
                } return success;
            case 1:
                String success2 = "0";
                HalloweenActivity activity2 = (HalloweenActivity) this.activity;
                try {
                    series_count = activity2.dbHelper.getSeriesCount();
                    movies_count = activity2.dbHelper.getMoviesCount();
                    channel_count = activity2.dbHelper.getChannelCount();
                    success2 = "1";
                } catch (Exception ignored) {
                } return success2;
            case 2:
                String success3 = "0";
                // Same read sequence as the other kinds, applied to the OneUI screen's dbHelper.
                OneUIActivity activity3 = (OneUIActivity) this.activity;
                try {
                    series_count = activity3.dbHelper.getSeriesCount();
                    movies_count = activity3.dbHelper.getMoviesCount();
                    channel_count = activity3.dbHelper.getChannelCount();
                    success3 = "1";
                } catch (Exception ignored) {
                } return success3;
            case 3:
                String success4 = "0";
                PlayBoxActivity activity4 = (PlayBoxActivity) this.activity;
                try {
                    series_count = activity4.dbHelper.getSeriesCount();
                    movies_count = activity4.dbHelper.getMoviesCount();
                    channel_count = activity4.dbHelper.getChannelCount();
                    success4 = "1";
                } catch (Exception ignored) {
                } return success4;
            case 4:
                String success5 = "0";
                RamadanActivity activity5 = (RamadanActivity) this.activity;
                try {
                    series_count = activity5.dbHelper.getSeriesCount();
                    movies_count = activity5.dbHelper.getMoviesCount();
                    channel_count = activity5.dbHelper.getChannelCount();
                    success5 = "1";
                } catch (Exception ignored) {
                } return success5;
            case 5:
                String success6 = "0";
                SportsActivity activity6 = (SportsActivity) this.activity;
                try {
                    series_count = activity6.dbHelper.getSeriesCount();
                    movies_count = activity6.dbHelper.getMoviesCount();
                    channel_count = activity6.dbHelper.getChannelCount();
                    success6 = "1";
                } catch (Exception ignored) {
                } return success6;
            // Any kind outside 0 to 5, negatives included, is treated as the VUI screen.
            default:
                String success7 = "0";
                VUIActivity activity7 = (VUIActivity) this.activity;
                try {
                    series_count = activity7.dbHelper.getSeriesCount();
                    movies_count = activity7.dbHelper.getMoviesCount();
                    channel_count = activity7.dbHelper.getChannelCount();
                    success7 = "1";
                } catch (Exception ignored) {
                } return success7;
        }
    }

    /**
     * Writes the count fields whether doInBackground returned "1" or "0". After a failure the views
     * show 0 or the counts read before it. result must be a String or the cast throws.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
                String s = (String) result;
                ChristmasActivity activity = (ChristmasActivity) this.activity;
                // Returns without touching views once the screen is finishing, so nothing is
                // written onto a closing screen.
                if (activity.isFinishing()){
                    return;
                }
                activity.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity.tvChannelsCount.setText(FormatUtils.format(channel_count));
                return;
            case 1:
                String s2 = (String) result;
                HalloweenActivity activity2 = (HalloweenActivity) this.activity;
                if (activity2.isFinishing()) {
                    return;
                }
                activity2.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity2.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity2.tvChannelsCount.setText(FormatUtils.format(channel_count));
                return;
            case 2:
                String s3 = (String) result;
                OneUIActivity activity3 = (OneUIActivity) this.activity;
                if (activity3.isFinishing()) {
                    return;
                }
                // The OneUI screen differs from the others: each number is passed as a format
                // argument to a string resource instead of going through FormatUtils.format.
                activity3.tvSeriesCount.setText(activity3.getString(R.string.home_count_series, series_count));
                activity3.tvMoviesCount.setText(activity3.getString(R.string.home_count_movies, movies_count));
                activity3.tvChannelsCount.setText(activity3.getString(R.string.home_count_channels, channel_count));
                return;
            case 3:
                String s4 = (String) result;
                PlayBoxActivity activity4 = (PlayBoxActivity) this.activity;
                if (activity4.isFinishing()) {
                    return;
                }
                activity4.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity4.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity4.tvChannelsCount.setText(FormatUtils.format(channel_count));
                return;
            case 4:
                String s5 = (String) result;
                RamadanActivity activity5 = (RamadanActivity) this.activity;
                if (activity5.isFinishing()) {
                    return;
                }
                activity5.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity5.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity5.tvChannelsCount.setText(FormatUtils.format(channel_count));
                return;
            case 5:
                String s6 = (String) result;
                SportsActivity activity6 = (SportsActivity) this.activity;
                if (activity6.isFinishing()) {
                    return;
                }
                activity6.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity6.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity6.tvChannelsCount.setText(FormatUtils.format(channel_count));
                return;
            // Same three view updates for the VUI screen, reached by any kind outside 0 to 5.
            default:
                String s7 = (String) result;
                VUIActivity activity7 = (VUIActivity) this.activity;
                if (activity7.isFinishing()) {
                    return;
                }
                activity7.tvSeriesCount.setText(FormatUtils.format(series_count));
                activity7.tvMoviesCount.setText(FormatUtils.format(movies_count));
                activity7.tvChannelsCount.setText(FormatUtils.format(channel_count));
        }
    }
}
