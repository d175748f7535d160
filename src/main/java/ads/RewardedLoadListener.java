/*
 * The local-storage screen's name for the rewarded load callback.
 */
package ads;

public class RewardedLoadListener extends RewardedLoadCallback {
}
