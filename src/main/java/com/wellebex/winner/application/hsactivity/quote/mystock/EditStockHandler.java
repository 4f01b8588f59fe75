/*
 * Handles server responses for the stock-editing screen by function id: 227 replaces the saved
 * stock list with the server's list, 226 reports the upload result, and 1039 rebuilds the code and
 * name lists and a new adapter. Messages whose obj is not a ResponseEvent are dropped. When the
 * response matches the screen's pending request id in selectedIndex, the progress dialog is closed
 * first, and a nonzero return code ends handling with a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.CustomerExchange;
import com.wellebex.fund.CustomerQueryRequest;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

// 自选股编辑Handler
final class EditStockHandler extends Handler {
	final EditMyStockActivity activity;
	
	EditStockHandler(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (!(msg.obj instanceof ResponseEvent))
			return;
		final ResponseEvent res = (ResponseEvent) msg.obj;
		if(activity.selectedIndex == res.getRequestId()){		
			activity.dismissProgressDialog();
			if(res.getReturnCode() != 0){
				activity.showToast(res.getErrorInfo());
				return;
			}
		}
		
		switch (res.getFunctionId()) {
		case 227:
			activity.dismissProgressDialog();
			CustomerExchange cust = new CustomerExchange(res.getMessageBody());
			if(cust.getErrorNo() == 0){
				cust.clearRecords();
				String sAll = "";
				while(cust.moveNext()){
					// Each record becomes exchangeType-code, and the trailing comma is cut, so two
					// records give "t1-c1,t2-c2".
					sAll += cust.getExchangeType()+"-"+cust.getCode()+",";  
				}
				if(sAll.length() > 0 && sAll.endsWith(",")){
					sAll = sAll.substring(0, sAll.length()-1);
				}
				activity.getWinnerApplication().getPreferences().setMyStocks(sAll);
				activity.showToast("下载自选完成!");
				// The selection cache is cleared before the list is refreshed, so no row of the
				// replaced list keeps its delete button shown.
				activity.selectionCache.clear();
				activity.refreshList();
			}else {
				String message = res.getErrorInfo();
				StringUtils.showToast(activity, "下载自选失败." + (message == null ? "" : message));
			}
			break;
		case 226:
			// Request id 0 is accepted as well as the screen's own request id.
			if(activity.selectedIndex == res.getRequestId() || res.getRequestId() == 0){		
				activity.dismissProgressDialog();
				CustomerQueryRequest query = new CustomerQueryRequest(res.getMessageBody());
				if(query.getErrorNo() == 0){
					activity.showToast("上传成功！");
					activity.selectionCache.clear();
				}else{
					String message = res.getErrorInfo();
					StringUtils.showToast(activity, "上传失败." + (message == null ? "" : message));
				}
			}
			break;
		case 1039:
			// 按自选股列表取得股票名称后重建列表
			HoldingMessage message = new HoldingMessage(res.getMessageBody());
			ArrayList<String> names = new ArrayList<String>();
			ArrayList<String> codes = new ArrayList<String>();
			// codes gets one entry per saved stock, and names gets an empty entry when
			// selectSecurity does not match, so both lists have the same length.
			for (FieldId s : EditMyStockActivity.buildStockList(activity.getWinnerApplication().getPreferences().getMyStockArray())) {
				if(message.selectSecurity(s)){
					names.add(message.getName());
				}else{
					names.add("");
				}
				codes.add(s.getName());
			}
			// The lists are set on the activity before the adapter is built from the same list
			// objects. Attaching the adapter is posted to the UI thread.
			activity.stockCodes = codes;
			activity.stockNames = names;
			activity.adapter = new StockListAdapter(activity, codes, names);
			activity.runOnUiThread(new RefreshListRunnable(this));
			break;
		}
	}
}
