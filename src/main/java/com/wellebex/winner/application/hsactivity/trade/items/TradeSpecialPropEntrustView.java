/*
 * Order-entry form that behaves like TradeNormalEntrustView, except that setProductTypeCode stores
 * a value for getEntrustProp to return; while that value is null, the parent's default is
 * returned.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

public class TradeSpecialPropEntrustView extends TradeNormalEntrustView {
	private String productTypeCode;// 为空时使用父类逻辑

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeSpecialPropEntrustView(Context context) {
		super(context);
	}

	@Override
	public final String getEntrustProp() {
		if (productTypeCode != null)
			return productTypeCode;
		return super.getEntrustProp();
	}

	public final void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

}
