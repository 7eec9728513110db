/*
 * Final class with no members, so it carries no state or behavior.
 */
package net.mivorio.dev613932.app584063;

public final class EmptyStub {
}
