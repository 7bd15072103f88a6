package app.data.source;

import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;

import io.reactivex.Single;

/**
 * The encryption on/off flag and the encrypted data are saved through separate methods, so setting
 * one does not change the other. Each must be cleared or updated on its own.
 */
public interface DeepLinkRepository {

    /**
     * 暗号化が有効かどうかを取得する
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> isEncryptionEnabled();

    /**
     * 暗号化の有効・無効を保存する
     *
     * @param isEncryptionEnabled 有効・無効
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> setEncryptionEnabled(boolean isEncryptionEnabled);

    /**
     * 暗号化データを取得する
     *
     * @return [Single] <[EncryptedData]>
     */
    Single<EncryptedData> getEncryptedData();

    /**
     * 暗号化データを保存する
     *
     * @param data 保存するデータ
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> saveEncryptedData(EncryptedData data);

    /**
     * 暗号化データが存在するかを判定
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> hasEncryptedData();

    /**
     * 暗号化データを削除
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> clearEncryptedData();
}
