/*
 * Stand-in for media3-rtsp's RtspAuthUserInfo under its R8 name: the user name and password
 * taken from a session URI. Authentication is the server's WWW-Authenticate request (media3's
 * RtspAuthenticationInfo): a_4 is its mechanism, 1 basic or 2 digest.
 */
package j2;

public class u_2 {
    public final String username;
    public final String password;

    public u_2(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /** The server's authentication request. */
    public static class Authentication {
        public final int a_4;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public Authentication(int mechanism, String realm, String nonce, String opaque) {
            this.a_4 = mechanism;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }
    }
}
