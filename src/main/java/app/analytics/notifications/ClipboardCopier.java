/*
 * Implements the clipboard copy use case by passing the text straight to the clipboard repository
 * and returning its Single unchanged.
 */
package app.analytics.notifications;

import app.data.source.ClipboardRepository;
import io.reactivex.Single;

public final class ClipboardCopier implements CopyTextToClipboardUseCase {
  private final ClipboardRepository clipboardRepository;

  public ClipboardCopier(ClipboardRepository clipboardRepository) {
    this.clipboardRepository = clipboardRepository;
  }

  @Override
  public Single<Boolean> execute(String text) {
    return clipboardRepository.copyText(text);
  }
}
