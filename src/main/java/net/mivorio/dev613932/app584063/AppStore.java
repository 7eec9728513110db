/*
 * Lists the app stores, each with a fixed integer code, and picks one of them as the current
 * store.
 */
package net.mivorio.dev613932.app584063;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int storeCode;

    private AppStore(int storeCode) {
        this.storeCode = storeCode;
    }

    /* returns the first store whose code is 0, falling back to GOOGLE_PLAY */
    public static AppStore detect() {
        // With the declared codes, GOOGLE_PLAY has code 0, so this first check decides the result.
        if (GOOGLE_PLAY.storeCode == 0) {
            return GOOGLE_PLAY;
        }

        if (AMAZON_APP_STORE.storeCode == 0) {
            return AMAZON_APP_STORE;
        }

        if (SAMSUNG_APP_STORE.storeCode == 0) {
            return SAMSUNG_APP_STORE;
        }

        return GOOGLE_PLAY;
    }

}
