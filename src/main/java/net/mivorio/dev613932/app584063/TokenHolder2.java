/*
 * Creates one PrivateToken when the class is initialized and exposes it as a constant.
 */
package net.mivorio.dev613932.app584063;

final class TokenHolder2 {
	public static final PrivateToken token = new PrivateToken((byte) 0);
}
