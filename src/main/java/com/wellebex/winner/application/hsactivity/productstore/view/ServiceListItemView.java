/*
 * List row for one service product: it inflates its layout once in the constructor and offers
 * setters that each write one value into a text view. Every setter ignores empty values, so a row
 * keeps whatever text it already had when a field is missing.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.util.StringUtils;

/**
 * 类 名 称： ServiceListItemView	
 * 类 描 述： 服务产品列表项
 *
 */
public class ServiceListItemView extends BaseListItemView{

	/**
	 * 产品名称
	 */
	private TextView nameView;
	
	/**
	 * 产品代码
	 */
	private TextView codeView;
	
	/**
	 * 单价
	 */
	private TextView priceView;
	
	/**
	 * 服务期限
	 */
	private TextView timeLimitView;
	
	/**
	 * 状态
	 */
	private TextView statusView;
	
    public ServiceListItemView(Context context) {
        super(context);
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_service_list_child_view, this, true);
		
		nameView = (TextView)this.findViewById(R.id.name);
		codeView = (TextView)this.findViewById(R.id.code);
		priceView = (TextView)this.findViewById(R.id.price);
		statusView = (TextView)this.findViewById(R.id.prodstatus);
		timeLimitView = (TextView)this.findViewById(R.id.timelimit);
    }

	public final void setCode(String code) {
		// The cast picks the CharSequence overload of StringUtils.isEmpty.
		if (!StringUtils.isEmpty((CharSequence) code)){
	    	codeView.setText(code);
    	}
	}

	public final void setName(String name) {
		if (!StringUtils.isEmpty((CharSequence) name)){
	    	nameView.setText(name);
    	}
	}

	public final void setPrice(String price) {
		if (!StringUtils.isEmpty((CharSequence) price)){
			priceView.setText(price);
    	}
	}
	
	/**
	 * The month count goes into the status view with "个月" appended, so "12" shows "12个月".
	 */
	public final void setTermMonths(String monhts) {
		if (!StringUtils.isEmpty((CharSequence) monhts)){
			statusView.setText(monhts + "个月");
    	}
	}
	
	public final void setTimeLimit(String time) {
		if (!StringUtils.isEmpty((CharSequence) time)){
			timeLimitView.setText(time);
    	}
	}
}
