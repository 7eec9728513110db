/*
 * A public final class with no members, holding no state and no behavior.
 */
package net.mivorio.dev613932.app584063;

public final class EmptyHolder
{
}
