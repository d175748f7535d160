/*
 * Receives the result of picking a stream for one of four screen slots in MultipleScreenActivity.
 * It looks the stream up by its stream_id extra, stores it in that slot's field and starts playing
 * it there.
 */
package app.handlers;

import lantevik.welmetro.activity.MultipleScreenActivity;

public final class StreamResultCallback implements g.b_2 {
    public final MultipleScreenActivity activity;
    public final int action; // 0..3 = player 1..4

    public StreamResultCallback(MultipleScreenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void b(Object o) {
        g.a_2 result = (g.a_2) o;
        switch (action) {
            case 0: // 1st player
                // A result is used only when s is -1 and t is present; otherwise the slot keeps
                // its current stream and nothing new plays.
                if (result.s == -1 && result.t != null) {
                    // The stream is stored before play, so the slot field and the stream being
                    // played are the same object.
                    activity.firstStream = activity.findStream(result.t.getStringExtra("stream_id"));
                    activity.playFirst(activity.firstStream);
                }
                break;
                
            case 1: // 2nd player
                if (result.s == -1 && result.t != null) {
                    activity.secondStream = activity.findStream(result.t.getStringExtra("stream_id"));
                    activity.playSecond(activity.secondStream);
                }
                break;
                
            case 2: // 3rd player
                if (result.s == -1 && result.t != null) {
                    activity.thirdStream = activity.findStream(result.t.getStringExtra("stream_id"));
                    activity.playThird(activity.thirdStream);
                }
                break;
                
                // 4th player
            default:
                // Any action above 2, not only 3, lands on the fourth player.
                if (result.s == -1 && result.t != null) {
                    activity.fourthStream = activity.findStream(result.t.getStringExtra("stream_id"));
                    activity.playFourth(activity.fourthStream);
                }
                break;
        }
    }
}
