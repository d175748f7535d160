/*
 * Stand-in for Firebase In-App Messaging's AbtIntegrationHelper under its R8 name: a is A/B testing,
 * whose a(info) sets an experiment active. No analytics run in this build, so that always fails as
 * Firebase A/B Testing does without analytics.
 */
package q9;

public class a_2 {
    public final Abt a = new Abt();

    public static class Abt {
        public void a(p8.b_2 info) throws p8.a_2 {
            throw new p8.a_2("The Analytics SDK is not available.");
        }
    }
}
