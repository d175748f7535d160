/*
 * Hands the catch-up screen to the lists it shows: the programme tabs (MultiTypeAdapter2 in its
 * tab mode, whose app.ui.ActionClickListener 0 reads activity to replay the tapped programme) and
 * the programme list (ContentAdapter in its EPG mode, whose app.api.ActionClickListener 7 reads
 * activity to build the catch-up address).
 */
package app.handlers;

import lantevik.welmetro.activity.CatchUpEpgActivity;

public final class CatchUpClickListener {

    public final CatchUpEpgActivity activity;

    public CatchUpClickListener(CatchUpEpgActivity activity) {
        this.activity = activity;
    }
}
