/*
 * Builds the "稳健增值" section: it inflates its layout, wires both category buttons to one shared
 * InvestClickListener, and sets up the embedded finance and fund lists. refresh reloads the two
 * lists together, and ProductStoreViewPage calls it each time this tab is selected.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * 类 名 称： InvestListView	
 * 类 描 述： 稳健增值
 *
 */
public class InvestListView extends LinearLayout{

	private TextView investFinanceName;
	
    /**
     * 点击响应
     */
    private OnClickListener clickListener = new InvestClickListener(this);
	
	/**
	 * 理财产品btn
	 */
	private ImageButton investFinanceButton;
	
	/**
	 * 基金精选btn
	 */
	private ImageButton investFundButton;
	
	/**
	 * 理财列表
	 */
	FinanceListView financeList;
	
	/**
	 * 基金列表
	 */
	FundListView fundList;
	
	public InvestListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public InvestListView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_invest_list, this, true);
		
        investFinanceName = (TextView) findViewById(R.id.invest_finance_name);
        // In the matching mall mode the finance label reads "资管" instead of the layout's text.
        if (StringUtils.isProductsMallMode("2:金玉管家")) {
            investFinanceName.setText("资管");
        }
        investFinanceButton = (ImageButton) findViewById(R.id.invest_finance_btn);
		investFundButton = (ImageButton) findViewById(R.id.invest_fund_btn);
		investFinanceButton.setOnClickListener(clickListener);
		investFundButton.setOnClickListener(clickListener);
		
		financeList = (FinanceListView)findViewById(R.id.finance_list);
		// Both lists get the same setup: empty results are allowed and canPull is applied.
		financeList.setAllowEmpty();
		financeList.canPull();
		
		fundList = (FundListView)findViewById(R.id.fund_list);
		fundList.setAllowEmpty();
		fundList.canPull();
	}
	
	/**
	 * 刷新数据
	 */
	public final void refresh(){
		// The finance list is reloaded before the fund list; each sends its own request.
		financeList.reload();
		fundList.reload();
	}
}
