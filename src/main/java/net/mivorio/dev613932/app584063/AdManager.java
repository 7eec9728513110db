package net.mivorio.dev613932.app584063;

import android.app.Activity;

import java.util.Random;

/**
 * Picks the banner to show. Each ad network gets a share of the requests
 * (percentage) and a cut-off value in the range 0..100; a random number below
 * a network's cut-off selects that network.
 */
public final class AdManager implements AdHost {

	/**
	 * Fixed compile-time switches.
	 */
	private static final boolean DEBUG = false;
	private static final boolean TRACE = false;

	/**
	 * Calls onActivityStart on every ad object that has been created; the fields start null and
	 * only pickBanner assigns any of them.
	 */
	static void dispatchActivity(Activity activity) {
		if (adUnit != null) adUnit.onActivityStart(activity);
		if (interstitialAd != null) interstitialAd.onActivityStart(activity);
		if (videoAd != null) videoAd.onActivityStart(activity);
		if (nativeAd != null) nativeAd.onActivityStart(activity);
		if (offerWall != null) offerWall.onActivityStart(activity);
		if (splashAd != null) splashAd.onActivityStart(activity);
		if (inlineBanner != null) inlineBanner.onActivityStart(activity);
		if (rewardAd != null) rewardAd.onActivityStart(activity);
		if (appWallAd != null) appWallAd.onActivityStart(activity);
		if (popupAd != null) popupAd.onActivityStart(activity);
		if (nullBanner != null) nullBanner.onActivityStart(activity);
		if (fullscreenAd != null) fullscreenAd.onActivityStart(activity);
		if (exitAd != null) exitAd.onActivityStart(activity);
		if (exitPrompt != null) exitPrompt.onActivityStart(activity);
		if (staticBanner != null) staticBanner.onActivityStart(activity);
	}
	static void warmUpAds() {
	}
	static void preloadAds() {
	}
	static void refreshAds() {
	}
	static void resetAds() {
	}
	static void onDestroy() {
	}

	private static InterstitialAd interstitialAd;
	private static SplashAd splashAd;
	private static PopupAd popupAd;
	private static InlineBanner inlineBanner;
	private static StaticBanner staticBanner;
	private static NullAdProviderAlt adUnit;
	private static NativeAd nativeAd;
	private static NullBanner nullBanner;
	private static NullAdProvider rewardAd;
	private static FullscreenAd fullscreenAd;
	private static NullAdProviderE appWallAd;
	private static NullAdProviderB offerWall;
	private static VideoAd videoAd;
	private static NullAdProviderC exitPrompt;
	private static NullAdProviderD exitAd;

	// Share of the requests per network; -1 means the network is not used.
	private static int adMobPercentage = 0;
	private static int facebookPercentage = -1;
	private static int millennialMediaPercentage = -1;
	private static int mobPartnerPercentage = 0;
	private static int adZerkPercentage = 0;
	private static int javascriptAdPercentage = -1;
	private static int staticAdPercentage = 100;
	private static int leadBoltPercentage = 0;
	private static int adIQuityPercentage = 0;
	private static int amazonPercentage = 0;
	private static int samsungAdHubPercentage = -1;
	private static int appLovinPercentage = -1;
	private static int startAppPercentage = -1;
	private static int airpushPercentage = 0;
	private static int airpush360Percentage = -1;

	// Upper bound of each network's range of random values.
	private static int adMobCutOff = -1;
	private static int facebookCutOff = -1;
	private static int millennialMediaCutOff = -1;
	private static int mobPartnerCutOff = -1;
	private static int adZerkCutOff = -1;
	private static int javascriptAdCutOff = -1;
	private static int staticAdCutOff = -1;
	private static int leadBoltCutOff = -1;
	private static int adIQuityCutOff = -1;
	private static int amazonCutOff = -1;
	private static int samsungAdHubCutOff = -1;
	private static int appLovinCutOff = -1;
	private static int startAppCutOff = -1;
	private static int airpushCutOff = -1;
	private static int airpush360CutOff = -1;
	private static boolean percentagesInitialized = false;
	/* Enables the inline (LeadBolt) banner next to the static one. */
	private static boolean testMode = false;
	/* Turns the banner selection on or off. */
	private static final boolean enabled = true;

	private static int requestsSinceShow = 0;
	/**
	 * With testMode false, defaultCount() is 1, so this is 9.
	 */
	private static final int maxThreads = Math.max(defaultCount(), 9);

	/**
	 * Pick an ad network and return its banner, or null if none was chosen.
	 */
	public final AdBanner pickBanner() {
		AdBanner banner = null;

		if (!enabled)
			return banner;

		Random rand = new Random();
		// 0..99 inclusive, so a cut-off of 100 always selects.
		int requestedPercentage = rand.nextInt(100);
		int divisableNetworkTotal = defaultCount();
		int totalPercentages = 0;
		if (testMode) {
			totalPercentages += leadBoltPercentage;
		}

		totalPercentages += staticAdPercentage;
		/*
		 * If the shares don't add up to 100, split 100 evenly across the
		 * networks; the remainder goes to the first one.
		 */
		if ((totalPercentages != 100) && (divisableNetworkTotal > 0)) {
			int remainder = 100 % divisableNetworkTotal;
			int addition = (divisableNetworkTotal == 1) ? 100
					: 100 / divisableNetworkTotal;
			// In test mode the first network is LeadBolt, so it takes the remainder and the static
			// share gets the plain addition.
			if (testMode) {
				leadBoltPercentage = addition + remainder;
				remainder = 0;
			}
			staticAdPercentage = addition + remainder;
		}

		// percentagesInitialized is never set to true here, so the cut-offs are computed again on
		// every call.
		if (!percentagesInitialized) {
			int staticAdBase = 0;
			if (testMode) {
				leadBoltCutOff = 0 + leadBoltPercentage;
				staticAdBase = 0 + leadBoltPercentage;
			}
			// Static ad range follows LeadBolt's: with LeadBolt 50 and static 50, the cut-offs are
			// 50 and 100.
			staticAdCutOff = staticAdBase + staticAdPercentage;
		}

		if (testMode && requestedPercentage < leadBoltCutOff) {
			if (inlineBanner == null) {
				inlineBanner = new InlineBanner();
			}
			banner = inlineBanner;
		} else if (requestedPercentage < staticAdCutOff) {
			if (staticBanner == null) {
				// The banner is created once and reused on later picks.
				staticBanner = new StaticBanner("http://www.appbuilder.example/?utm_source=static_banner&utm_medium=app&utm_campaign=builder_app");
			}
			banner = staticBanner;
		}

		if (banner != null) {
			banner.host = this;
			banner.ready = true;
			requestsSinceShow = 0;
		}
		return banner;
	}

	/**
	 * The cut-offs are reset to -1, and percentagesInitialized cleared, only when the mode actually
	 * changes. Setting the same mode again keeps them. The percentages are never touched here.
	 */
	static void setTestMode(boolean enabled) {
		if (enabled != testMode) {
			adMobCutOff = -1;
			facebookCutOff = -1;
			millennialMediaCutOff = -1;
			mobPartnerCutOff = -1;
			adZerkCutOff = -1;
			javascriptAdCutOff = -1;
			staticAdCutOff = -1;
			leadBoltCutOff = -1;
			adIQuityCutOff = -1;
			amazonCutOff = -1;
			samsungAdHubCutOff = -1;
			appLovinCutOff = -1;
			startAppCutOff = -1;
			airpushCutOff = -1;
			airpush360CutOff = -1;
			percentagesInitialized = false;
		}

		testMode = enabled;
	}

	/* Number of networks that share the requests. */
	private static int defaultCount() {
		int count = 0;
		if (testMode) {
			count++;
		}
		count++; // static default banner
		return count;
	}
}
