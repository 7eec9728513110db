package net.mivorio.dev613932.app584063;

/**
 * Asked before a chosen share target is started; false stops it.
 */
interface OnChooseListener {
    /**
     * Called on each choice, before the chosen intent is built.
     */
    boolean onChoose();
}
