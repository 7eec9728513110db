package net.mivorio.dev613932.app584063;

import android.app.Activity;

/**
 * Wrapper for underlying ad framework.
 */
public final class AdManager implements AdHost {

    /**
     * Fixed compile-time switches.
     */
    private static final boolean DEBUG = false;
    private static final boolean TRACE = false;

    private static NullAdProviderAlt firstHandler;
    private static InterstitialAd secondHandler;
    private static VideoAd thirdHandler;
    private static NativeAd fourthHandler;
    private static NullAdProviderB fifthHandler;
    private static SplashAd sixthHandler;
    private static InlineBanner seventhHandler;
    private static NullAdProvider eighthHandler;
    private static NullAdProviderE ninthHandler;
    private static PopupAd tenthHandler;
    private static NullBanner eleventhHandler;
    private static FullscreenAd twelfthHandler;
    private static NullAdProviderD thirteenthHandler;
    private static NullAdProviderC fourteenthHandler;
    private static StaticBanner fifteenthHandler;

    private static boolean testMode;

    /**
     * Slots start at -1.
     */
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = -1;
    private static int slotG = -1;
    private static int slotH = -1;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static int slotW = -1;
    private static int slotX = -1;
    private static int slotY = -1;
    private static int slotZ = -1;
    private static int altSlotA = -1;
    private static int altSlotB = -1;
    private static int altSlotC = -1;
    private static int altSlotD = -1;
    private static int altSlotE = -1;
    private static int altSlotF = -1;
    private static int altSlotG = -1;

    private static boolean resetPending = false;

    /**
     * Evaluates to 9 whether DEBUG is on or off.
     */
    private static final int MAX_SLOTS = Math.max(DEBUG ? 1 : 0, 9);

    /**
     * Forwards an activity start to each handler that exists, in this fixed order. Null handlers
     * are skipped.
     */
    static void dispatchActivity(Activity activity) {
        if (firstHandler != null) {
            firstHandler.onActivityStart(activity);
        }

        if (secondHandler != null) {
            secondHandler.onActivityStart(activity);
        }

        if (thirdHandler != null) {
            thirdHandler.onActivityStart(activity);
        }

        if (fourthHandler != null) {
            fourthHandler.onActivityStart(activity);
        }

        if (fifthHandler != null) {
            fifthHandler.onActivityStart(activity);
        }

        if (sixthHandler != null) {
            sixthHandler.onActivityStart(activity);
        }

        if (seventhHandler != null) {
            seventhHandler.onActivityStart(activity);
        }

        if (eighthHandler != null) {
            eighthHandler.onActivityStart(activity);
        }

        if (ninthHandler != null) {
            ninthHandler.onActivityStart(activity);
        }

        if (tenthHandler != null) {
            tenthHandler.onActivityStart(activity);
        }

        if (eleventhHandler != null) {
            eleventhHandler.onActivityStart(activity);
        }

        if (twelfthHandler != null) {
            twelfthHandler.onActivityStart(activity);
        }

        if (thirteenthHandler != null) {
            thirteenthHandler.onActivityStart(activity);
        }

        if (fourteenthHandler != null) {
            fourteenthHandler.onActivityStart(activity);
        }

        if (fifteenthHandler != null) {
            fifteenthHandler.onActivityStart(activity);
        }
    }

    static void initHandlers() {
        if (firstHandler != null) {
            NullAdProviderAlt handler = firstHandler;
        }

        if (secondHandler != null) {
            InterstitialAd handler = secondHandler;
        }

        if (thirdHandler != null) {
            VideoAd handler = thirdHandler;
        }

        if (fourthHandler != null) {
            NativeAd handler = fourthHandler;
        }

        if (fifthHandler != null) {
            NullAdProviderB handler = fifthHandler;
        }

        if (sixthHandler != null) {
            SplashAd handler = sixthHandler;
        }

        if (seventhHandler != null) {
            InlineBanner handler = seventhHandler;
        }

        if (eighthHandler != null) {
            NullAdProvider handler = eighthHandler;
        }

        if (ninthHandler != null) {
            NullAdProviderE handler = ninthHandler;
        }

        if (tenthHandler != null) {
            PopupAd handler = tenthHandler;
        }

        if (eleventhHandler != null) {
            NullBanner handler = eleventhHandler;
        }

        if (twelfthHandler != null) {
            FullscreenAd handler = twelfthHandler;
        }

        if (thirteenthHandler != null) {
            NullAdProviderD handler = thirteenthHandler;
        }

        if (fourteenthHandler != null) {
            NullAdProviderC handler = fourteenthHandler;
        }

        if (fifteenthHandler != null) {
            StaticBanner handler = fifteenthHandler;
        }
    }

    static void release() {
    }

    static void resumeHandlers() {
        if (firstHandler != null) {
            NullAdProviderAlt handler = firstHandler;
        }

        if (secondHandler != null) {
            InterstitialAd handler = secondHandler;
        }

        if (thirdHandler != null) {
            VideoAd handler = thirdHandler;
        }

        if (fourthHandler != null) {
            NativeAd handler = fourthHandler;
        }

        if (fifthHandler != null) {
            NullAdProviderB handler = fifthHandler;
        }

        if (sixthHandler != null) {
            SplashAd handler = sixthHandler;
        }

        if (seventhHandler != null) {
            InlineBanner handler = seventhHandler;
        }

        if (eighthHandler != null) {
            NullAdProvider handler = eighthHandler;
        }

        if (ninthHandler != null) {
            NullAdProviderE handler = ninthHandler;
        }

        if (tenthHandler != null) {
            PopupAd handler = tenthHandler;
        }

        if (eleventhHandler != null) {
            NullBanner handler = eleventhHandler;
        }

        if (twelfthHandler != null) {
            FullscreenAd handler = twelfthHandler;
        }

        if (thirteenthHandler != null) {
            NullAdProviderD handler = thirteenthHandler;
        }

        if (fourteenthHandler != null) {
            NullAdProviderC handler = fourteenthHandler;
        }

        if (fifteenthHandler != null) {
            StaticBanner handler = fifteenthHandler;
        }
    }

    static void pauseHandlers() {
        if (firstHandler != null) {
            NullAdProviderAlt handler = firstHandler;
        }

        if (secondHandler != null) {
            InterstitialAd handler = secondHandler;
        }

        if (thirdHandler != null) {
            VideoAd handler = thirdHandler;
        }

        if (fourthHandler != null) {
            NativeAd handler = fourthHandler;
        }

        if (fifthHandler != null) {
            NullAdProviderB handler = fifthHandler;
        }

        if (sixthHandler != null) {
            SplashAd handler = sixthHandler;
        }

        if (seventhHandler != null) {
            InlineBanner handler = seventhHandler;
        }

        if (eighthHandler != null) {
            NullAdProvider handler = eighthHandler;
        }

        if (ninthHandler != null) {
            NullAdProviderE handler = ninthHandler;
        }

        if (tenthHandler != null) {
            PopupAd handler = tenthHandler;
        }

        if (eleventhHandler != null) {
            NullBanner handler = eleventhHandler;
        }

        if (twelfthHandler != null) {
            FullscreenAd handler = twelfthHandler;
        }

        if (thirteenthHandler != null) {
            NullAdProviderD handler = thirteenthHandler;
        }

        if (fourteenthHandler != null) {
            NullAdProviderC handler = fourteenthHandler;
        }

        if (fifteenthHandler != null) {
            StaticBanner handler = fifteenthHandler;
        }
    }

    static void destroyHandlers() {
        if (firstHandler != null) {
            NullAdProviderAlt handler = firstHandler;
        }

        if (secondHandler != null) {
            InterstitialAd handler = secondHandler;
        }

        if (thirdHandler != null) {
            VideoAd handler = thirdHandler;
        }

        if (fourthHandler != null) {
            NativeAd handler = fourthHandler;
        }

        if (fifthHandler != null) {
            NullAdProviderB handler = fifthHandler;
        }

        if (sixthHandler != null) {
            SplashAd handler = sixthHandler;
        }

        if (seventhHandler != null) {
            InlineBanner handler = seventhHandler;
        }

        if (eighthHandler != null) {
            NullAdProvider handler = eighthHandler;
        }

        if (ninthHandler != null) {
            NullAdProviderE handler = ninthHandler;
        }

        if (tenthHandler != null) {
            PopupAd handler = tenthHandler;
        }

        if (eleventhHandler != null) {
            NullBanner handler = eleventhHandler;
        }

        if (twelfthHandler != null) {
            FullscreenAd handler = twelfthHandler;
        }

        if (thirteenthHandler != null) {
            NullAdProviderD handler = thirteenthHandler;
        }

        if (fourteenthHandler != null) {
            NullAdProviderC handler = fourteenthHandler;
        }

        if (fifteenthHandler != null) {
            StaticBanner handler = fifteenthHandler;
        }
    }

    /**
     * The listed slots are reset to -1, and resetPending cleared, only when the mode actually
     * changes. Setting the same mode again keeps them. slotD through slotR are never touched here.
     */
    static void setTestMode(boolean enabled) {
        if (enabled != testMode) {
            slotS = -1;
            slotT = -1;
            slotU = -1;
            slotV = -1;
            slotW = -1;
            slotX = -1;
            slotY = -1;
            slotZ = -1;
            altSlotA = -1;
            altSlotB = -1;
            altSlotC = -1;
            altSlotD = -1;
            altSlotE = -1;
            altSlotF = -1;
            altSlotG = -1;
            resetPending = false;
        }

        testMode = enabled;
    }
}
