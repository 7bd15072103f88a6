/*
 * Holds one coupon row's display values for data binding; CouponViewTranslator fills them and
 * CouponSelectionCombiner marks them. There are two click paths: onItemClicked passes the item,
 * the view and the stored position to clickHandler, and onInfoClicked passes the item to
 * clickListener. Each does nothing while its listener is unset. Only the selected flag notifies
 * bound views when it changes.
 */
package com.elvirel.monotarobasket.presentation.coupon;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.recycler.OnItemClickListener;

import java.util.Date;

public final class CouponItemViewModel extends BaseObservable {
	private OnItemClickListener<CouponItemViewModel> clickHandler;
	/**
	 * CouponSelectionCombiner compares this with the selected id to decide this row's selected
	 * flag.
	 */
	private String couponId = "";
	/**
	 * Passed to clickHandler on a row click. CouponViewTranslator does not set it, so it stays 0
	 * unless setPosition is called.
	 */
	private int position;
	/**
	 * Used only by the info click. It is separate from clickHandler, which receives the row click
	 * together with its view and position.
	 */
	private CouponListFragment.OnCouponSelectedListener clickListener;
	private int lowerLimit;
	private String elvirelNo = "";
	private String couponName = "";
	private int price;
	private int rate;
	private int labelResId;
	/**
	 * validFrom and validTo stay null until their setters are called.
	 */
	private Date validFrom;
	private Date validTo;
	private boolean selected;

	public final void onItemClicked(View view) {
		OnItemClickListener<CouponItemViewModel> handler = this.clickHandler;
		if (handler != null) {
			handler.onItemClick(this, view, this.position);
		}

	}

	public final void onInfoClicked(View view) {
		CouponListFragment.OnCouponSelectedListener listener = this.clickListener;
		if (listener != null) {
			listener.onSelect(this);
		}

	}

	public final void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public final void setLowerLimit(int lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public final void setElvirelNo(String elvirelNo) {
		this.elvirelNo = elvirelNo;
	}

	public final void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public final OnItemClickListener<CouponItemViewModel> getClickHandler() {
		return this.clickHandler;
	}

	public final int getPosition() {
		return this.position;
	}

	public final void setClickHandler(OnItemClickListener<CouponItemViewModel> clickHandler) {
		this.clickHandler = clickHandler;
	}

	public final void setClickListener(CouponListFragment.OnCouponSelectedListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final void setRate(int rate) {
		this.rate = rate;
	}

	/**
	 * This is the only setter that notifies bound views. The other setters change fields silently,
	 * so changes made after binding are not pushed to the views by this class.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;
		this.notifyPropertyChanged(14);
	}

	public final void setLabelResId(int labelResId) {
		this.labelResId = labelResId;
	}

	public final void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public final void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	
	public final String getCouponId() {
		return this.couponId;
	}

	public final int getLowerLimit() {
		return this.lowerLimit;
	}

	
	public final String getElvirelNo() {
		return this.elvirelNo;
	}

	
	public final String getCouponName() {
		return this.couponName;
	}

	public final int getPrice() {
		return this.price;
	}

	public final int getRate() {
		return this.rate;
	}

	public final int getLabelResId() {
		return this.labelResId;
	}

	public final Date getValidFrom() {
		return this.validFrom;
	}

	public final Date getValidTo() {
		return this.validTo;
	}

	public final boolean hasElvirelNo() {
		// Strings default to empty, so this stays false until a non-empty number is set.
		// setElvirelNo must not receive null, or length() throws here.
		return this.elvirelNo.length() != 0;
	}

	public final boolean isSelected() {
		return this.selected;
	}

}
