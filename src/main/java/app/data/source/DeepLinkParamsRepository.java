package app.data.source;

import java.util.Map;

import io.reactivex.Single;

/**
 * Save, get and clear all act on one set of deep link parameters, with String keys and values.
 */
public interface DeepLinkParamsRepository {

    /**
     * DeepLinkのparamをわたす
     *
     * @return [Single] < Map<String, String> >
     */
    Single<Map<String, String>> getDeepLinkParams();

    /**
     * DeepLinkのparamを保存する
     *
     * @param deepLinkParam String型のMap
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> saveDeepLinkParams(Map<String, String> deepLinkParam);

    /**
     * DeepLinkのparamを削除する
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> clearDeepLinkParams();
}
