package app.analytics.notifications;

import io.reactivex.Single;

public interface CopyTextToClipboardUseCase {

    /**
     * 引数に指定したテキストをシステムのクリップボードにコピーし、成功/失敗を value として返す。
     *
     * @param text コピーするテキスト
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> execute(String text);
}
