/*
 * Supplies Moshi with adapters for the API entity classes. Moshi calls create for each type it
 * needs an adapter for. The method declines any request that carries annotations, reduces the type
 * to its raw class, and compares that class with a fixed set of entity classes, returning a new
 * adapter on a match and null otherwise so that Moshi moves on to its other factories. Adapters
 * constructed with the Moshi argument can obtain adapters for other types from it; the remaining
 * adapters take no arguments. The single instance is reached through
 * AdapterFactory.getDefaultFactory and registered by MoshiProvider.
 */
package com.elvirel.monotarobasket.infrastructure.common;

import com.elvirel.monotarobasket.infrastructure.api.entity.AppAndroidVersionEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CommonResponseMessageEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelApiCommonResponseEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelDeliveryStatusEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderBunnoEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderPriceEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderProductEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipDetailEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.PushTimeRangeEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderPriceEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderProductEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipDetailEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.PushTimeRangeEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppAndroidVersionEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.AppVersionResultEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleResultEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.CommonResponseMessageEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponResultEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyResultEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryDetailEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusResultEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelApiCommonResponseEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelDeliveryStatusEntityAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderBunnoEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntityJsonAdapter;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntityJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The private constructor makes INSTANCE the only instance, and the class holds no fields, so that
 * one object can serve any number of Moshi instances.
 */
public final class EntityAdapterFactory extends AdapterFactory {
    public static final EntityAdapterFactory INSTANCE = new EntityAdapterFactory();

    private EntityAdapterFactory() {}

    /**
     * Each raw class matches at most one of the checks below, so their order has no effect on the
     * result; a new adapter object is built on every matching call, and nothing in this class
     * caches it.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // A request that carries qualifier annotations is left to other factories, so a field
        // whose entity type is annotated with a qualifier never receives one of these adapters.
        if (!annotations.isEmpty()) return null;
        // getRawType strips generic arguments, so a parameterized type is reduced to its class;
        // the == checks then match only that exact class, and subclasses of an entity fall through
        // to null.
        Class<?> rawType = Types.getRawType(type);
        // Adapters that receive moshi can look up adapters for the member types they read and
        // write, while those created with no arguments, such as AppVersionEntityAdapter below,
        // have no Moshi instance to consult.
        if (rawType == AppAndroidVersionEntity.class) return new AppAndroidVersionEntityAdapter(moshi);
        if (rawType == AppVersionEntity.class) return new AppVersionEntityAdapter();
        if (rawType == AppVersionResultEntity.class) return new AppVersionResultEntityAdapter(moshi);
        if (rawType == CategorySaleEntity.class) return new CategorySaleEntityAdapter();
        if (rawType == CategorySaleResultEntity.class) return new CategorySaleResultEntityAdapter(moshi);
        if (rawType == CommonResponseMessageEntity.class) return new CommonResponseMessageEntityJsonAdapter();
        if (rawType == CouponEntity.class) return new CouponEntityJsonAdapter(moshi);
        if (rawType == CouponResultEntity.class) return new CouponResultEntityJsonAdapter(moshi);
        if (rawType == DeliveryCompanyEntity.class) return new DeliveryCompanyEntityJsonAdapter();
        if (rawType == DeliveryCompanyResultEntity.class) return new DeliveryCompanyResultEntityJsonAdapter(moshi);
        if (rawType == DeliveryDetailEntity.class) return new DeliveryDetailEntityAdapter(moshi);
        if (rawType == DeliveryStatusEntity.class) return new DeliveryStatusEntityAdapter(moshi);
        if (rawType == DeliveryStatusResultEntity.class) return new DeliveryStatusResultEntityAdapter(moshi);
        if (rawType == ElvirelApiCommonResponseEntity.class) return new ElvirelApiCommonResponseEntityAdapter(moshi);
        if (rawType == ElvirelDeliveryStatusEntity.class) return new ElvirelDeliveryStatusEntityAdapter(moshi);
        if (rawType == OrderBunnoEntity.class) return new OrderBunnoEntityJsonAdapter(moshi);
        if (rawType == OrderDetailEntity.class) return new OrderDetailEntityJsonAdapter(moshi);
        if (rawType == OrderHistoryDetailEntity.class) return new OrderHistoryDetailEntityJsonAdapter(moshi);
        if (rawType == OrderHistoryDetailResultEntity.class) return new OrderHistoryDetailResultEntityJsonAdapter(moshi);
        if (rawType == OrderHistoryEntity.class) return new OrderHistoryEntityJsonAdapter(moshi);
        if (rawType == OrderHistoryListEntity.class) return new OrderHistoryListEntityJsonAdapter(moshi);
        if (rawType == OrderHistoryResultEntity.class) return new OrderHistoryResultEntityJsonAdapter(moshi);
        // OrderPriceEntity and OrderProductEntity get argument-less adapters, whereas the order
        // entities around them receive moshi.
        if (rawType == OrderPriceEntity.class) return new OrderPriceEntityJsonAdapter();
        if (rawType == OrderProductEntity.class) return new OrderProductEntityJsonAdapter();
        if (rawType == OrderShipDetailEntity.class) return new OrderShipDetailEntityJsonAdapter(moshi);
        if (rawType == OrderShipEntity.class) return new OrderShipEntityJsonAdapter(moshi);
        if (rawType == PushTimeRangeEntity.class) return new PushTimeRangeEntityAdapter();
        return null;
    }
}
