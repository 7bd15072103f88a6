package app.data.source;

import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

import java.util.Map;

import io.reactivex.Single;

/**
 * saveAnalyticsParameter returns void, so it gives no success value; the other two methods emit
 * asynchronously.
 */
public interface WebDataStoreRepository {

    /**
     * Webストアの値を取得する
     *
     * @return [Single] < Map<String, String> >
     */
    Single<Map<String, String>> getWebStoreValues();

    /**
     * 分析パラメータを保存する
     *
     * @param analyticsParame 分析パラメータ
     */
    void saveAnalyticsParameter(AnalyticsParameter analyticsParame);

    /**
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> observeSyncEnabled();
}
