/*
 * Declares a single no-argument callback, onDone, that returns nothing.
 */
package net.mivorio.dev613932.app584063;

public interface DoneCallback {
    void onDone();
}
