/*
 * One list row for a fund: the constructor inflates the row layout into this view and binds seven
 * text views, and each setter writes a value into one of them. The seven-day and ten-thousand
 * items each have a label view and a separate value view, so a caller can change the caption and
 * the figure independently.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.util.StringUtils;

public class FundListItemView extends BaseListItemView {

	public FundListItemView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The lookups that follow depend on this inflate having attached the row's children.
		inflater.inflate(R.layout.product_fund_list_child_view, this, true);
		
		name = (TextView)this.findViewById(R.id.name);
		code = (TextView)this.findViewById(R.id.code);
		// Labels use the seven_day and ten_thousand ids, while the values come from the ids with a
		// _tv suffix.
		sevenDayLabel = (TextView) findViewById(R.id.seven_day);
		tenThousandLabel = (TextView) findViewById(R.id.ten_thousand);
		sevenDayValueView = (TextView)this.findViewById(R.id.seven_day_tv);
		tenThousandValueView = (TextView)this.findViewById(R.id.ten_thousand_tv);
		risk = (TextView)this.findViewById(R.id.risk);
	}
	
	/**
	 * 基金名称
	 */
	private TextView name;
	
	/**
	 * 基金代码
	 */
	private TextView code;
	
	/**
	 * 基金七日年华收益率
	 */
	private TextView sevenDayValueView;
	
	/**
	 * 基金万份收益
	 */
	private TextView tenThousandValueView;
	
	/**
	 * 基金风险等级
	 */
	private TextView risk;
	
	/**
	 * 七日收益
	 */
	private TextView sevenDayLabel;
	
	/**
	 * 万份收益
	 */
	private TextView tenThousandLabel;
	
	public final void setSevenDayValue(String data){
		// Empty input is ignored, so the view keeps its previous text; every other setter here
		// follows the same rule.
		if(!StringUtils.isEmpty(data)){
			sevenDayValueView.setText(data);
		}
	}
	
	public final void setTenThousandValue(String data){
		if(!StringUtils.isEmpty(data)){
			tenThousandValueView.setText(data);
		}
	}
	
	public final void setCode(String data){
		if(!StringUtils.isEmpty(data)){
			code.setText(data);
		}
	}
	
	public final void setSevenDayLabel(String data){
		if(!StringUtils.isEmpty(data)){
			sevenDayLabel.setText(data);
		}
	}
	
	public final void setTenThousandLabel(String data){
		if(!StringUtils.isEmpty(data)){
			tenThousandLabel.setText(data);
		}
	}
	
	public final void setName(String data){
		if(!StringUtils.isEmpty(data)){
			name.setText(data);
		}
	}
	
	public final void setRisk(String data){
		if(!StringUtils.isEmpty(data)){
			risk.setText(data);
		}
	}

}
