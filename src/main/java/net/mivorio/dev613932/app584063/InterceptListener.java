/*
 * Declares a public interface with no methods, usable only as a type.
 */
package net.mivorio.dev613932.app584063;

public interface InterceptListener {
}
