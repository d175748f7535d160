/*
 * Stand-in for media3-rtsp's RtspTrackTiming under its R8 name: a parses an RTP-Info header into
 * one timing per track (app.stream.TrackTiming: its URI, RTP timestamp and sequence number).
 */
package r2;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public class b0_2 extends app.stream.TrackTiming {
    public b0_2(Uri uri, long rtpTimestamp, int sequenceNumber) {
        super(uri, rtpTimestamp, sequenceNumber);
    }

    public static ImmutableList<b0_2> a(Uri sessionUri, String rtpInfo) throws w1.l0_2 {
        ImmutableList.Builder<b0_2> timings = ImmutableList.builder();
        for (String track : rtpInfo.split(",")) {
            Uri uri = null;
            // A missing rtptime stays -1 in this stub, unlike media3's RtspTrackTiming, which
            // leaves it as C.TIME_UNSET, so the check below compares with -1.
            long timestamp = -1;
            int sequence = -1;
            for (String attribute : track.trim().split(";")) {
                String[] pair = attribute.trim().split("=", 2);
                if (pair.length != 2) {
                    throw w1.l0_2.b(attribute, null);
                }
                switch (pair[0]) {
                    case "url": uri = Uri.parse(pair[1]).isRelative() ? sessionUri.buildUpon().appendEncodedPath(pair[1]).build() : Uri.parse(pair[1]); break;
                    case "seq": sequence = Integer.parseInt(pair[1]); break;
                    case "rtptime": timestamp = Long.parseLong(pair[1]); break;
                    default: throw w1.l0_2.b(attribute, null);
                }
            }
            if (uri == null || (sequence == -1 && timestamp == -1)) {
                throw w1.l0_2.b(track, null);
            }
            timings.add(new b0_2(uri, timestamp, sequence));
        }
        return timings.build();
    }
}
