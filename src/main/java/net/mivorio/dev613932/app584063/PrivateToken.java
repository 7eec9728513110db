package net.mivorio.dev613932.app584063;

/**
 * A token whose only instance is held by TokenHolder2.
 */
public final class PrivateToken {
	private PrivateToken() {
	}

	PrivateToken(byte unused) {
		this();
	}
}
