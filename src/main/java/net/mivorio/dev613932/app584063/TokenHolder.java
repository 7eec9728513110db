/*
 * Holds one shared DummyToken, built once when the class loads.
 */
package net.mivorio.dev613932.app584063;

final class TokenHolder {
    public static final DummyToken emptyToken = new DummyToken((byte) 0);
}
