/*
 * Presents K-line settings as a dialog: three moving-average spinners, an indicator picker with
 * six parameter spinners in two rows, four xr buttons and a close button. Clicks, numeric changes,
 * indicator selection and date picks go to four listener classes built with this dialog. Parameter
 * changes reach the owner as message 9995 through notifyParamChange, and dismissal arrives as
 * 9994, both on the Handler given to setHandler. Each show reloads the MA periods from preferences
 * and rebuilds the indicator list before the dialog appears.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.application.hsactivity.base.spec.SpinnerListener;
import com.wellebex.winner.cache.IndicatorConfig;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class KlineSetDialog extends Dialog {

	private NumberSpinner ma1Spinner;
	private NumberSpinner ma2Spinner;
	private NumberSpinner ma3Spinner;
	private TextView titleView;
	private View.OnClickListener clickListener = new KlineSettingClickListener(this);
	private SpinnerListener maListener = new KlineSpinnerListener(this);

	Spinner indicatorSpinner;
	NumberSpinner[] ixSpinners;
	LinearLayout param1Layout;
	LinearLayout param2Layout;

	/**
	 * onChangeHandler is only stored through setOnChangeHandler; callbackHandler is the one that
	 * receives the 9995 and 9994 messages.
	 */
	Handler onChangeHandler;
	Handler callbackHandler;
	/**
	 * Null until the first show, then rebuilt on every show.
	 */
	List<IndicatorConfig> indicatorList;
	/**
	 * Position applied to the indicator spinner on each show; 0 selects MACD, the first entry.
	 */
	int selectedIndex = 0;

	private AdapterView.OnItemSelectedListener itemSelectedListener = new MarketSelectListener(this);

	DatePickerDialog.OnDateSetListener dateSetListener = new KlineDateSetListener(this);

	public KlineSetDialog(Context context) {
		super(context, R.style.centerDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = getLayoutInflater().inflate(R.layout.quote_kline_set_view, null);
		setContentView(view);

		titleView = (TextView) view.findViewById(R.id.kline_set_title);
		view.findViewById(R.id.kline_set_close).setOnClickListener(clickListener);
		view.findViewById(R.id.kline_set_xr_forward).setOnClickListener(clickListener);
		view.findViewById(R.id.kline_set_xr_back).setOnClickListener(clickListener);
		view.findViewById(R.id.kline_set_xr_mark).setOnClickListener(clickListener);
		view.findViewById(R.id.kline_set_xr_cancel).setOnClickListener(clickListener);
		
		// Looked up through the dialog rather than view, which works because setContentView has
		// already run; in the lite version chuquan_layout is hidden.
		LinearLayout kline_set_ix_param_1 = (LinearLayout) findViewById(R.id.chuquan_layout);
		if (WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
			kline_set_ix_param_1.setVisibility(View.GONE);
		}
		
		ma1Spinner = (NumberSpinner) findViewById(R.id.kline_set_ma_first);
		ma1Spinner.setLabelRes(R.string.kline_set_ma_1);
		ma1Spinner.setListener(maListener);

		ma2Spinner = (NumberSpinner) findViewById(R.id.kline_set_ma_second);
		ma2Spinner.setLabelRes(R.string.kline_set_ma_2);
		ma2Spinner.setListener(maListener);

		ma3Spinner = (NumberSpinner) findViewById(R.id.kline_set_ma_third);
		ma3Spinner.setLabelRes(R.string.kline_set_ma_3);
		ma3Spinner.setListener(maListener);
		indicatorSpinner = (Spinner) view.findViewById(R.id.kline_set_ix_spinner);
		indicatorSpinner.setOnItemSelectedListener(itemSelectedListener);
		// All six parameter spinners share the MA listener, so one listener handles every numeric
		// change in the dialog.
		ixSpinners = new NumberSpinner[6];
		ixSpinners[0] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_1);
		ixSpinners[1] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_2);
		ixSpinners[2] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_3);
		ixSpinners[3] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_4);
		ixSpinners[4] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_5);
		ixSpinners[5] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_6);

		ixSpinners[0].setListener(maListener);
		ixSpinners[1].setListener(maListener);
		ixSpinners[2].setListener(maListener);
		ixSpinners[3].setListener(maListener);
		ixSpinners[4].setListener(maListener);
		ixSpinners[5].setListener(maListener);
		param1Layout = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_1);
		param2Layout = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_2);
		// 设定场景对话框可以关闭
		setCanceledOnTouchOutside(true);
		// 定义布局参数
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		Window window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.x = 0;
		lParams.y = 0;
		// Full screen width less 10dp, centred; the height is left as the window attributes
		// already had it.
		lParams.width = width - StringUtils.dpToPx(10.0F);
		lParams.gravity = Gravity.CENTER;
		window.setAttributes(lParams);
		// Goes through the override below, so the title lands in titleView, since FEATURE_NO_TITLE
		// removed the window's own title.
		setTitle(R.string.kline_set_title);
	}

	// 向回调处理器发送参数变更消息
	static void notifyParamChange(KlineSetDialog dialog, int op, int param) {
		// Dropped silently when no callback handler is set; op and param travel unchanged in arg1
		// and arg2 of message 9995.
		if (dialog.callbackHandler != null) {
			Message msg = new Message();
			msg.what = 9995;
			msg.arg1 = op;
			msg.arg2 = param;
			dialog.callbackHandler.sendMessage(msg);
		}
	}

	public final void setHandler(Handler aHandler) {
		callbackHandler = aHandler;
	}

	public final void setOnChangeHandler(Handler aHandler) {
		this.onChangeHandler = aHandler;
	}

	@Override
	public final void dismiss() {
		// Sent before closing, so the owner gets 9994 on every dismiss, including a tap outside,
		// because cancelling a dialog also goes through dismiss.
		if (callbackHandler != null)
			callbackHandler.sendMessage(Message.obtain(callbackHandler, 9994));
		super.dismiss();
	}

	@Override
	public final void setTitle(int resid) {
		titleView.setText(resid);
	}

	@Override
	public final void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	@Override
	public final void show() {
		SettingsStore s = WinnerApplication.getInstance().getPreferences();
		// The stored MA periods are ints, widened to float for the spinners.
		float ma1 = s.getIntValue("kline_set_ma1");
		ma1Spinner.setValue(ma1);
		float ma2 = s.getIntValue("kline_set_ma2");
		ma2Spinner.setValue(ma2);
		float ma3 = s.getIntValue("kline_set_ma3");
		ma3Spinner.setValue(ma3);

		// Ten indicators, MACD first; spinner positions match list positions, so selectedIndex
		// indexes both.
		indicatorList = new ArrayList<IndicatorConfig>(12);
		indicatorList.add(IndicatorConfig.create("MACD", "MACD"));
		indicatorList.add(IndicatorConfig.create("RSI", "RSI"));
		indicatorList.add(IndicatorConfig.create("WR", "WR"));
		indicatorList.add(IndicatorConfig.create("KDJ", "KDJ"));
		indicatorList.add(IndicatorConfig.create("PSY", "PSY"));
		indicatorList.add(IndicatorConfig.create("BIAS", "BIAS"));
		indicatorList.add(IndicatorConfig.create("BOLL", "BOLL"));
		indicatorList.add(IndicatorConfig.create("DMA", "DMA"));
		indicatorList.add(IndicatorConfig.create("VR", "VR"));
		indicatorList.add(IndicatorConfig.create("DMI", "DMI"));

		List<String> indicatorName = new ArrayList<String>(indicatorList.size());
		for (IndicatorConfig ix : indicatorList) {
			indicatorName.add(ix.getName());
		}
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy,
				indicatorName);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		indicatorSpinner.setAdapter(arrayAdapter);
		// Applied before super.show() so the dialog opens on the previously chosen indicator.
		indicatorSpinner.setSelection(selectedIndex);
		super.show();
	}

}
