/*
 * Singleton Action that receives an ad result and ignores it.
 */
package app.web.page.listeners;

import ad.config.model.AdResult;
import app.catalog.model.Action;

public final class NoOpConsumer implements Action {
  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  @Override
  public final void accept(Object o) {
    // The cast still throws ClassCastException for any argument other than an AdResult or null.
    AdResult result = (AdResult) o;
    int var = WebViewModel.state;
    // The result is intentionally ignored
  }
}
