/*
 * Stand-in for media3's DefaultAudioSink as its routing listener reads it (package-private state
 * in media3): s is the part that holds the audio capabilities receiver.
 */
package s5;

public class g_2 {
    public final Object s;

    public g_2(Object capabilitiesHolder) {
        this.s = capabilitiesHolder;
    }
}
