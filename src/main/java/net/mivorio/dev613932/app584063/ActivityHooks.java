package net.mivorio.dev613932.app584063;

/**
 * Hooks run around activity launches. Nothing needs to run before a launch yet.
 */
final class ActivityHooks {

    /**
     * Does nothing, so calling it has no effect on a launch.
     */
    static void beforeStartActivity() {
    }
}
