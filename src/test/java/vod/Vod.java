/*
 * Test support of the vod tests: they sign in as a stream login.
 */
package vod;

import testsupport.Steps;
import testsupport.StubServers;

final class Vod {

    private Vod() {
    }

    /** Signs the demo account in as a stream login. */
    static void signIn(StubServers servers) {
        Steps.signIn(servers, "stream");
    }
}
