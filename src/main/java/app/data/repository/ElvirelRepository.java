/*
 * Implements the data layer for coupons, order history, a single order with delivery tracking,
 * push notification settings and app version data, mostly as RxJava Singles that run on the io
 * scheduler. Network calls go through ElvirelApi and JSON downloads through JsonDownloadClient,
 * and mappers owned by each repository turn the response entities into domain models. getOrder
 * must succeed before getLatestOrder, which reuses the stored detail and order. getLatestOrder
 * loads delivery companies only when the cached list lacks one of the order's deliverer codes,
 * then adds delivery status to that same order. The notification save and delete calls first check
 * that a device token and a version name exist.
 */
package app.data.repository;

import android.content.Context;
import android.os.Build;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.api.client.SizeLevel;
import app.data.api.mapper.AppVersionMapper;
import app.data.api.mapper.CouponMapper;
import app.data.api.mapper.NotificationMapper;
import app.data.api.mapper.OrderDeliveryKt;
import app.data.api.mapper.OrderHistoryMapper;
import app.data.api.mapper.OrderMapper;
import app.data.util.AppInfoKt;
import app.data.util.VersionUtil;
import app.biometric.error.PagingException;
import app.data.source.AppVersionCheckRepository;
import app.data.source.CouponRepository;
import app.data.source.AppInfoSource;
import app.data.source.CouponSource;
import app.data.source.DeliveryCompanySource;
import app.data.source.OrderSource;

import com.elvirel.monotarobasket.domain.model.AppVersionList;
import com.elvirel.monotarobasket.domain.model.CouponList;
import com.elvirel.monotarobasket.domain.model.DeviceToken;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSettingsMaster;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.domain.model.OrderHistoryList;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryTargetType;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelApiCommonResponseEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One instance serves several repository interfaces, and order, orderDetail and deliveryCompanies
 * carry state from one call to the next. getLatestOrder depends on what getOrder stored, and
 * these fields are written from the io scheduler.
 */
public final class ElvirelRepository implements CouponSource, CouponRepository, AppInfoSource, OrderSource, DeliveryCompanySource, AppVersionCheckRepository {
   private final Context context;
   private final ElvirelApi elvirelApi;
   private final JsonDownloadClient jsonDownloadClient;
   private final CouponMapper couponMapper;
   private final OrderHistoryMapper orderHistoryMapper;
   private final OrderMapper orderMapper;
   private final NotificationMapper notificationSettingsMapper;
   private final AppVersionMapper appVersionMapper;
   /**
    * Holds the full, unfiltered company list from the last getLatestOrder. Each run replaces it
    * rather than merging into it.
    */
   private List<DeliveryCompanyEntity> deliveryCompanies;
   private Order order;
   /**
    * The raw detail from the last successful getOrder. getLatestOrder reads deliverer codes, the
    * order number and invoice numbers from it.
    */
   private OrderHistoryDetailEntity orderDetail;

   /**
    * Mappers are built here, one set per repository. order and orderDetail stay null until
    * getOrder succeeds, so getLatestOrder fails until then.
    */
   public ElvirelRepository(Context context, ElvirelApi elvirelApi, JsonDownloadClient jsonDownloadClient) {
      this.context = context;
      this.elvirelApi = elvirelApi;
      this.jsonDownloadClient = jsonDownloadClient;
      this.couponMapper = new CouponMapper();
      this.orderHistoryMapper = new OrderHistoryMapper();
      this.orderMapper = new OrderMapper();
      this.notificationSettingsMapper = new NotificationMapper();
      this.appVersionMapper = new AppVersionMapper();
      // The cache starts empty, so the first getLatestOrder loads the company pages. The exception is
      // a detail with no deliverer codes, which counts as fully covered.
      this.deliveryCompanies = new ArrayList<>();
   }

   // True when every deliverer code of the order is found among the given delivery companies
   private final boolean allShipCompaniesKnown(List<DeliveryCompanyEntity> companies, OrderHistoryDetailEntity detail) {
      // This list is empty when the detail has no ships or no ship details, and the method then
      // returns true without looking at any company.
      List<Integer> ids = this.shipDetailIds(detail);
      List<Integer> unknownIds = new ArrayList<>();

      for (Integer id : ids) {
         int delivererCode = id.intValue();
         List<Integer> deliveryCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(companies, 10));
         for (DeliveryCompanyEntity company : companies) {
            deliveryCodes.add(company.getDeliveryCode());
         }

         // Example: ids [3, 7] checked against company codes [3, 5] leave [7] unknown. The result
         // is false, and getLatestOrder reloads all pages.
         if (!deliveryCodes.contains(delivererCode)) {
            unknownIds.add(id);
         }
      }

      return unknownIds.isEmpty();
   }

   // Fails unless both the device token and the app version are present
   private final Single<Pair<String, String>> tokenAndAppVersion(DeviceToken deviceToken) {
      String token = deviceToken.getToken();
      String version = AppInfoKt.readVersionName(this.context);
      // The version comes from the app's version name, and an empty string fails the same way as
      // null.
      if (token != null && token.length() != 0 && version != null && version.length() != 0) {
         return Single.just(new Pair<>(token, version));
      }

      // The error is built when the method is called, so the save and delete methods fail before
      // any network call. The message quotes both values, including a null.
      return Single.error(new IllegalArgumentException("deviceToken(" + token + ") と version(" + version + ")が必要です。"));
   }

   /**
    * Flattens the details of every ship into one list of deliverer codes and removes duplicates,
    * keeping first-seen order. For example, codes 3, 5, 3 give [3, 5].
    */
   private final List<Integer> shipDetailIds(OrderHistoryDetailEntity detail) {
      List<OrderShipDetailEntity> shipDetails = new ArrayList<>();
      for (OrderShipEntity ship : detail.getShipList()) {
         CollectionsKt.addAll(shipDetails, ship.getShipDetail());
      }

      List<Integer> delivererCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shipDetails, 10));
      for (OrderShipDetailEntity shipDetail : shipDetails) {
         delivererCodes.add(shipDetail.getDelivererCode());
      }

      return CollectionsKt.distinct(delivererCodes);
   }

   private final String joinShipDetailCodes(OrderHistoryDetailEntity detail) {
      List<OrderShipDetailEntity> shipDetails = new ArrayList<>();
      for (OrderShipEntity ship : detail.getShipList()) {
         CollectionsKt.addAll(shipDetails, ship.getShipDetail());
      }

      List<Object> invoiceNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shipDetails, 10));
      for (OrderShipDetailEntity shipDetail : shipDetails) {
         invoiceNumbers.add(shipDetail.getShipInvoiceNo());
      }

      // Joins the distinct invoice numbers with commas, with no prefix, postfix or length limit.
      // For example, invoice values a, b, a give a,b. This string is sent with the order number to
      // fetchDeliveryStatus.
      return CollectionsKt.joinToString(CollectionsKt.distinct(invoiceNumbers), ",", "", "", -1, "...", null);
   }

   // Loads delivery companies page by page (100 per page) until the hit count is reached; gives up after page 10
   private final Single<List<DeliveryCompanyEntity>> fetchDeliveryCompanyPages(final int page, final List<DeliveryCompanyEntity> accumulated) {
      // Each step appends the new page to a fresh list from plus, so the caller's accumulated list
      // is left as it was. Example with hit 250: page 1 gives 100, page 2 gives 200 and page 3
      // gives 300. 300 is not below 250, so the list is emitted.
      return this.elvirelApi.fetchDeliveryCompanies(page, 100).flatMap(new Function<DeliveryCompanyResultEntity, Single<List<DeliveryCompanyEntity>>>() {
         @Override
         public Single<List<DeliveryCompanyEntity>> apply(DeliveryCompanyResultEntity it) throws Exception {
            List<DeliveryCompanyEntity> list = CollectionsKt.plus(accumulated, it.getResult());
            Single<List<DeliveryCompanyEntity>> next;
            if (list.size() < it.getHit()) {
               // Page 10 has already been fetched when this throws, so at most 1000 companies
               // load. A hit above that, or pages that keep coming back short, end in onError with
               // PagingException.
               if (page >= 10) {
                  throw new PagingException("paging error: " + page);
               }

               next = ElvirelRepository.this.fetchDeliveryCompanyPages(page + 1, list);
            } else {
               next = Single.just(list);
            }

            return next;
         }
      });
   }

   @Override
   public Single<AppVersionList> getAppVersions() {
      // Only the app version entity list inside the result is mapped, and the download runs on the
      // io scheduler.
      return this.jsonDownloadClient.fetchAppVersion().map(new Function<AppVersionResultEntity, AppVersionList>() {
         @Override
         public AppVersionList apply(AppVersionResultEntity it) {
            return ElvirelRepository.this.appVersionMapper.toAppVersionList(it.getResult().getAppVersionEntityList());
         }
      }).subscribeOn(Schedulers.io());
   }

   @Override
   public Single<NotificationSettingsMaster> getNotificationSettingsMaster() {
      Single pushTimeRanges = this.jsonDownloadClient.fetchPushTimeRange();
      Single<List<CategorySaleEntity>> categorySales = this.elvirelApi.fetchCategorySales(2).map(new Function<CategorySaleResultEntity, List<CategorySaleEntity>>() {
         @Override
         public List<CategorySaleEntity> apply(CategorySaleResultEntity it) {
            return it.getResult();
         }
      });
      // zip waits for both sources. If either one fails, the whole Single fails and no partial
      // master is built.
      Single zipped = Single.zip(pushTimeRanges, categorySales, new BiFunction<List, List<CategorySaleEntity>, NotificationSettingsMaster>() {
         @Override
         public NotificationSettingsMaster apply(List pushTimeRangeList, List<CategorySaleEntity> categoryList) {
            List<NotificationTimeRange> timeRanges = ElvirelRepository.this.notificationSettingsMapper.toNotificationTimeRanges(pushTimeRangeList);
            List<NotificationCategorySale> categories = ElvirelRepository.this.notificationSettingsMapper.toNotificationCategorySales(categoryList);
            return new NotificationSettingsMaster(timeRanges, categories);
         }
      });
      return zipped.subscribeOn(Schedulers.io());
   }

   @Override
   public Single<Order> getLatestOrder() {
      // The detail is captured when getLatestOrder is called, not on subscribe. The order field, by
      // contrast, is read again inside each step.
      final OrderHistoryDetailEntity detail = this.orderDetail;
      Single<Order> result;
      if (detail != null) {
         // Single.just wraps the detail captured above, so every later step uses that detail even
         // if getOrder replaces the field in the meantime.
         result = Single.just(detail).flatMap(new Function<OrderHistoryDetailEntity, Single<List<DeliveryCompanyEntity>>>() {
            @Override
            public Single<List<DeliveryCompanyEntity>> apply(OrderHistoryDetailEntity it) {
               // Reuse the cached delivery companies when they already cover this order
               if (ElvirelRepository.this.allShipCompaniesKnown(ElvirelRepository.this.deliveryCompanies, detail)) {
                  return Single.just(ElvirelRepository.this.deliveryCompanies);
               }

               return ElvirelRepository.this.fetchDeliveryCompanyPages(1, new ArrayList<DeliveryCompanyEntity>());
            }
         }).map(new Function<List<DeliveryCompanyEntity>, List<DeliveryCompanyEntity>>() {
            @Override
            public List<DeliveryCompanyEntity> apply(List<DeliveryCompanyEntity> response) {
               // The cache gets the full list, not the filtered one, so the next
               // allShipCompaniesKnown check sees every company that was loaded.
               ElvirelRepository.this.deliveryCompanies = response;
               Order order = ElvirelRepository.this.order;
               if (order != null) {
                  OrderDeliveryKt.applyDeliveryCompany(order, response);
               }

               List<DeliveryCompanyEntity> targets = new ArrayList<>();
               for (DeliveryCompanyEntity company : response) {
                  // Only companies whose hasDeliveryStatus equals the Target code pass on, and the
                  // rest get no status lookup.
                  if (company.getHasDeliveryStatus() == DeliveryTargetType.Target.getCode()) {
                     targets.add(company);
                  }
               }

               return targets;
            }
         }).flatMap(new Function<List<DeliveryCompanyEntity>, Single<DeliveryStatusResultEntity>>() {
            @Override
            public Single<DeliveryStatusResultEntity> apply(List<DeliveryCompanyEntity> deliveryCompanyList) {
               if (deliveryCompanyList.isEmpty()) {
                  // With no target company the status call is skipped and an empty result is
                  // passed on, so the order still goes through applyShipDeliveryStatus.
                  return Single.just(new DeliveryStatusResultEntity(CollectionsKt.emptyList()));
               }

               return ElvirelRepository.this.elvirelApi.fetchDeliveryStatus(detail.getRecvOrderNo(), ElvirelRepository.this.joinShipDetailCodes(detail));
            }
         }).flatMap(new Function<DeliveryStatusResultEntity, Single<Order>>() {
            @Override
            public Single<Order> apply(DeliveryStatusResultEntity response) {
               // getOrder sets orderDetail before order, so order can still be null
               // here. The exception becomes onError.
               Order order = ElvirelRepository.this.order;
               if (order == null) {
                  throw new NullPointerException();
               }

               // The emitted order is the same instance held in the order field.
               OrderDeliveryKt.applyShipDeliveryStatus(order, response.getResult());
               return Single.just(order);
            }
         }).subscribeOn(Schedulers.io());
      } else {
         // Returned at call time when getOrder has not stored a detail. Nothing is scheduled on io
         // in this case.
         result = Single.error(new IllegalStateException("order detail is not loaded"));
      }

      return result;
   }

   @Override
   public List<Integer> getIgnoredVersionCodes() {
      // Runs synchronously on the caller's thread and parses the app's own version name.
      return VersionUtil.parseVersionParts(AppInfoKt.readVersionName(this.context));
   }

   @Override
   public Single<CouponList> getCoupons() {
      // Only page 1 is requested, with the LARGE page size, so coupons beyond that page are not
      // loaded.
      return this.elvirelApi.fetchCouponList(1, SizeLevel.LARGE.getValue()).flatMap(new Function<CouponResultEntity, Single<CouponList>>() {
         @Override
         public Single<CouponList> apply(CouponResultEntity response) {
            return Single.just(ElvirelRepository.this.couponMapper.toCouponList(response.getResult()));
         }
      }).subscribeOn(Schedulers.io());
   }

   @Override
   public List<Integer> getAllowedVersionCodes() {
      // Parses the device's Android release string, synchronously on the caller's thread.
      return VersionUtil.parseVersionParts(Build.VERSION.RELEASE);
   }

   @Override
   public Single<Order> getOrder(String roFormNo) {
      return this.elvirelApi.fetchOrderHistoryDetail(roFormNo).flatMap(new Function<OrderHistoryDetailResultEntity, Single<Order>>() {
         @Override
         public Single<Order> apply(OrderHistoryDetailResultEntity response) {
            // Only the first result is used. An empty list makes get(0) throw
            // IndexOutOfBoundsException, which becomes onError and leaves both fields unchanged. A
            // success overwrites the previous detail and order.
            ElvirelRepository.this.orderDetail = response.getResult().get(0);
            OrderMapper mapper = ElvirelRepository.this.orderMapper;
            OrderHistoryDetailEntity detail = ElvirelRepository.this.orderDetail;
            if (detail == null) {
               throw new NullPointerException();
            }

            // order is derived from the detail just stored, keeping the two fields consistent for
            // getLatestOrder.
            ElvirelRepository.this.order = mapper.toOrder(detail);
            Order order = ElvirelRepository.this.order;
            if (order == null) {
               throw new NullPointerException();
            }

            return Single.just(order);
         }
      }).subscribeOn(Schedulers.io());
   }

   @Override
   public Single<OrderHistoryList> getOrderHistory(int page) {
      // The first argument is fixed at 1 and the caller's page goes second, with the MEDIUM page
      // size.
      return this.elvirelApi.fetchOrderHistory(1, page, SizeLevel.MEDIUM.getValue()).flatMap(new Function<OrderHistoryResultEntity, SingleSubject<OrderHistoryList>>() {
         @Override
         public SingleSubject<OrderHistoryList> apply(OrderHistoryResultEntity response) {
            // The subject succeeds before it is returned, so flatMap receives the mapped list at
            // once, just as with Single.just.
            SingleSubject<OrderHistoryList> subject = SingleSubject.create();
            subject.onSuccess(ElvirelRepository.this.orderHistoryMapper.toOrderHistoryList(response));
            return subject;
         }
      }).subscribeOn(Schedulers.io());
   }

   @Override
   public Single<Boolean> saveUserNotificationSettings(DeviceToken deviceToken, final UserNotificationSettings userNotificationSettings) {
      // If the token or version check fails, the error passes straight through and subscribeDevice
      // is never called.
      return this.tokenAndAppVersion(deviceToken).flatMap(new Function<Pair<String, String>, Single<Boolean>>() {
         @Override
         public Single<Boolean> apply(Pair<String, String> tokenAndVersion) {
            String token = tokenAndVersion.component1();
            String version = tokenAndVersion.component2();
            ElvirelApi api = ElvirelRepository.this.elvirelApi;

            List<NotificationSubscriptionChannel> channels = new ArrayList<>();
            for (NotificationSubscriptionChannel channel : userNotificationSettings.getChannels()) {
               // The All channel is dropped, so only specific channels are sent.
               if (channel != NotificationSubscriptionChannel.All) {
                  channels.add(channel);
               }
            }

            Collection<Object> channelValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (NotificationSubscriptionChannel channel : channels) {
               channelValues.add(channel.getValue());
            }

            List<NotificationSubscriptionShipChannel> shipChannels = userNotificationSettings.getShipChannels();
            Collection<Object> shipChannelValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shipChannels, 10));
            for (NotificationSubscriptionShipChannel shipChannel : shipChannels) {
               shipChannelValues.add(shipChannel.getValue());
            }

            List<Object> subscriptions = CollectionsKt.plus(channelValues, shipChannelValues);
            List<NotificationCategorySale> categories = userNotificationSettings.getCategories();
            Collection<Object> categoryValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (NotificationCategorySale category : categories) {
               categoryValues.add("c-" + category.getCode());
            }

            // The order is channels, then ship channels, then categories prefixed with c-. For
            // example, one channel value a, one ship value b and category code 5 give a,b,c-5.
            // With all three lists empty, the joined string is empty.
            String joined = CollectionsKt.joinToString(CollectionsKt.plus(subscriptions, categoryValues), ",", "", "", -1, "...", null);
            // Any successful response maps to true. A failed call surfaces as onError, not as
            // false.
            return api.subscribeDevice(2, token, version, joined, userNotificationSettings.getTimeRange().getCode()).subscribeOn(Schedulers.io()).map(new Function<ElvirelApiCommonResponseEntity, Boolean>() {
               @Override
               public Boolean apply(ElvirelApiCommonResponseEntity it) {
                  return true;
               }
            });
         }
      });
   }

   @Override
   public Single<Boolean> deleteUserNotificationSettings(DeviceToken deviceToken) {
      return this.tokenAndAppVersion(deviceToken).flatMap(new Function<Pair<String, String>, Single<Boolean>>() {
         @Override
         public Single<Boolean> apply(Pair<String, String> tokenAndVersion) {
            String token = tokenAndVersion.component1();
            String version = tokenAndVersion.component2();
            // Removal calls registerDevice with only the token and version and sends no
            // subscription list. Any success maps to true.
            return ElvirelRepository.this.elvirelApi.registerDevice(2, token, version).subscribeOn(Schedulers.io()).map(new Function<ElvirelApiCommonResponseEntity, Boolean>() {
               @Override
               public Boolean apply(ElvirelApiCommonResponseEntity it) {
                  return true;
               }
            });
         }
      });
   }
}
