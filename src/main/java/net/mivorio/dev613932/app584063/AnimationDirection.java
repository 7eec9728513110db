/*
 * Direction values passed to ad layout calls: none, down or up.
 */
package net.mivorio.dev613932.app584063;

public enum AnimationDirection { NONE, DOWN, UP }
