/*
 * Copies text to the system clipboard as a plain-text clip labelled inquiry_no.
 */
package app.data.repository;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.data.source.ClipboardRepository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * テキストのクリップボードへのコピーを行う
 */
public final class ClipboardTextCopier implements ClipboardRepository {
    private final ClipboardManager clipboardManager;

    public ClipboardTextCopier(@NotNull ClipboardManager manager) {
        clipboardManager = manager;
    }

    /**
     * 文字列をクリップボードにコピーする.
     */
    @Override
    public Single<Boolean> copyText(@NotNull String text) {
        // The clip is set at the moment copyText is called, not when the Single is subscribed, and
        // the returned Single always emits true.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("inquiry_no", text));
        Single<Boolean> success = Single.just(true);
        return success;
    }
}
