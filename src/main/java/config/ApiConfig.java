/*
 * The app's shared static state: what one screen sets and another reads. The live list and
 * position handed to the live player, the episode list and position handed to the VOD player, the
 * radio list, the content caches that a logout empties, the server blacklist, sync and recreate
 * flags, and the ad switches and ids. Nothing here is persisted; it lives as long as the process.
 */
package config;

import java.util.ArrayList;

import app.model.CategoryItem;

public final class ApiConfig {

    /** Channels of the live player and the index it plays; Live TV reads them back on return. */
    public static final ArrayList<CategoryItem> liveItems = new ArrayList<>();
    public static int position = 0;
    public static int hideDelayMinutes = 0;

    /** Episodes of the VOD player and the index it plays. */
    public static final ArrayList episodeList = new ArrayList<>();
    public static int episodePosition = 0;

    public static final ArrayList radioList = new ArrayList<>();
    public static int radioIndex = 0;

    /** Loaded content of the current account; SessionHolder.clearSession empties them. */
    public static final ArrayList liveCache = new ArrayList<>();
    public static final ArrayList movieCache = new ArrayList<>();
    public static final ArrayList seriesCache = new ArrayList<>();
    public static final ArrayList epgCache = new ArrayList<>();

    /** Server addresses refused at sign-in (DnsEntry). */
    public static final ArrayList blacklist = new ArrayList<>();

    /** "1" once a sync stage replaced the stored content. */
    public static String contentSynced = "0";
    public static String channelsSynced = "0";

    public static String apiKey;

    /** Raised by the settings pages, cleared by the screen that acts on them. */
    public static boolean themeChanged = false;
    public static boolean embeddedThemeChanged = false;
    public static boolean isShimmerUpdated = false;
    public static boolean restartFlag = false;
    public static boolean restartState = false;

    /** Ads: off until a configuration turns them on. */
    public static boolean isAdsEnabled = false;
    public static String adNetwork = "";
    public static String interstitialAdId = "";
    public static String rewardedAdId = "";
    public static boolean nonPersonalizedAds = false;
    public static boolean bannerAdsEnabled = false;
    public static boolean interstitialAdsEnabled = false;
    public static boolean rewardedAdsEnabled = false;
    public static boolean nativeAdsEnabled = false;
    public static boolean openAdsEnabled = false;
    public static boolean isInterstitialAd = false;
    public static boolean isRewardLive = false;
    public static boolean isRewardMovie = false;
    public static boolean isRewardSeries = false;
    public static boolean isRewardCatchUp = false;
    public static boolean isRewardRecording = false;
    public static boolean isRewardedLiveAd = false;
    public static boolean isRewardedMovieAd = false;
    public static boolean isRewardedSeriesAd = false;
    public static boolean isRewardedEpgAd = false;
    public static boolean isRewardedCatchUpAd = false;

    private ApiConfig() {
    }
}
