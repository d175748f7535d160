/*
 * The playlist screen's name for the interstitial load callback.
 */
package ads;

public class InterstitialCallback extends InterstitialLoadCallback {
}
