/*
 * Generic list page whose rows are views of type T, bound by reflection from the subclass's type
 * argument. handleResponse parses raw reply bytes into the shared response field and queues the
 * rest on the UI thread. handleResult then updates the titles, renders the list and shows
 * noRecordMsg as a toast when no records arrive.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

/**
 * 一个表格
 * 
 */
public abstract class TradeListActivity<T extends SixTradeView> extends TradeAbstractListActivity {

	protected void renderList(RecordRequest response) {
		Class<T> itemClass = getItemClass();
		if (itemClass == null) {
			super.showResultView(response);
			return;
		}

		// Rows use check mode when a checked listener exists, and otherwise click mode with the
		// button listener and extra info.
		TradeItemAdapter<T> adapter = new TradeItemAdapter<T>(getApplicationContext(), itemClass);
		adapter.setLabels(fieldNames);
		if (getCheckedListener() != null)
			adapter.setDataWithCheck(response, getCheckedListener());
		else
			adapter.setDataWithClick(response, getButtonListener(), getExtraInfo());
		setItemAdapter(adapter);
	}

	/** 段名对应的中文 */
	protected Map<Integer, String> fieldNames;

	public final void setFieldNames(Map<Integer, String> fieldNames) {
		this.fieldNames = fieldNames;
	}

	@Override
	protected void handleResponse(byte[] data, int id) {
		// Parsing happens on the calling thread; only the refresh task is queued on the UI thread
		// afterwards.
		response = new RecordRequest(data);
		response.setFunctionId(id);

		runOnUiThread(new TradeListRefreshTask(this));
	}

	public final void handleResult(RecordRequest response) {
		if (response == null)
			return;

		updateTitleLabels(response);
		renderList(response);

		if (response.getRecordCount() == 0 && !StringUtils.isEmpty(noRecordMsg)) {
			Toast.makeText(WinnerApplication.getInstance(), noRecordMsg, Toast.LENGTH_SHORT).show();
		}
	}



	protected Class<T> getItemClass() {
		// 查找子类真正绑定的业务类
		try {
			// This works only when the runtime class directly extends this one with a concrete
			// type, as in class X extends TradeListActivity<SomeView>. Any other shape throws, is
			// caught and yields null, and renderList then falls back to showResultView.
			return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		} catch (Exception e) {
			return null;
		}
	}

	public final Map<Integer, String> getFieldNames() {
		return fieldNames;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}
}
