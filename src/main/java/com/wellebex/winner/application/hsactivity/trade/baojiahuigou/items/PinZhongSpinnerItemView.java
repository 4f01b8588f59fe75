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
	/**
	 * Holder for one product option. Only the title is shown on screen; every other field is just
	 * stored for callers.
	 */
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

	public PinZhongSpinnerItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must contain R.id.textview. Otherwise label is null and setTitle throws.
		inflater.inflate(R.layout.trade_bjhg_pinzhongspinneritemview, this);
		label = (TextView) findViewById(R.id.textview);
		setBackgroundResource(R.drawable.tabview_selector);
	}

	public final String getValue() {
		return value;
	}

	/**
	 * 设置值
	 *
	 * @param value 列表的值
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	public final String getTitle() {
		return title;
	}

	/**
	 * 设置显示的值
	 *
	 * @param title 显示的值
	 */
	public final void setTitle(String title) {
		// The title is the only value copied to the TextView.
		this.title = title;
		label.setText(title);
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getMarket() {
		return market;
	}

	public final void setMarket(String market) {
		this.market = market;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getQuantity() {
		return quantity;
	}

	public final void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public final String getVolume() {
		return volume;
	}

	public final void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * This returns what setStatusText stored, not the value from setStatus.
	 */
	public final String getStatusText() {
		return statusText;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getRemark() {
		return remark;
	}

	/**
	 * The argument is stored in direction. getRemark only returns what setRemark set.
	 */
	public final void setDirection(String remark) {
		this.direction = remark;
	}

	public final String getSuffix() {
		return suffix;
	}

	/**
	 * The argument is stored in orderType. getSuffix only returns what setSuffix set.
	 */
	public final void setOrderType(String suffix) {
		this.orderType = suffix;
	}

	/**
	 * 状态
	 *
	 * @param statusString
	 */
	public final void setStatusText(String statusString) {
		this.statusText = statusString;
	}

	public final void setExtra(String typeString) {
		this.extra = typeString;
	}

	public final void setRemark(String remarkString) {
		this.remark = remarkString;
	}

	public final void setSuffix(String suffixString) {
		this.suffix = suffixString;
	}
}
