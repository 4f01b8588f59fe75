/*
 * Spinner entry for one product. The constructor inflates its layout into this view and finds the
 * label TextView. setStockName both stores the name and shows it; the other setters only keep
 * strings in fields.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * 品种SpinnerItemView
 */

public class PinZhongSpinnerItemView extends BaseListItemView {
	/**
	 * 值
	 */
	private String value;
	/**
	 * 显示的值
	 */
	private TextView label;
	private String title;
	private String code;
	private String market;
	private String price;
	private String quantity;
	private String volume;
	private String status;
	private String extra;
	private String remark;
	private String direction;
	private String orderType;
	private String suffix;
	private String statusText;

	/**
	 * Inflates with this view as the root, so the layout must contain a TextView with id textview;
	 * otherwise label is null and setStockName fails.
	 */
	public PinZhongSpinnerItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_bjhg_pinzhongspinneritemview, this);
		label = (TextView) findViewById(R.id.textview);
		setBackgroundResource(R.drawable.tabview_selector);
	}

	/**
	 * Returns the code kept in the field value by setStockCode.
	 */
	public final String getStockCode() {
		return value;
	}

	/**
	 * 设置值
	 *
	 * @param value 列表的值
	 */
	public final void setStockCode(String value) {
		this.value = value;
	}

	public final String getStockName() {
		return title;
	}

	/**
	 * 设置显示的值
	 *
	 * @param title 显示的值
	 */
	public final void setStockName(String title) {
		// The only setter that updates the screen; the other setters change fields only.
		this.title = title;
		label.setText(title);
	}

	/**
	 * Returns the string that setBondTerm keeps in the field code.
	 */
	public final String getBondTerm() {
		return code;
	}

	public final void setBondTerm(String code) {
		this.code = code;
	}

	/**
	 * Returns the string that setExpireYearRate keeps in the field market.
	 */
	public final String getExpireYearRate() {
		return market;
	}

	public final void setExpireYearRate(String market) {
		this.market = market;
	}

	/**
	 * Returns the string that setPreendYearRate keeps in the field price.
	 */
	public final String getPreendYearRate() {
		return price;
	}

	public final void setPreendYearRate(String price) {
		this.price = price;
	}

	/**
	 * Returns the string that setCodePostponeFlag keeps in the field quantity.
	 */
	public final String getCodePostponeFlag() {
		return quantity;
	}

	public final void setCodePostponeFlag(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns the string that setEnableQuota keeps in the field volume.
	 */
	public final String getEnableQuota() {
		return volume;
	}

	public final void setEnableQuota(String volume) {
		this.volume = volume;
	}

	/**
	 * This returns what setEndDateFlag stored, not the value from setLowBalance.
	 */
	public final String getEndDateFlag() {
		return statusText;
	}

	/**
	 * Stores into the field status.
	 */
	public final void setLowBalance(String status) {
		this.status = status;
	}

	public final String getBuyUnit() {
		return remark;
	}

	/**
	 * The argument is stored in direction. getBuyUnit only returns what setBuyUnit set.
	 */
	public final void setPostponeName(String remark) {
		this.direction = remark;
	}

	public final String getExchangeType() {
		return suffix;
	}

	/**
	 * The argument is stored in orderType. getExchangeType only returns what setExchangeType set.
	 */
	public final void setBuyFlag(String suffix) {
		this.orderType = suffix;
	}

	/**
	 * 状态
	 *
	 * @param statusString
	 */
	public final void setEndDateFlag(String statusString) {
		this.statusText = statusString;
	}

	/**
	 * Stores into the field extra.
	 */
	public final void setHighBalance(String typeString) {
		this.extra = typeString;
	}

	/**
	 * Value returned later by getBuyUnit.
	 */
	public final void setBuyUnit(String remarkString) {
		this.remark = remarkString;
	}

	/**
	 * Value returned later by getExchangeType.
	 */
	public final void setExchangeType(String suffixString) {
		this.suffix = suffixString;
	}
}
