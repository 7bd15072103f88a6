/*
 * Turns an Order into a fixed twelve-row summary for the order info screen: six label rows, each
 * paired with the value row that follows it.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary;

import app.format.DateFormats;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.Order;

import java.util.List;

public final class SummaryBuilder {
   // Each label row is followed by the row holding its value
   public final List<SummaryRow> buildSummary(Order order) {
      // The ship-to value joins the zip code, two address lines, the name and the person in charge
      // with newlines behind a fixed prefix symbol. User id and name are joined as id/name. A null
      // part in any concatenated value appears as the text null.
      return kotlin.collections.CollectionsKt.listOf(new SummaryRow[]{new TitleItem(R.string.label_ship_to), new ContentItem("〒" + order.getAddress().getDestZip() + '\n' + order.getAddress().getDestAddress1() + '\n' + order.getAddress().getDestAddress2() + '\n' + order.getAddress().getDestName() + '\n' + order.getDestPersonInCharge()), new TitleItem(R.string.label_order_time), new ContentItem(DateFormats.formatDateTime(order.getRecvOrderDate())), new TitleItem(R.string.label_payment_method), new ContentItem(order.getPayment().getPayName()), new TitleItem(R.string.label_user_id_and_name), new ContentItem(order.getUserId() + "/" + order.getUserName()), new TitleItem(R.string.label_request_no), new ContentItem(order.getCustomerOrderNo()), new TitleItem(R.string.label_special_instruction), new ContentItem(order.getMemo())});
   }
}
