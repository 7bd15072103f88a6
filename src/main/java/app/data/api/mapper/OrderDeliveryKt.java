/*
 * Enriches an Order's ship details in place with carrier data from API entities.
 * applyDeliveryCompany matches details to carriers by deliverer code and sets the inquiry phone
 * and URL. applyShipDeliveryStatus matches details to per-invoice status entities and sets the
 * status and, when one converts, a carrier URL. Both mutate and return the same Order. Because
 * applyDeliveryCompany sets the inquiry URL unconditionally, calling it after
 * applyShipDeliveryStatus replaces any URL the status data supplied.
 */
package app.data.api.mapper;

import com.elvirel.monotarobasket.domain.model.DeliveryStatusCode;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.domain.model.OrderDelivery;
import com.elvirel.monotarobasket.domain.model.OrderShipDetail;
import com.elvirel.monotarobasket.domain.model.ShipDeliveryStatus;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryStatusEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelDeliveryStatusEntity;

import app.data.util.UrlUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 注文配送状況のエンティティマッパー
 */
public final class OrderDeliveryKt {

    /**
     * Deliveries.Delivery.ShipDetailsListに配送業者の問い合わせ情報を付与する.
     */
    @NotNull
    public static final Order applyDeliveryCompany(@NotNull Order receiver, @NotNull List<DeliveryCompanyEntity> deliveryCompanyEntity) {
        for (OrderDelivery orderDelivery : receiver.getDeliveryList()) {
            // Each carrier is checked against every ship detail of the delivery, so if two
            // carriers share a code the later one in the list wins.
            for (DeliveryCompanyEntity company : deliveryCompanyEntity) {
                List<OrderShipDetail> shipDetailList = orderDelivery.getShipDetailList();
                ArrayList<OrderShipDetail> matchedDetails = new ArrayList<>();
                for (OrderShipDetail detail : shipDetailList) {
                    if (detail.getDelivererCode() == company.getDeliveryCode()) {
                        matchedDetails.add(detail);
                    }
                }
                for (OrderShipDetail orderShipDetail : matchedDetails) {
                    String phoneNo = company.getInquiryPhoneNo();
                    // An empty phone number is stored as null, so the detail reads as having no
                    // phone rather than a blank one.
                    if (phoneNo.length() == 0) {
                        phoneNo = null;
                    }
                    orderShipDetail.setInquiryPhoneNo(phoneNo);
                    // The URL is overwritten with whatever toUrl returns, null included, which
                    // clears any URL set before.
                    orderShipDetail.setInquiryUrl(UrlUtil.toUrl(company.getInquiryUrl()));
                }
            }
        }
        return receiver;
    }

    /**
     * 配送業者の送り状ごとの配送状況を付与する.
     */
    @NotNull
    public static final Order applyShipDeliveryStatus(@NotNull Order receiver, @Nullable List<DeliveryStatusEntity> deliveryStatusList) {
        for (OrderDelivery orderDelivery : receiver.getDeliveryList()) {
            ArrayList<OrderShipDetail> shipDetails = new ArrayList<>();
            // Iterates over a copy of the ship detail list, but the detail objects are shared, so
            // the setters still change the Order.
            shipDetails.addAll(orderDelivery.getShipDetailList());
            Iterator<OrderShipDetail> detailIterator = shipDetails.iterator();
            while (detailIterator.hasNext()) {
                OrderShipDetail orderShipDetail = detailIterator.next();
                // A null status list leaves every detail untouched.
                if (deliveryStatusList != null) {
                    Iterator<DeliveryStatusEntity> statusIterator = deliveryStatusList.iterator();
                    while (statusIterator.hasNext()) {
                        DeliveryStatusEntity deliveryStatusEntity = statusIterator.next();
                        // Objects.equals also matches two null invoice numbers, and when several
                        // entities match the same detail, the last one wins.
                        if (Objects.equals(orderShipDetail.getShipInvoiceNo(), deliveryStatusEntity.getShipInvoiceNo())) {
                            orderShipDetail.setShipDeliveryStatus(toShipDeliveryStatus(deliveryStatusEntity.getElvirelDeliveryStatus()));
                            URL inquiryUrl = UrlUtil.toUrl(deliveryStatusEntity.getDelivererUrl());
                            // A null URL keeps whatever URL the detail already had, such as one
                            // from applyDeliveryCompany.
                            if (inquiryUrl != null) {
                                orderShipDetail.setInquiryUrl(inquiryUrl);
                            }
                        }
                    }
                }
            }
        }
        return receiver;
    }

    private static final ShipDeliveryStatus toShipDeliveryStatus(ElvirelDeliveryStatusEntity entity) {
        // The numeric status code is converted through DeliveryStatusCode.typeOf, while the text
        // and report date are copied unchanged.
        return new ShipDeliveryStatus(DeliveryStatusCode.Companion.typeOf(entity.getStatusCode()), entity.getStatusText(), entity.getReportDate());
    }
}
