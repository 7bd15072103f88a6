package app.data.source;

import com.elvirel.monotarobasket.domain.model.AppVersionList;

import java.util.List;

import io.reactivex.Single;

/**
 * The version list arrives as a Single, but the allowed and ignored code lists are returned
 * synchronously.
 */
public interface AppVersionCheckRepository {

    /**
     * バージョン情報を取得する。
     *
     * @return [Single] <[AppVersionList]>
     */
    Single<AppVersionList> getAppVersions();

    /**
     * 許可されたバージョンコードを取得する。
     *
     * @return [List] <[Integer]>
     */
    List<Integer> getAllowedVersionCodes();

    /**
     * 非推奨のバージョンコードを取得する。
     *
     * @return [List] <[Integer]>
     */
    List<Integer> getIgnoredVersionCodes();
}
