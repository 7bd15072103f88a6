/*
 * Flattens an order into shipment list rows: for each delivery a header row, then for each ship
 * detail a deliverer row followed by one row per product, and finally a single footer when any row
 * was produced. Deliverer rows get their contacts and status code first, because the status text,
 * clickability and action label are then derived through the row's own isStatusUnavailable and
 * resolveClickAction. Status text contains HTML tags placed around a string resource or around the
 * delivery status text and date.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import android.content.Context;

import app.format.DateFormats;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.DeliveryStatusCode;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.domain.model.OrderDelivery;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryItem;
import com.elvirel.monotarobasket.domain.model.OrderShipDetail;
import com.elvirel.monotarobasket.domain.model.ShipDeliveryStatus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ShipDetailItemMapper {
    @NotNull
    public final List<ListItem> buildItems(@NotNull Order order, @NotNull Context context) {
        ArrayList<ListItem> items = new ArrayList<>();

        for (OrderDelivery delivery : order.getDeliveryList()) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.setShipConfirmDate(delivery.getShipConfirmDay());
            items.add(headerItem);

            for (OrderShipDetail shipDetail : delivery.getShipDetailList()) {
                ShipDetailItem deliverCompanyItem = new ShipDetailItem();
                String status;
                deliverCompanyItem.setDelivererName(shipDetail.getDelivererName());
                deliverCompanyItem.setShipInvoiceNo(shipDetail.getShipInvoiceNo());
                deliverCompanyItem.setInquiryUrl(shipDetail.getInquiryUrl());
                deliverCompanyItem.setInquiryPhoneNo(shipDetail.getInquiryPhoneNo());
                ShipDeliveryStatus deliveryStatus = shipDetail.getShipDeliveryStatus();
                // A missing delivery status leaves the report date null, which later makes the
                // status unavailable.
                deliverCompanyItem.setReportDate(deliveryStatus != null ? deliveryStatus.getReportDate() : null);
                DeliveryStatusCode statusCode;
                deliveryStatus = shipDetail.getShipDeliveryStatus();
                // A missing status or code falls back to None, which by itself does not make the
                // status unavailable.
                if(deliveryStatus != null && deliveryStatus.getStatusCode() != null){
                    statusCode = deliveryStatus.getStatusCode();
                }else{
                    statusCode = DeliveryStatusCode.None;
                }
                deliverCompanyItem.setStatusCode(statusCode);
                // An unavailable status shows an underlined prompt when there is an inquiry
                // contact to follow, and otherwise an empty text.
                if(deliverCompanyItem.isStatusUnavailable()){
                    ClickAction action = deliverCompanyItem.resolveClickAction();
                    if(action!= ClickAction.None){
                        boolean result = deliverCompanyItem.isStatusUnavailable();
                        if(result){
                            status = "<u>" + context.getString(R.string.check_ship_info_here) + "</u>";
                        }else{
                            deliveryStatus = shipDetail.getShipDeliveryStatus();
                            if(deliveryStatus!=null && deliveryStatus.getStatusText()!=null){
                                status = deliveryStatus.getStatusText();
                            }else {
                                status = "";
                            }
                        }
                    }else{
                        status = "";
                    }

                }else {
                    // An available status is the status text, or empty when absent, followed by a
                    // line break tag and the formatted report date.
                    deliveryStatus = shipDetail.getShipDeliveryStatus();
                    status = (deliveryStatus != null && deliveryStatus.getStatusText() != null ? deliveryStatus.getStatusText() : "") + "<br>" + DateFormats.formatDateTime(deliverCompanyItem.getReportDate());
                }
                deliverCompanyItem.setStatusText(status);
                // Derived after the report date is set, so it is true exactly when that date is
                // null.
                boolean reportDateMissing = deliverCompanyItem.getReportDate() == null;
                deliverCompanyItem.setReportDateMissing(reportDateMissing);
                deliverCompanyItem.setHasUrl(deliverCompanyItem.getInquiryUrl() != null);
                // Clickable needs both an available status and a contact. For example, a URL-only
                // detail with a report date and a code other than NotAcquired is clickable with
                // OpenUrl, while the same detail without a report date shows the underlined prompt
                // but is not clickable.
                deliverCompanyItem.setClickable(!deliverCompanyItem.isStatusUnavailable() && deliverCompanyItem.resolveClickAction()!= ClickAction.None);
                // The variable is reused for the action label, which stays empty for rows that are
                // not clickable.
                status = "";
                if (deliverCompanyItem.isClickable()) {
                    // Only MakeCall gets the phone label; OpenUrl and ChooseInquiry both get the
                    // URL label.
                    status = context.getString(deliverCompanyItem.resolveClickAction() == ClickAction.MakeCall ? R.string.inquiry_tel_label : R.string.open_url_label);
                }
                deliverCompanyItem.setActionLabel(status);
                items.add(deliverCompanyItem);

                for (OrderDeliveryItem deliveryItem : shipDetail.getProductList()) {
                    ProductItem productItem = new ProductItem();
                    productItem.setProductName(deliveryItem.getName());
                    productItem.setQuantity(deliveryItem.getQuantity());
                    items.add(productItem);
                }
            }
        }

        // The footer is added only when at least one delivery produced a header, so an order with
        // no deliveries yields an empty list.
        if (!items.isEmpty()) {
            items.add(new FooterItem());
        }

        return items;
    }
}
