/*
 * Converts a CouponList into row view models, copying each coupon's fields and giving every row
 * the same label string resource. Rows keep the source order, start unselected with position 0,
 * and get no click listeners here.
 */
package com.elvirel.monotarobasket.presentation.coupon;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.Coupon;
import com.elvirel.monotarobasket.domain.model.CouponList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CouponViewTranslator {


	public final List<CouponItemViewModel> toCouponItems(CouponList couponList) {
		Iterable<Coupon> coupons = couponList.getList();
		// The capacity is the source size when the source is a Collection, otherwise 10; the list
		// grows as needed in both cases.
		Collection<CouponItemViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coupons, 10));

		CouponItemViewModel item;
		for(Iterator<Coupon> iterator = coupons.iterator(); iterator.hasNext(); items.add(item)) {
			Coupon coupon = iterator.next();
			item = new CouponItemViewModel();
			item.setCouponId(coupon.getCouponId());
			item.setCouponName(coupon.getCouponName());
			item.setElvirelNo(coupon.getElvirelNo());
			item.setLowerLimit(coupon.getLowerLimit());
			item.setPrice(coupon.getPrice());
			item.setRate(coupon.getRate());
			item.setValidFrom(coupon.getValidFrom());
			item.setValidTo(coupon.getValidTo());
			item.setLabelResId(R.string.format_go_target_coupon_item);
		}

		return (List<CouponItemViewModel>)items;
	}

	public CouponViewTranslator() {
	}
}
