package net.mivorio.dev613932.app584063;

/**
 * Interface for the behavioral condition surrounding the display and
 * interaction of a Share Action Provider.
 */
public interface ShareCondition {

    /**
     * Provides the behavioral condition on whether sharing content is
     * currently possible.
     *
     * @return <code>true</code> if sharing; otherwise <code>false</code>.
     */
    public boolean canShare();
}
