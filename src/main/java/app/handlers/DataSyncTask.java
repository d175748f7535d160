/*
 * Runs one data sync stage per mode in the background, then calls the next step. Mode 0 loads
 * stage 1 and calls syncMovies, mode 1 loads stage 2 and calls syncSeries, and any other mode
 * loads stage 3 and calls finishSync. A successful stage sets a shared flag in ApiConfig:
 * contentSynced for modes 0 and 1, channelsSynced otherwise.
 */
package app.handlers;

import config.ApiConfig;

import app.config.AsyncTaskBase;

import lantevik.welmetro.activity.DataSyncActivity;

public final class DataSyncTask extends AsyncTaskBase {

    public final int mode;
    public final DataSyncActivity activity;

    public DataSyncTask(DataSyncActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void placeholderStepOne() {
    }

    private void placeholderStepTwo() {
    }

    private void placeholderStepThree() {
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0 -> {
            }
            case 1 -> {
            }
            default -> {
            }
        }
    }

    @Override
    public final String doInBackground() {
        return switch (mode) {
            // syncStreamType's boolean becomes "1" or "0" for onPostExecute.
            case 0 -> DataSyncActivity.syncStreamType(activity, 1) ? "1" : "0";
            case 1 -> DataSyncActivity.syncStreamType(activity, 2) ? "1" : "0";
            default -> DataSyncActivity.syncStreamType(activity, 3) ? "1" : "0";
        };
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0 -> {
                String result = (String) o;
                try {
                    // The flag is set only when the activity is still alive and the stage returned
                    // "1"; a finishing activity leaves it unchanged.
                    if (!activity.isFinishing() && "1".equals(result)) {
                        ApiConfig.contentSynced = "1";
                    }
                } finally {
                    activity.syncMovies();
                    shutDown();
                }
            }
            case 1 -> {
                String result = (String) o;
                try {
                    if (!activity.isFinishing() && "1".equals(result)) {
                        ApiConfig.contentSynced = "1";
                    }
                } finally {
                    activity.syncSeries();
                    shutDown();
                }
            }
            default -> {
                String result = (String) o;
                try {
                    if (!activity.isFinishing() && "1".equals(result)) {
                        ApiConfig.channelsSynced = "1";
                    }
                } finally {
                    activity.finishSync();
                    shutDown();
                }
            }
        }
    }
}
