/*
 * Stand-in for the R8-outlined throw of media3-rtsp's reason-phrase lookup: u rejects a status
 * code that has no reason phrase.
 */
package af;

public final class t1_2 {
    private t1_2() {
    }

    public static void u() {
        throw new IllegalArgumentException();
    }
}
