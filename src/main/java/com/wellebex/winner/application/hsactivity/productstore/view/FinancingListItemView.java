/*
 * One list row for a financing product: the constructor inflates the row layout into this view and
 * binds its name, risk and explanation text views, and the setters write text into them.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.util.StringUtils;

public class FinancingListItemView extends BaseListItemView {
	
	public FinancingListItemView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The lookups below must follow this inflate, since they search the attached children.
		inflater.inflate(R.layout.product_financing_list_child_view, this, true);
		
		name = (TextView)this.findViewById(R.id.name);
		risk = (TextView)this.findViewById(R.id.risk);
		explanation = (TextView)this.findViewById(R.id.explanation);
	}
	
	/**
	 * 名称
	 */
	private TextView name;
	
	/**
	 * 风险
	 */
	private TextView risk;
	
	/**
	 * 说明
	 */
	private TextView explanation;

	public final void setName(String data){
		// An empty value leaves the text the view already shows unchanged.
		if(!StringUtils.isEmpty(data)){
			name.setText(data);
		}
	}
	
	public final void setExplanation(String data){
		if(!StringUtils.isEmpty(data)){
			explanation.setText(data);
		}
	}
}
