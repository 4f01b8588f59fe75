/*
 * Turns a date picked in the dialog into a yyyyMMdd integer and asks the chart for that day's
 * index. It shows that day's history trend, or a toast picked by the negative result.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.util.StringUtils;

final class KlineDateSetListener implements DatePickerDialog.OnDateSetListener {
	final KlineViewMain klineView;

	KlineDateSetListener(KlineViewMain klineView) {
		this.klineView = klineView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// 日期转换为yyyyMMdd格式的整数
		int date = year * 10000 + (monthOfYear + 1) * 100
				+ dayOfMonth;
		// For 5 March 2021 the picker gives monthOfYear 2 (zero-based), so date = 20210000 + 300 +
		// 5 = 20210305. Negative results other than -1, -2 and -3 show nothing.
		int index = this.klineView.klineView.findDateIndex(date);
		if (index >= 0) {
			this.klineView.klineView.showHistoryTrend(index);
		} else if (index == -1) {
			StringUtils.showToast("您选择的时间不在当前历史K线");
		} else if (index == -2) {
			StringUtils.showToast("您选择的时间超过当前历史K线");
		} else if (index == -3) {
			StringUtils.showToast("您选择的时间为休假日");
		}
	}
}
