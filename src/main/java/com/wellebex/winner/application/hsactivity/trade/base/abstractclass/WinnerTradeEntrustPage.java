/*
 * Runs a trade entry screen whose business logic is delegated to an EntrustBusinessHandler, which
 * initBusiness builds by reflection from the activity's presenter class. onWellebexCreate builds
 * the entry view (from the handler or a default), binds its input fields to a soft keyboard, wires
 * both submit buttons and then calls listQuery. The response to that query is rendered by fillList
 * into up to three paired title labels and a list adapter. Submission goes through
 * onEntrustConfirm, which submits at once when there is no confirmation text and otherwise asks
 * first in a dialog. Field reads go straight to the entry view, while setValue and
 * setSpinnerSelection are posted to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustActionListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.EtcContractFlow;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * 交易委托页框架功能代理
 * 
 */
public class WinnerTradeEntrustPage extends AbstractTradePage {
	
	protected ListView mListView;
	
	
	/**
	 * Null when the activity has no suitable presenter; the delegating methods below then fall
	 * back to defaults or do nothing.
	 */
	protected EntrustBusinessHandler tradeEntrust;
	/**
	 * Set only when the handler also implements EntrustEventHandler; it is the same object as
	 * tradeEntrust, seen through the other interface.
	 */
	private EntrustEventHandler tradeEntrustEx;
	/**
	 * Row column indexes of up to six titled columns, kept in the same order as the titles and
	 * handed to the list adapter.
	 */
	protected List<Integer> mIndexList;
	public RecordRequest mTradeQuery;

	TradeEntrustMainView mEntrustMain;
	/**
	 * -1 means no column index is passed to the adapter.
	 */
	private int colorType = -1;
	/**
	 * Read only in onWellebexCreate, so it must be set before that runs to change the padding.
	 */
	private boolean mainViewNoPadding = false;
	/**
	 * 代码选择、查持回调处理
	 */
	private AdapterView.OnItemClickListener itemClickListener = new WinnerTradeEntrustItemClickListener(
			this);

	/**
	 * Receives the list query responses sent by sendQueryPacket.
	 */
	private Handler handler = new WinnerTradeEntrustCallback(this);

	private View.OnClickListener clickListener = new WinnerTradeEntrustSubmitClickListener(
			this);

	private DialogInterface.OnClickListener confirmClickListener = new WinnerTradeEntrustConfirmDialogListener(
			this);

	private EntrustActionListener actionListener = new WinnerTradeEntrustItemActionListener(
			this);
	/**
	 * Created by listQuery only when a query packet exists; fillList writes into it.
	 */
	protected TextView[] mTitleTextViews;



	public TradeEntrustMainView getEntrustMainView(){
		return mEntrustMain;
	}

	
	/**
	 * The flow is built once with its listener and later only reset through setup, each time from
	 * the current values of the five contract columns.
	 */
	final void CreatEtcContractHelper() {
		if (contractHelper == null) {
			contractHelper = new EtcContractFlow(
					this,
					new WinnerTradeEntrustContractListener(this),
					getValue(TradeColumn.code), 
					getValue(TradeColumn.prodta_no), 
					getValue(TradeColumn.econtract_flag), 
					getValue(TradeColumn.econtract_content), 
					getValue(TradeColumn.prodrisk_level));
		} else {
			contractHelper.setup(
					getValue(TradeColumn.code), 
					getValue(TradeColumn.prodta_no), 
					getValue(TradeColumn.econtract_flag), 
					getValue(TradeColumn.econtract_content), 
					getValue(TradeColumn.prodrisk_level));
		}
	}

	final boolean isNeedCreatETCProcess() {
		if (checkEtcContract()) {
			String contractFlag = getValue(TradeColumn.econtract_flag);
			// True when there is no valid corp, or when the contract flag is non-empty and not
			// "0"; for example, flag "1" needs the process, while an empty flag with a valid corp
			// does not.
			if (!com.wellebex.winner.util.AccountUtils.hasValidCorp() || (!TextUtils.isEmpty(contractFlag) && !"0".equals(contractFlag))) {
				return true;
			}
		}
		return false;
	}

	final void onEntrustConfirm() {
		String message = getEntrustConfirmMsg();

		if (TextUtils.isEmpty(message)) {
			// An empty or null message skips the dialog entirely.
			onSubmit();
		} else {
			TradeDialog dialog = new TradeDialog(this);
			// Only the left button gets a listener, which is WinnerTradeEntrustSubmitCallback.
			dialog.setHeader(getCustomeTitle().toString()).setContent(message)
					.setLeftListener(new WinnerTradeEntrustSubmitCallback(this)).show();
		}
	}

	/**
	 * 是否检查电子合同
	 */
	protected boolean checkEtcContract() {
		if (tradeEntrust == null) {
			return false;
		}
		return tradeEntrust.checkEtcContract();
	}
	
	/**
	 * 从页面数据包中取出标题/具体列头索引
	 * 
	 * @param tradeQuery
	 *            页面数据集合
	 */
	protected final void fillList(RecordRequest tradeQuery) {
		// Stored even when null, so getListTradeQuery always returns the last response passed in
		// here.
		this.mTradeQuery = tradeQuery;
		
		// The list is reused and cleared so that indexes from an earlier response never mix with
		// the new ones.
		if (mIndexList == null) {
			mIndexList = new ArrayList<Integer>(6);
		} else {
			mIndexList.clear();
		}
		// A null or untitled response returns before the adapter is replaced, so the previous rows
		// stay on screen.
		if (tradeQuery == null) {
			return;
		}
		if (tradeQuery.getCount() < 0) {
			showToast("无标题");
			return;
		} else {
			int[] info = tradeQuery.getFirstRowTitledIndexes();
			if (info != null) {
				List<String> titleList = new ArrayList<String>(6);
				String title;
				// Titles that are null are skipped without using a slot, and the loop stops at
				// six, so titleList and mIndexList stay parallel.
				for (int i = 0; i < info.length; i++) {
					title = tradeQuery.getFirstRowTitle(info[i]);
					if (title != null) {
						titleList.add(title.trim());
						mIndexList.add(info[i]);
						if (titleList.size() >= 6) {
							break;
						}
					}
				}
				// If any pair (0,1), (2,3) or (4,5) has a combined length over six characters,
				// every label breaks its line after the slash; for example, two four-character
				// titles give 8 > 6.
				String ssplit = "/"; 
				for(int i = 0; i<titleList.size();i=i+2){ 
					if(i + 1 < titleList.size() && titleList.get(i).length()+titleList.get(i+1).length() >6){
						ssplit = "/\n"; 
						break; 
					} 
				} 
				int len = titleList.size();
				// Titles are paired into label i/2; five titles A to E become "A/B", "C/D" and
				// "E".
				for (int i = 0; i < len; i = i + 2) {
					String name = titleList.get(i);
					if (i + 1 < len) {
						name += ssplit + titleList.get(i + 1);
					}
					mTitleTextViews[i / 2].setVisibility(View.VISIBLE);
					mTitleTextViews[i / 2].setText(name);
				}
				// (size+1)/2 labels are used; for example, two titles use one label and hide the
				// other two.
				for (int i = (titleList.size() + 1) / 2; i < mTitleTextViews.length; i++) {
					mTitleTextViews[i].setVisibility(View.GONE);
				}
				// Runs over all three labels, hidden ones included, and cuts the name at the first
				// slash when that slash is its last or second-to-last character; for example, a
				// pair whose second title trimmed to empty gives "代码/" or "代码/\n", which becomes
				// "代码".
				for (TextView label : mTitleTextViews) {
					String name = label.getText().toString();
					if ((name.length()-1 == name.indexOf("/")
							||
							name.length()-2 == name.indexOf("/")) 
					&& !com.wellebex.winner.util.StringUtils.isEmpty(name)) {
						name = name.substring(0, name.indexOf("/"));
						label.setText(name);
					}
				}
			} else {
				showToast("标题信息返回异常");
			}
		}
		// A new adapter is set on every response, and the column index is applied only when
		// setColorType has been called.
		SixInfoBaseAdapter adapter = new SixInfoBaseAdapter(this);
		if(colorType!=-1){
			adapter.setColumnIndex(colorType);
		}
		mListView.setAdapter(adapter);
		// Data is attached after setAdapter, and the explicit notify makes the list redraw with
		// it.
		adapter.setData(tradeQuery, mIndexList);
		adapter.notifyDataSetChanged();
	}
	
	public Button getButton(TradeColumn column) {
		return mEntrustMain.getButton(column);
	}

	public final CheckBox getCheckBox(TradeColumn column) {
		return mEntrustMain.getCheckBox(column);
	}
	
	@Override
	protected android.app.DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new WinnerTradeEntrustDateSetListener(this);
	}

	/**
	 * 获取提交前确认的消息
	 */
	protected String getEntrustConfirmMsg() {
		if (tradeEntrust != null) {
			return tradeEntrust.getEntrustConfirmMsg();
		}
		return null;
	}
	
	
	public final String getEntrustConfirmMsg(TradeColumn[] columns) {
		// The buffer stays null until a labelled column is found, which lets the method return ""
		// when there is none.
		StringBuffer sb = null;
		if(columns!=null){
			for(TradeColumn column : columns){
				String label = this.getLabel(column);
				if(!TextUtils.isEmpty(label)){
					if(sb==null){
						sb = new StringBuffer();
					}
					// Spinner columns show the selected item's text; other columns show the field
					// value. Each entry is a "label: value" line ending in CRLF.
					sb.append(label).append(": ").append(this.getSpinner(column)!=null?this.getSpinnerValue(column):this.getValue(column))
					.append("\r\n");
				}
			}
		}
		if(sb==null){
			// An empty result makes onEntrustConfirm submit without a dialog.
			return "";
		}
		return sb.toString();
	}
	
	
	/**
	 * @param colorType the colorType to set
	 */
	public void setColorType(int colorType) {
		this.colorType = colorType;
	}

	public final String getLabel(TradeColumn column) {
		TextView t = mEntrustMain.getTextView(column);
		if(t!=null){
			return t.getText().toString();
		}
		// Null when the entry view has no text view for the column; getEntrustConfirmMsg skips
		// such columns.
		return null;
	}
	
	protected int getLayoutResource() {
		return R.layout.winner_trade_entrust_activity;
	}

	public final LinearLayout getLinearLayout(TradeColumn column) {
		return mEntrustMain.getLayout(column);
	}

	protected String getListParam() {
		if (tradeEntrust != null) {
			return tradeEntrust.getListParam();
		}
		// Default list parameter when no handler is present.
		return "stock_code";
	}


	/**
	 * 获取委托查询对象
	 */
	public RecordRequest getListTradeQuery() {
		return mTradeQuery;
	}
	
	public MySoftKeyBoard getMySoftKeyBoard(){
		return this.mSoftKeyBoardForEditText;
	}
	

	public final RadioGroup getRadioGroup(TradeColumn column) {
		return mEntrustMain.getRadioGroup(column);
	}

	public final Spinner getSpinner(TradeColumn column) {
		return mEntrustMain.getSpinner(column);
	}

	public final String getSpinnerSelection(TradeColumn column) {
		// The selected position as decimal text; for example, the third item gives "2". A spinner
		// must exist for the column.
		return String.valueOf(mEntrustMain.getSpinner(column).getSelectedItemPosition());
	}
	
	public final String getSpinnerValue(TradeColumn column){
		return mEntrustMain.getSpinner(column).getSelectedItem().toString();
	}

	public final TableRow getTableRow(TradeColumn column) {
		return mEntrustMain.getRow(column);
	}
	
	public final String getValue(TradeColumn column) {
		return mEntrustMain.getFieldValue(column);
	}

	public final TextView getView(TradeColumn column) {
		return mEntrustMain.getLabelView(column);
	}
	
	@Override
	protected boolean handleErrorEvent(ResponseEvent event) {
		if (tradeEntrustEx != null) {
			// When the extended handler exists, its answer fully replaces the superclass handling.
			return tradeEntrustEx.handleErrorEvent(event);
		}
		return super.handleErrorEvent(event);
	}

	@Override
	protected void handleEvent(ResponseEvent event) {
		// Without a handler, responses are ignored.
		if (tradeEntrust != null) {
			tradeEntrust.handleEvent(event);
		}
	}

	protected void handleListEvent(ResponseEvent event) {
		// Wraps the response body and renders it through fillList.
		fillList(new RecordRequest(event.getMessageBody()));
	}

	public final void hideSubmit() {
		this.findViewById(R.id.trade_submit).setVisibility(View.GONE);
	}

	public final void hideSubmitEx() {
		this.findViewById(R.id.trade_submit_ex).setVisibility(View.GONE);
	}

	@Override
	protected void initBusiness() {
		// Only a PresenterActivityStruct supplies a handler class; any other struct leaves
		// tradeEntrust null.
		ActivityStruct activityStruct = getActivityStruct();
		if (activityStruct instanceof PresenterActivityStruct) {
			Class<?> base = EntrustBusinessHandler.class;
			Class<?> impl = ((PresenterActivityStruct) activityStruct).getPresenterClass();
			if (base.isAssignableFrom(impl)) {
				try {
					// The presenter class needs a public constructor taking this page type. Any
					// failure is printed and leaves tradeEntrust null.
					Constructor<?> c = impl.getConstructor(WinnerTradeEntrustPage.class);
					tradeEntrust = (EntrustBusinessHandler) c.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if(tradeEntrust!= null
				&&
				tradeEntrust instanceof EntrustEventHandler){
				try {
					tradeEntrustEx = (EntrustEventHandler)tradeEntrust;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	public void listQuery() {
		DatasetPacket packet = onListQuery();
		// With no query packet the list area is hidden, and the title views and mListView are not
		// looked up.
		if(packet == null){
			this.findViewById(R.id.trade_list_layout).setVisibility(View.GONE);
			return;
		}else{
			this.findViewById(R.id.trade_list_layout).setVisibility(View.VISIBLE);
		}
		// The title labels and list view are looked up again on each call, before the request goes
		// out.
		mTitleTextViews = new TextView[3];
		mTitleTextViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		mTitleTextViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		mTitleTextViews[2] = (TextView) findViewById(R.id.trade_list_title3);
		mListView = (ListView) findViewById(R.id.trade_list);
		mListView.setOnItemClickListener(itemClickListener);
		sendQueryPacket(packet);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result, whatever the request code, resumes the contract flow by asking it to
		// sign, if a flow exists.
		switch (resultCode) {
			case Activity.RESULT_OK:
				if(contractHelper!=null){
					contractHelper.requestSign();
				}
			break;
			case Activity.RESULT_CANCELED:
				break;
		}

	}

	protected TradeEntrustMainView onCreateEntrustMain() {
		TradeEntrustMainView view = null;
		if (tradeEntrust != null) {
			view = tradeEntrust.onCreateEntrustMain();
		}
		// The default view is used when there is no handler or the handler returns null.
		if (view == null) {
			view = new TradeEntrustMainView(this);
		}
		// Extra content from the handler is appended at full width below whatever the view already
		// holds.
		View content = this.onCreateEntrustViews();
		if (content != null) {
			view.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return view;
	}

	protected View onCreateEntrustViews() {
		if (tradeEntrust != null) {
			return tradeEntrust.onCreateEntrustViews();
		}
		return null;
	}

	protected void onEntrustViewAction(EntrustAction action) {
		if (tradeEntrust != null) {
			tradeEntrust.onEntrustViewAction(action);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set first, because every findViewById below depends on it.
		setContentView(getLayoutResource());
		mEntrustMain = onCreateEntrustMain();
		if (mEntrustMain == null) {
			mEntrustMain = new TradeEntrustMainView(this);
		}
		// The soft keyboard is created only when the entry view reports input fields, and null
		// entries are skipped.
		List<EditText> list = mEntrustMain.getInputFields();
		if (list != null && list.size() > 0) {
			ScrollView scroll = (ScrollView) findViewById(R.id.trade_entrust_main_scroll);
			mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
			mSoftKeyBoardForEditText.attachScrollView(scroll);
			for (EditText field : list) {
				if (field != null) {
					mSoftKeyBoardForEditText.bindEditText(field);
				}
			}
		}
		mEntrustMain.setListener(actionListener);
		LinearLayout mainLayout = ((LinearLayout) findViewById(R.id.trade_entrust_main));
		// Added at full size inside the layout's trade_entrust_main container.
		mainLayout.addView(mEntrustMain, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		if(mainViewNoPadding){
			mainLayout.setPadding(0, 0, 0, 0);
		}
		// Both submit buttons share one listener.
		findViewById(R.id.trade_submit).setOnClickListener(clickListener);
		findViewById(R.id.trade_submit_ex).setOnClickListener(clickListener);

		// The list query runs last, once the entry view and buttons exist.
		listQuery();

	}

	protected void onListClicked(String position) {
		// The clicked value is written into the code column through the UI-thread path of
		// setValue.
		this.setValue(TradeColumn.code, position);
	}

	public DatasetPacket onListQuery() {
		if (tradeEntrust != null) {
			return tradeEntrust.onListQuery();
		}
		return null;
	}

	protected void onSubmit() {
		if (tradeEntrust != null) {
			// The progress dialog appears only when a handler exists to perform the submit.
			showProgressDialog();
			tradeEntrust.onSubmit();
		}
	}

	public void onSubmitEx() {
		mEntrustMain.clearInputs();
	}

	public final void protectedView(View view) {
		view.setEnabled(false);
		// The view is disabled at once, and WinnerTradeEntrustEnableViewRunnable is handed the
		// view on getHandler() after 2000 ms.
		getHandler().postDelayed(new WinnerTradeEntrustEnableViewRunnable(this, view), 2000);
	}

	public void sendQueryPacket(final DatasetPacket packet) {
		TradeRequests.sendRequestWithFlag(packet, handler, true);
	}
	
	public void setMainViewNoPadding(boolean noPadding){
		this.mainViewNoPadding = noPadding;
	}

	public final void setSpinnerAdapter(TradeColumn column, SpinnerAdapter adapter) {
		Spinner spinner = mEntrustMain.getSpinner(column);
		if (spinner != null) {
			spinner.setAdapter(adapter);
		}
	}

	public final void setSpinnerSelection(final TradeColumn column, final int item) {
		runOnUiThread(new WinnerTradeEntrustSetSelectionRunnable(this, column,  item));
	}
	
	public final void setSubmitExText(CharSequence text) {
		((Button) findViewById(R.id.trade_submit_ex)).setText(text);

	}
	
	public final void setSubmitText(CharSequence text) {
		((Button) findViewById(R.id.trade_submit)).setText(text);
	}
	
	public void setTradeEntrust(EntrustBusinessHandler tradeEntrust) {
		this.tradeEntrust = tradeEntrust;
	}

	public final void setValue(TradeColumn column, String value) {
		// Posted with runOnUiThread, so callers on any thread can use it. On the UI thread the
		// call runs at once; from other threads a getValue right after may still see the old
		// value.
		runOnUiThread(new WinnerTradeEntrustSetValueRunnable(this, column, value));
	}
	/**
	 * Remembers which column the open date picker belongs to.
	 */
	TradeColumn editLabel;
	public void showDateDialog(TradeColumn date) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int monthOfYear = c.get(Calendar.MONTH);
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		String defValue = getValue(date);
		// Only an eight-character value is read as yyyyMMdd: four digits of year, then a month
		// reduced by one because Calendar months start at zero, then the day. Parts that fail to
		// parse fall back to 2012, 0 and 1; any other length keeps today's date.
		if (defValue.length() == 8) {
			year = StringUtils.parseIntOrDefault(defValue.substring(0, 4), 2012);
			monthOfYear = StringUtils.parseIntOrDefault(defValue.substring(4, 6), 1) - 1;
			dayOfMonth = StringUtils.parseIntOrDefault(defValue.substring(6), 1);
		}
		// Stored before the dialog opens, so it is already set when the date listener runs.
		this.editLabel = date;
		new DatePickerDialog(this, getDateSetListener(), year, monthOfYear, dayOfMonth).show();
	}

	/**
	 * Null until CreatEtcContractHelper runs; before that, onActivityResult does nothing with it.
	 */
	com.wellebex.winner.application.hsactivity.trade.otc.EtcContractFlow contractHelper;

	public final void showSubmitEx() {
		this.findViewById(R.id.trade_submit_ex).setVisibility(View.VISIBLE);
	}
}
