/*
 * Shows a list of appointment records and cancels the chosen one after the user confirms. The
 * listener from getButtonListener leads to showCancelDialog, and its confirm listener leads to
 * submitCancel, which builds an EntrustRequest from fields of response and sends it with false. A
 * reply with flag 7705 shows a toast and sends the list query again. Unlike the appointment
 * screen, refreshData sends a ClientInfoRequest instead of a packet built from tradeMode.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.packet.stock.ClientInfoRequest;
import com.wellebex.trade.packet.stock.EntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TiQianGouHuiYuYueCheXiaoChaXunActivity extends TradeAbstractListActivity
{
	int selectedIndex;
	
	private View.OnClickListener buttonListener;
	
	static void submitCancel(TiQianGouHuiYuYueCheXiaoChaXunActivity activity, String operationType)
	{
		activity.showProgressDialog();
		EntrustRequest request = new EntrustRequest();
		request.setSerialNo(activity.response.getString("serial_no"));
		// 委托日期为空时取初始化日期
		String date = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty(date))
		{
			date = activity.response.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty(date) ? date.replace("-", "") : date);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setQrpPreType(operationType);
		// The record's pre_date is always sent, even when blank, unlike the appointment path,
		// which skips a blank pre-date.
		request.setPreDate(activity.response.getString("pre_date"));
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
	}
	
	static void showCancelDialog(TiQianGouHuiYuYueCheXiaoChaXunActivity activity)
	{
		new AlertDialog.Builder(activity).setTitle("撤销预约")
				.setMessage("您确定要进行撤销预约操作吗？")
				.setPositiveButton("确定", new ConfirmDialogClickListener(activity)).setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda).show();
	}
	
	@Override
	protected final void onReceiveData(byte[] data, int flag)
	{
		if (flag == 7705)
		{
			showToast("撤销提交成功！");
			refreshData();
		}
	}

	@Override
	public final String getExtraInfo()
	{
		return "撤销";
	}

	@Override
	protected final boolean refreshData()
	{
		// The list query here does not use tradeMode 28352.
		ClientInfoRequest request = new ClientInfoRequest();
		TradeRequests.sendRequestWithFlag(request,responseCallback,true);
		return true;
	}
	
	@Override
	public final View.OnClickListener getButtonListener()
	{
		// Created lazily once and shared by all rows.
		if (buttonListener == null)
		{
			buttonListener = new CancelQueryClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity.this);
		}
		return buttonListener;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		
		// Assigned before super.onWellebexCreate so the base setup sees them.
		useSixTradeButtons = true;
		tradeMode = 28352;
		super.extraTitle = "1-21-11-4";
		super.onWellebexCreate(bundle);
	}

}
