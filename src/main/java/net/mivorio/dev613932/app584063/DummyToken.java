/*
 * Marker type that only package code can create, through the byte constructor.
 */
package net.mivorio.dev613932.app584063;

public final class DummyToken {
	private DummyToken(){
	}

	/**
	 * The byte is ignored; it only gives the package a visible constructor.
	 */
	DummyToken(byte marker){
		this();
	}
}
