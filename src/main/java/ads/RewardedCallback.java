/*
 * The playlist screen's name for the rewarded load callback.
 */
package ads;

public class RewardedCallback extends RewardedLoadCallback {
}
