/*
 * Enumerates five constants, Center, Move, Zoom, Layout and Reset, in that order.
 */
package net.mivorio.dev613932.app584063;

public enum ViewUpdateReason {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
