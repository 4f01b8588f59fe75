/*
 * Shows an option report as four tab buttons over a list backed by TradeReportAdapter. setTabInfo
 * takes the tab keys from an OptionChain and selects the first tab. setOnItemListener hands a
 * selection handler to the adapter, and refreshReport posts a refresh runnable to the view's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeReportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionChain;

public class TradeTReportView extends LinearLayout {
	private RadioButton[] tabButtons;
	OptionChain tabInfo;
	TradeReportAdapter reportAdapter;
	TradeTReportListListener listener;
	private ListView reportList;
	private CompoundButton.OnCheckedChangeListener tabCheckListener = new TradeTReportCheckedListener(this);

	public TradeTReportView(Context context) {
		super(context);
		initViews();
	}

	public TradeTReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.trade_treport_view, this);
		tabButtons = new RadioButton[4];
		tabButtons[0] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_month);
		tabButtons[1] = (RadioButton) findViewById(R.id.trade_treport_tab_next_month);
		tabButtons[2] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_season);
		tabButtons[3] = (RadioButton) findViewById(R.id.trade_treport_tab_next_season);
		reportList = (ListView) findViewById(R.id.trade_treport_list);
		reportAdapter = new TradeReportAdapter(getContext());
		reportList.setAdapter(reportAdapter);
	}

	public final void refreshReport() {
		// getHandler() is available only while the view is attached to a window, so this should be
		// called after attachment.
		getHandler().post(new TradeTReportRefreshRunnable(this));
	}

	public final void setTabInfo(OptionChain paramOptionChain) {
		this.tabInfo = paramOptionChain;
		// Each key labels and tags one tab, so there must be no more than four keys. The check
		// listener is attached only to tabs that received a key, and nothing changes when the keys
		// are null.
		String[] keys = this.tabInfo.getKeys();
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				this.tabButtons[i].setText(keys[i]);
				this.tabButtons[i].setTag(keys[i]);
				this.tabButtons[i].setOnCheckedChangeListener(tabCheckListener);
			}
			// Unchecking tab 0 first makes setChecked(true) a real change, so the check listener
			// fires even when tab 0 was already selected.
			if (tabButtons[0].isChecked())
				tabButtons[0].setChecked(false);
			tabButtons[0].setChecked(true);
		}
	}

	public final void setOnItemListener(StockCodeSelectListener stockCodeSelectListener) {
		this.reportAdapter.setOperationHandler(stockCodeSelectListener);
	}

	public final void setListener(TradeTReportListListener listener) {
		this.listener = listener;
	}

}
