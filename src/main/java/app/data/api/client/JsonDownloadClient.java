/*
 * Retrofit GETs of two static JSON files that take no parameters; push_time_range.json holds a
 * top-level JSON array, so it is read into a List rather than into a wrapper entity.
 */
package app.data.api.client;

import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.PushTimeRangeEntity;

import io.reactivex.Single;
import retrofit2.http.GET;

import java.util.List;

/**
 * Static JSON files the shop serves to the app.
 */
public interface JsonDownloadClient {
    @GET("/app/json/app_version.json")
    Single<AppVersionResultEntity> fetchAppVersion();

    @GET("/app/json/push_time_range.json")
    Single<List<PushTimeRangeEntity>> fetchPushTimeRange();
}
