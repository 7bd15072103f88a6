package app.analytics.notifications;

import app.data.source.ClipboardRepository;
import d.a.o;

public final class ClipboardCopier implements TextCopier {
  private final ClipboardRepository clipboardRepository;

  public ClipboardCopier(ClipboardRepository clipboardRepository) {
    this.clipboardRepository = clipboardRepository;
  }

  /**
   * Adds no checks, so text reaches the repository exactly as given.
   */
  @Override
  public o<Boolean> copy(String text) {
    return clipboardRepository.copy(text);
  }
}
