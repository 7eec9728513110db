package net.mivorio.dev613932.app584063;

/**
 * Empty interface; implementing types take on no methods.
 */
public interface AdHost {
}
