/*
 * Builds the "多元理财" section: it inflates its layout, routes all three category buttons through one
 * MultiFinanClickListener, and embeds the bank finance, service and insurance lists in auto-height
 * mode. refresh reloads all three lists in turn.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 类 名 称： MultiFinanListView	
 * 类 描 述： 多元理财
 *
 */
public class MultiFinanListView extends LinearLayout{

	/**
	 * 点击响应
	 */
	private OnClickListener clickListener = new MultiFinanClickListener(this);
	
	/**
	 * 银行理财btn
	 */
	private ImageButton bankFinanButton;
	
	/**
	 * 服务产品btn
	 */
	private ImageButton serviceButton;
	
	/**
	 * 保险产品btn
	 */
	private ImageButton insuranceButton;

	/**
	 * 银行理财列表
	 */
	private BankFinanListView bankFinanList;
	
	/**
	 * 服务产品列表
	 */
	private ServiceListView serviceList;
	
	/**
	 * 保险列表
	 */
	private InsuranceListView insuranceList;
	
	public MultiFinanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MultiFinanListView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Called by both constructors; every id looked up here must exist in the inflated layout, or
	 * the following calls on that field fail.
	 */
	private void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_multifinan_list, this, true);
		
		bankFinanButton = (ImageButton) findViewById(R.id.multifinan_bankfinan_btn);
		serviceButton = (ImageButton) findViewById(R.id.multifinan_service_btn);
		insuranceButton = (ImageButton) findViewById(R.id.multifinan_insurance_btn);
		bankFinanButton.setOnClickListener(clickListener);
		serviceButton.setOnClickListener(clickListener);
		insuranceButton.setOnClickListener(clickListener);
		
		bankFinanList = (BankFinanListView)findViewById(R.id.bankfinance_list);
		// Auto-height makes each list size itself to its rows rather than scroll; on
		// ServiceListView it also means an empty reply skips the "无展示内容" toast.
		bankFinanList.enableAutoHeight();
		bankFinanList.canPull();
		
		serviceList = (ServiceListView)findViewById(R.id.service_list);
		// On ServiceListView, canPull sets the page size to 3, so the service list asks for three
		// rows per request.
		serviceList.enableAutoHeight();
		serviceList.canPull();
		
		insuranceList = (InsuranceListView)findViewById(R.id.insurance_list);
		insuranceList.enableAutoHeight();
		insuranceList.canPull();
	}
	
	public final void refresh(){
		bankFinanList.reload();
		serviceList.reload();
		insuranceList.reload();
	}
}
