/*
 * An OnChooseListener that defers to the provider's shareCondition. It answers false when no
 * condition is set.
 */
package net.mivorio.dev613932.app584063;

/** Adapter for the ShareCondition over the OnChooseListener interface. */
final class ShareConditionAdapter implements OnChooseListener {
  final ShareActionProvider provider;

  private ShareConditionAdapter(ShareActionProvider shareActionProvider) {
    this.provider = shareActionProvider;
  }

  /**
   * The byte parameter is unused. It only gives this package-visible constructor a signature
   * distinct from the private one.
   */
  ShareConditionAdapter(ShareActionProvider shareActionProvider, byte marker) {
    this(shareActionProvider);
  }

  @Override
  public final boolean onChoose() {
    boolean bool = false;

    if (this.provider.shareCondition != null) {
      bool = this.provider.shareCondition.canShare();
    }
    return bool;
  }
}
