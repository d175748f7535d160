/*
 * The local-storage screen's name for the interstitial load callback.
 */
package ads;

public class InterstitialLoadListener extends InterstitialLoadCallback {
}
