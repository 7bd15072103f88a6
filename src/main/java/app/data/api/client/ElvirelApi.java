/*
 * Retrofit interface: each annotated method becomes an HTTP call whose response body is parsed
 * into the named entity and delivered through a Single. Paths start with a slash, so Retrofit
 * resolves them from the host root rather than from any path in the base URL. GET calls pass
 * arguments as query parameters; the two device calls send form-encoded POST bodies.
 */
package app.data.api.client;

import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelApiCommonResponseEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntity;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop's mobile API: one method per call ElvirelRepository makes.
 */
public interface ElvirelApi {
    /**
     * Integers are rendered in decimal, so type 1, page 2 and size 10 request
     * /api/order_history/get?type=1&page=2&size=10.
     */
    @GET("/api/order_history/get")
    Single<OrderHistoryResultEntity> fetchOrderHistory(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null roFormNo sends no
     * ro_form_no at all rather than an empty one.
     */
    @GET("/api/order_history/detail/get")
    Single<OrderHistoryDetailResultEntity> fetchOrderHistoryDetail(@Query("ro_form_no") String roFormNo);

    /**
     * The API version is fixed in the path string, unlike the unversioned order and coupon paths.
     */
    @GET("/api/delivery/company/2.0/get")
    Single<DeliveryCompanyResultEntity> fetchDeliveryCompanies(@Query("page") int page, @Query("size") int size);

    /** shipInvoiceNos: the invoice numbers joined with commas. */
    @GET("/api/delivery_status/2.1/get")
    Single<DeliveryStatusResultEntity> fetchDeliveryStatus(@Query("recv_order_no") int recvOrderNo, @Query("ship_invoice_no") String shipInvoiceNos);

    /**
     * page and size are sent exactly as given; no default or bounds are applied here.
     */
    @GET("/api/coupon/get")
    Single<CouponResultEntity> fetchCouponList(@Query("page") int page, @Query("size") int size);

    @GET("/api/category_sale/get")
    Single<CategorySaleResultEntity> fetchCategorySales(@Query("type") int type);

    /** subscriptions: channel values and "c-"-prefixed category codes joined with commas. */
    @FormUrlEncoded
    @POST("/api/device/subscribe")
    Single<ElvirelApiCommonResponseEntity> subscribeDevice(@Field("os_type") int osType, @Field("device_token") String deviceToken, @Field("app_version") String appVersion, @Field("subscriptions") String subscriptions, @Field("push_time_range") String pushTimeRange);

    @FormUrlEncoded
    @POST("/api/device/register")
    Single<ElvirelApiCommonResponseEntity> registerDevice(@Field("os_type") int osType, @Field("device_token") String deviceToken, @Field("app_version") String appVersion);
}
