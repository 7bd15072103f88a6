/*
 * toOrder works top-down: it takes the order's own fields, payment and address, then maps each
 * shipment through toDelivery and each ordered line through toProduct. toProduct in turn maps that
 * line's partial deliveries through toPartialDelivery. Status and type codes go through the typeOf
 * lookups, and URL strings through UrlUtil.toUrl.
 */
package app.data.api.mapper

import app.data.util.UrlUtil
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.domain.model.OrderAddress
import com.elvirel.monotarobasket.domain.model.OrderDelivery
import com.elvirel.monotarobasket.domain.model.OrderDeliveryItem
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus
import com.elvirel.monotarobasket.domain.model.OrderDetailType
import com.elvirel.monotarobasket.domain.model.OrderPartialDelivery
import com.elvirel.monotarobasket.domain.model.OrderPayment
import com.elvirel.monotarobasket.domain.model.OrderPrice
import com.elvirel.monotarobasket.domain.model.OrderProduct
import com.elvirel.monotarobasket.domain.model.OrderShipDetail
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderBunnoEntity
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity

/**
 * Builds an Order from an order's detail. Number strings that do not parse become null; the
 * deliverers' inquiry data is added later (OrderDeliveryKt).
 */
class OrderMapper {
    /**
     * Order's constructor arguments are positional, so their order here must match Order's
     * declaration; swapping two values of the same type would still compile and silently mix up
     * the fields.
     */
    fun toOrder(entity: OrderHistoryDetailEntity): Order = with(entity) {
        Order(
            recvOrderNo, roFormNo, recvOrderDate, customerOrderNo, OrderDeliveryStatus.typeOf(deliveryStatus),
            destPic, memo, totalAmount, totalTax, canReturn, userId, userName, reportFlg,
            OrderPayment(payMethod, payName),
            OrderAddress(destZip, destZipBranch, destAddress1, destAddress2, destName),
            shipList.map { toDelivery(it) },
            detailList.map { toProduct(it) }
        )
    }

    /**
     * Each shipment keeps its confirm day and gets one OrderShipDetail per ship detail; this
     * mapper does not set the two null arguments. A blank or malformed inquiryUrl becomes null.
     */
    private fun toDelivery(ship: OrderShipEntity) = OrderDelivery(
        ship.shipConfirmDay,
        ship.shipDetail.map { detail ->
            OrderShipDetail(
                detail.delivererName, detail.delivererCode, detail.shipInvoiceNo,
                detail.productList.map { OrderDeliveryItem(it.productName, it.quantity) },
                null, UrlUtil.toUrl(detail.inquiryUrl), null
            )
        }
    )

    /**
     * elvirelNo and canReturn are parsed with toIntOrNull: "12" gives 12, while "", "12a" or a
     * null elvirelNo gives null. Every line keeps all of its partial deliveries in bunnoInfo
     * order.
     */
    private fun toProduct(detail: OrderDetailEntity) = with(detail) {
        OrderProduct(
            recvDetailNo, OrderDetailType.typeOf(detailType), elvirelNo?.toIntOrNull(), UrlUtil.toUrl(elvirelNoUrl),
            productName, productCode, UrlUtil.toUrl(image), costCenter, makerName, productNo, quantityPerApiece,
            opCode, disp, invalid, totalReturnQuantity, canReturn.toIntOrNull(), bunnoInfo.map { toPartialDelivery(it) }
        )
    }

    /**
     * The four price parts are parsed independently, so an amount of "1,200" becomes null while a
     * unitPrice of "600" and a quantity of "2" still give 600 and 2.
     */
    private fun toPartialDelivery(bunno: OrderBunnoEntity) = with(bunno) {
        OrderPartialDelivery(
            OrderDeliveryStatus.typeOf(deliveryStatus), deliverySituationDate, shipClosingDate, shipConfirm,
            recvBunnoNo.toIntOrNull(), OrderDetailType.typeOf(bunnoType), directShipment.toIntOrNull(),
            statementNo, UrlUtil.toUrl(statementUrl),
            OrderPrice(price.unitPrice.toIntOrNull(), price.quantity.toIntOrNull(), price.amount.toIntOrNull(), price.tax.toIntOrNull())
        )
    }
}
