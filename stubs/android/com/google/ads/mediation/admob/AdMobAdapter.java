/*
 * Stand-in for Google Mobile Ads' AdMobAdapter, the key under which an ad request carries AdMob's
 * network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
