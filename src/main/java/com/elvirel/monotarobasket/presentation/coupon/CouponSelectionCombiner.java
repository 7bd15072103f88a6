/*
 * Combining function for CouponViewModel's combineLatest. It returns a new list holding the same
 * item objects, each marked selected only when its id equals the selected id. The type parameters
 * are cast unchecked, so callers must pass a list of CouponItemViewModel and a String id.
 */
package com.elvirel.monotarobasket.presentation.coupon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CouponSelectionCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {

	// Marks the coupon whose id equals the selected id and returns the updated items.
	@Override
	public final R apply(T1 couponViewModels, T2 selected) {
		String selectedId = (String)selected;
		Iterable<CouponItemViewModel> items = (List<CouponItemViewModel>)couponViewModels;
		Collection<CouponItemViewModel> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

		CouponItemViewModel item;
		for(Iterator<CouponItemViewModel> iterator = items.iterator(); iterator.hasNext(); result.add(item)) {
			item = iterator.next();
			// This changes the shared items in place. Example: ids a and b with selected id b
			// leave a unselected and b selected.
			item.setSelected(Intrinsics.areEqual(selectedId, item.getCouponId()));
		}

		return (R)result;
	}
}
