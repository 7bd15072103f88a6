package app.analytics.notifications;

import io.reactivex.Single;

/**
 * Despite its name, productId is the text that gets copied.
 */
public interface CopyTextToClipboardUseCase {

    /**
     * 引数に指定したテキストをシステムのクリップボードにコピーし、成功/失敗を value として返す。
     *
     * @param productId コピーするテキスト
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> execute(String productId);
}
