/*
 * Declares an empty final class with no fields or methods.
 */
package net.mivorio.dev613932.app584063;

public final class EmptyHolder2 {
}
