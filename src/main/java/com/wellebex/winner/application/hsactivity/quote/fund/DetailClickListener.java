/*
 * Opens a dialog with one fund's details when a row of the company's fund list is tapped. The row
 * position, stored as the tag by FundCompanyDetailView.bind, selects the record in the view's data
 * packet. That record's name, code, net value, cumulative net value, status and risk level fill an
 * inflated fund_detail layout.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.fund.FundDetail;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * 整行点击
 *
 */
final class DetailClickListener implements View.OnClickListener {
	final FundCompanyDetailView view;
	
	DetailClickListener(FundCompanyDetailView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// The tag is the Integer position set in bind; a row without that tag would fail the
		// unboxing.
		int index = (Integer) v.getTag();
		
		Context context = view.getContext();
		FundDetail info = (FundDetail) view.getData();
		// All rows share one packet, so the index must be set before any getter reads a field.
		info.setIndex(index);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("基金详情");
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertDialogView = inflater.inflate(R.layout.fund_detail, null);
		
		((TextView)alertDialogView.findViewById(R.id.TV_fund_name_value)).setText(info.getFundName());//基金名称		
		((TextView)alertDialogView.findViewById(R.id.TV_fund_code_value)).setText(info.getFundCode());//基金代码				
		((TextView)alertDialogView.findViewById(R.id.TV_fund_nav_value)).setText(info.getNav());//基金净值
		
		// An empty cumulative net value hides its whole table row rather than showing a blank
		// value.
		if(StringUtils.isEmpty((CharSequence) info.getTotalNav())){
			TableRow    tr = (TableRow)alertDialogView.findViewById(R.id.total_nav_row);
			tr.setVisibility(View.GONE);
        }else {
    		((TextView)alertDialogView.findViewById(R.id.TV_fund_total_nav_value)).setText(info.getTotalNav());//累计净值
		}
		((TextView)alertDialogView.findViewById(R.id.TV_fund_status_value)).setText(info.getStatusName());//净值状态
		
		((TextView)alertDialogView.findViewById(R.id.TV_fund_risklevel_value)).setText(info.getFundRisklevel()); //风险等级
		
		((TextView)alertDialogView.findViewById(R.id.TV_fund_risklevel_name_value)).setText(info.getFundRisklevelName());//风险等级显示名字
		
		builder.setView(alertDialogView);
		
		// 添加 NegativeButton
		builder.setNegativeButton("关闭", null);
		
		// The only button, 关闭, has a null listener, so pressing it just closes the dialog, as
		// AlertDialog buttons do by default.
		builder.show();
	}
}
