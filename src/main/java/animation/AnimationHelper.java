/*
 * Runs one animation; DispatchRunnable kind 12 posts start(helper).
 */
package animation;

public interface AnimationHelper {

    void start();

    static void start(AnimationHelper helper) {
        helper.start();
    }
}
