package net.mivorio.dev613932.app584063;

/**
 * Declares a public interface that adds nothing to ClassNamesProvider.
 */
public interface TouchListener extends ClassNamesProvider {

}
