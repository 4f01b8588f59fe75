/*
 * Runs the option order form: a T-shaped board of calls and puts, an order-type spinner and four
 * open or close buttons. A code lookup returns 217, which triggers a contract query for that
 * underlying. Its 9100 reply fills contractList and the board's option chain. QUERY_CONTRACT moves
 * the contractList cursor to the chosen contract and requests its quote, and the 395 reply sets
 * the price, while 1039 replies refresh board prices. submit reads the record under that cursor
 * and sends the order, and 9111 reports the entrust number.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.chart.indicator.BlockListReport;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.option.OptionContractInfo;
import com.wellebex.trade.message2.option.OptionOrderSubmit;
import com.wellebex.trade.message2.option.OptionQuoteInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionChain;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportListListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

/**
 * 期权委托
 * 
 * 
 */
public class OptionEntrust extends EntrustBusiness implements
		EntrustBusinessHandler {

	/**
	 * Attached to the order-type spinner in VIEW_INIT.
	 */
	private AdapterView.OnItemSelectedListener propSelectedListener = new ContractSelectListener(this);
	private CompoundButton.OnCheckedChangeListener coveredCheckListener = new ButtonToggleListener(this);
	/**
	 * Shared by all four buttons that createButton makes.
	 */
	private View.OnClickListener buttonClickListener = new SubmitClickListener(this);
	private TradeTReportListListener entrustViewListener = new ReportListCallback(this);
	PushListener pushListener = new ReportResponseHandler(this);


	Button[] buttons;
	/**
	 * Holds the contracts shown on the board; each 1039 reply updates the call and put prices of
	 * those found in it.
	 */
	List<OptionContract> priceItems;

	public OptionEntrust(WinnerTradeEntrustPage tradePage) {
		super(tradePage);
	}
	
	/**
	 * Every button uses width 0 and weight 1, so the four buttons share the row evenly. Each tag
	 * pairs a side digit with an open or close letter, for example "1-O" for buy to open.
	 */
	private Button createButton(LinearLayout.LayoutParams params, String name ,String tag) {
		Button button = new Button(getContext());
		button.setText(name);
		button.setTag(tag);
		button.setLayoutParams(params);
		button.setOnClickListener(buttonClickListener);
		return button;
	}

	/**
	 * 取得最新交易价格
	 * 
	 * @param br 行情报表
	 * @param field 合约代码
	 * @return 按合约价格格式化后的价格
	 */
	private String getNewPrice(BlockListReport br, FieldId field) {
		// The raw value is divided by the contract's scale before formatting; for example, raw
		// 2350 with scale 1000 gives 2.35.
		float price = Float.parseFloat(br.getItemAt((byte) 0x31).toString());
		float scale =	StringUtils.getStockValue(field);
		return StockInfoMessage.formatFor(field).format(price / scale);
	}
	
	/**
	 * 设置当前最新价， 更新界面
	 * 
	 * @param newPrice
	 */
	private boolean setPrice(final String newPrice) {
		// Text that fails to parse leaves price at 0, so it is treated as a zero price and returns
		// false.
		float price = 0;
		try {
			price =	Float.parseFloat(newPrice);
		} catch (Exception e) {
			
		}
		if (StringUtils.isZero(price)) {
			return false;
		}
		
		// PriceSetter receives the original string, not the parsed float, and runs later on the
		// handler's thread.
		getHandler().post(new PriceSetter(this ,newPrice));
		return true;
	}
	
	/**
	 * Holds the list from the latest 9100 reply and is used as a cursor: QUERY_CONTRACT and submit
	 * both move it, and submit reads the current record.
	 */
	OptionContractInfo contractList;

	@Override
	public boolean checkEtcContract() {
		return false;
	}
	

	@Override
	public String getEntrustConfirmMsg() {
		TradeColumn t = TradeColumn.price;
		// Positions above 1 are market orders, so the confirmation shows the order type instead of
		// the price.
		if (getEntrustPage().getSpinner(TradeColumn.prop).getSelectedItemPosition() > 1) {
			t = TradeColumn.prop;
		}
		return getEntrustPage().getEntrustConfirmMsg(
				new TradeColumn[] { TradeColumn.code, TradeColumn.contract,
						TradeColumn.name, t, TradeColumn.amount });
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		switch (event.getFunctionId()) {
		case 395:
			OptionQuoteInfo info = new OptionQuoteInfo(event.getMessageBody());
			// Tries the last price, then the open price, then the close price, stopping at the
			// first non-zero value. If all three are zero, nothing is posted.
			if (!setPrice(info.getLastPrice())) {
				if (!setPrice(info.getOpenPrice())) {
					if (!setPrice(info.getClosePrice())) {
					}
				}
			}
			break;
		case 217:
			// 成功查询标的代码后, 查询委托工具代码
			OptionContractInfo req = new OptionContractInfo();//只需提供标的代码，其它都不需要
			// Only the underlying code is set and the option code is sent empty; the reply arrives
			// as 9100.
			req.setStockCode(new StockInfoRequest(event.getMessageBody()).getStockCode());
			req.setOptionCode("");
			Handler handler = getHandler();
			TradeRequests.sendRequestWithFlag(req, handler, false);
			break;
		case 1039: 
			// 行情数据返回后, 更新T型报价中各合约的价格
			BlockListReport br = new BlockListReport(event.getMessageBody());
			// Contracts are matched by their call and put FieldIds, so a side missing from the
			// report keeps its old price. The board is then redrawn once.
			for (OptionContract op : priceItems) {
				if (br.select(op.getCallQuote())) {
					op.setCallCode(getNewPrice(br, op.getCallQuote()));
				}
				if (br.select(op.getPutQuote())) {
					op.setPutCode(getNewPrice(br, op.getPutQuote()));
				}
			}
			((TradeTReportView)getEntrustPage().getLinearLayout(TradeColumn.treport)).refreshReport();
			break;
		case 9111:
			// 委托返回
			OptionOrderSubmit data = new OptionOrderSubmit(event.getMessageBody());
			String code = data.getEntrustNo();
			StringUtils.showToast(getContext(), "委托成功. "
					+ (TextUtils.isEmpty(code) ? "" : ("委托编号:" + code)));
			getEntrustPage().onSubmitEx();
			break;
		case 9100:
			// 期权链数据
			OptionChain info2 = new OptionChain();
			contractList = new OptionContractInfo(event.getMessageBody());
			// The cursor is reset first so that moveNext visits every record. Each record becomes
			// one chain entry keyed by expiry, strike and type.
			contractList.clearRecords();
			while (contractList.moveNext()) {
				info2.addOption(contractList.getExeEndDate(),
						contractList.getExercisePrice(),
						contractList.getOptionType(),
						contractList.getOptionName(),
						new FieldId(contractList.getOptionCode(), 28928));
			}
			((TradeTReportView)getEntrustPage().getLinearLayout(TradeColumn.treport)).setTabInfo(info2);
			break;
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		OptionEntrustView view= new OptionEntrustView(getContext());
		view.setReportData(entrustViewListener);
		return view;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (action == EntrustAction.VIEW_INIT) {
			getEntrustPage().getCheckBox(TradeColumn.covered)
					.setOnCheckedChangeListener(coveredCheckListener);
			// This item order fixes the codes used in submit: position 0 sends "0", and positions
			// 1 to 4 send OPA to OPD.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getContext(), android.R.layout.simple_spinner_item,
					new String[] { "限价", "限价即时全部成交否则撤单", "市价即时成交剩余撤单", "市价即时全部成交否则撤单", "市价剩余转限价" });
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().setSpinnerAdapter(TradeColumn.prop, adapter);
			getEntrustPage().getSpinner(TradeColumn.prop).setOnItemSelectedListener(propSelectedListener);;
		
			// The page's single submit button is hidden, and the four trade buttons take its
			// place.
			getEntrustPage().hideSubmit();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			LinearLayout layout = (LinearLayout) getEntrustPage().findViewById(R.id.trade_buttons);
			buttons = new Button[] {
					createButton(params, "买入开仓","1-O"),
					createButton(params, "卖出平仓","2-C"),
					createButton(params, "卖出开仓","2-O"),
					createButton(params, "买入平仓","1-C"),
			};
			for (Button btn : buttons) {
				layout.addView(btn);
			}
		} else if (action == EntrustAction.QUERY_CODE) {
			String code = getEntrustPage().getView(TradeColumn.code).getText()
					.toString();
			TradeRequests.queryByCode(getHandler(), 4, code);
		} else if (action == EntrustAction.QUERY_CONTRACT) {
			// Scans from the first record. On a match the cursor stays on that record for submit,
			// and a quote request is sent for it.
			String contract = getEntrustPage().getValue(TradeColumn.contract);
			contractList.clearRecords();
			while (contractList.moveNext()) {
				if (contract.equals(contractList.getOptionCode())) {
					getEntrustPage().setValue(TradeColumn.name,
							contractList.getOptionName());
					TradeRequests.sendTwoStringRequest(
							contractList.getExchangeType(),
							contractList.getOptionCode(), getHandler()
							);
					break;
				}
			}
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	
	@Override
	public void onSubmit() {
	}



	public void submit(String buyOrSale, String openOrClose) {
		String contract = getEntrustPage().getValue(TradeColumn.contract);
		// If the cursor is not already on the chosen contract, the list is rescanned until the
		// codes match, so the exchange type read next belongs to that contract.
		if (!contractList.getOptionCode().equals(contract)) {
			contractList.clearRecords();
			while (contractList.moveNext()) {
				if (contractList.getOptionCode().equals(contract)) {
					break;
				}
			}
		}
		String type = contractList.getExchangeType();
		String stockAccout = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFirstValue(type);
		String price = getEntrustPage().getValue(TradeColumn.price);
		String amount = getEntrustPage().getValue(TradeColumn.amount);
		// The covered flag is "1" when the box is checked and an empty string otherwise.
		String covered = getEntrustPage().getCheckBox(TradeColumn.covered).isChecked() ? "1" : "";
		String order = "0";
		// For example, position 2, a market order whose remainder is cancelled, sends "OPB".
		switch (getEntrustPage().getSpinner(TradeColumn.prop).getSelectedItemPosition()) {
		case 1:
			order = "OPA";
			break;
		case 2:
			order = "OPB";
			break;
		case 3:
			order = "OPC";
			break;
		case 4:
			order = "OPD";
			break;
		}
		TradeRequests.sendDetailedQuery(type, stockAccout, contract, amount, price, buyOrSale, openOrClose, covered, order, getHandler());
	}
}
