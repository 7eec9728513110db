/*
 * Enumerates three edge states, NONE, LEFT and RIGHT, in that order.
 */
package net.mivorio.dev613932.app584063;

enum EdgeState {
    NONE,
    LEFT,
    RIGHT
}
