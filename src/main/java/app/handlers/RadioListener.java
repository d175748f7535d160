/*
 * Hands the radio screen to the lists it shows: the station-category column (MultiTypeAdapter2 in
 * its category mode, whose ItemClickListener reads activity to load the tapped category) and the
 * station grid (RadioListAdapter, whose ActionClickListener 24 reads activity to play the tapped
 * station).
 */
package app.handlers;

import lantevik.welmetro.activity.RadioActivity;

public final class RadioListener {

    public final RadioActivity activity;

    public RadioListener(RadioActivity activity) {
        this.activity = activity;
    }
}
