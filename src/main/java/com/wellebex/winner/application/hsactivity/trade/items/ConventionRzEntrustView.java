/*
 * Builds the entry form for a financing order. It holds currency, term, settlement mode, a money
 * amount, start and end dates, and display-only available-funds and rate rows, with no code or
 * name field. Spinner choices come back through onItemSelected. There a mode change toggles the
 * date fields and raises a type-change action, and a term change raises a date-change action, both
 * for the base class. Fields are handed out by column, isValid checks only the amount, and
 * onInvalidCode empties the amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

/**
 * 融资委托界面
 */
public class ConventionRzEntrustView extends TradeEntrustMainView {
	
    private Spinner moneyTypeSpinner;//币种下拉框
    private Spinner dateSpinner;//委托期限单元格
    private Spinner typeSpinner;//质押状态（T+0还是T+1约定）下拉框
    private EditText amountInput;//申请金额
    private EditText startDateInput;//起始日历
    private EditText endDateInput;//到期日历
    private TextView enableMoneyView;//可融资金标信息
    private TextView rateView;//融资年利率标信息
    
    private TableRow enableMoneyRow;
    private TableRow rateRow;
    
    public ConventionRzEntrustView(Context context) {
        super(context);
    }

    public ConventionRzEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.convention_rz_entrust_view;
    }
    
    @Override
    public final TextView getLabelView(TradeColumn label) {
    	TextView labelView = null;
    	switch (label) {
    	case amount:
    		labelView = amountInput;
    		break;
    		
    	case start_date:
    		labelView = startDateInput;
    		break;
    		
    	case end_date:
    		labelView = endDateInput;
    		break;
    		
    	case enable_balance:
    		labelView = enableMoneyView;
    		break;
    		
    	case rate:
    		labelView = rateView;
    		break;
		}
    	return labelView;
    }

    @Override
    protected final void onItemSelected(AdapterView<?> parent, int position) {
    	super.onItemSelected(parent, position);
		if(parent.getId() == typeSpinner.getId()){
			boolean isEnable = false;
			// Position 2 is the mixed mode, the third entry of the mode list, and only it makes
			// the dates editable. Picking T+0 at position 0 disables both.
			if(2 == position){
				isEnable = true;
			}else {
				isEnable = false;
			}

			//起始日期与到期日期设置为可编辑
			startDateInput.setEnabled(isEnable);
			endDateInput.setEnabled(isEnable);
			// The type-change action is raised only after the date fields have changed state.
			notifyAction(EntrustAction.CONVENTION_TYPE_CHANGE);
		} // 改变质押状态 约定时间
		else if (parent.getId() == dateSpinner.getId()) {
			notifyAction(EntrustAction.CONVENTION_DATE_CHANGE);
		}
    }
    
    @Override
    protected final void initViews() {
    	// The base setup runs first, and then each field is looked up by id in this view.
    	super.initViews();
        moneyTypeSpinner = (Spinner) findViewById(R.id.trade_money_type);
    	dateSpinner = (Spinner) findViewById(R.id.trade_date);
    	typeSpinner = (Spinner) findViewById(R.id.trade_type);
        amountInput = (EditText) findViewById(R.id.trade_amount);
    	startDateInput = (EditText) findViewById(R.id.trade_startdate);
    	endDateInput = (EditText) findViewById(R.id.trade_enddate);
    	enableMoneyView = (TextView) findViewById(R.id.trade_enable_money);
    	rateView = (TextView) findViewById(R.id.trade_rate);
    	
    	enableMoneyRow = (TableRow) findViewById(R.id.trade_enable_money_row);
    	rateRow = (TableRow) findViewById(R.id.trade_rate_row);
    	
        // Only the amount gets a length watcher, since this form has no code field.
        addLengthWatcher(amountInput, 1);
        
        // The entry order fixes the positions tested in onItemSelected, so position 2 must stay
        // the mixed mode.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(
        		getContext(), R.layout.spinner_item_mktbuy,
        		new String[] { "T+0约定", "T+1约定", "混合模式" });
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        
        // The currency spinner holds a single choice, so the user cannot pick another currency.
        ArrayAdapter<String> moneyTypeAdapter = new ArrayAdapter<String>(
        		getContext(), R.layout.spinner_item_mktbuy,
        		new String[] { "人民币" });
        moneyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moneyTypeSpinner.setAdapter(moneyTypeAdapter);

        // Only mode and term are bound; the currency spinner is not passed to bindSpinner.
        bindSpinner(typeSpinner);
        bindSpinner(dateSpinner);
        
        // TYPE_NULL keeps the soft keyboard from opening on the date fields, so their text is set
        // by code.
        startDateInput.setInputType(InputType.TYPE_NULL);
        endDateInput.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public final Spinner getSpinner(TradeColumn label) {
    	Spinner spinner = null;
    	switch (label) {
    	case date:
    		spinner = dateSpinner;
    		break;
    		
    	case type:
    		spinner = typeSpinner;
    		break;
    		
    	case moneytype:
    		spinner = moneyTypeSpinner;
    		break;
		}
    	return spinner;
    }

    @Override//验证
    public final boolean isValid() {
    	boolean isValid = isValidAmount(amountInput);//验证金额
    	if (!isValid) {
			StringUtils.showToast("请输入正确的金额");
		}
    	return isValid;
    }
    
    @Override
    public final void clearInputs() {
        super.clearInputs();
        amountInput.setText("");
    }

	@Override
	public final TableRow getRow(TradeColumn label) {
		TableRow rowView = null;
    	switch (label) {
    	case enable_row:
    		rowView = enableMoneyRow;
    		break;
    	case rate_row:
    		rowView = rateRow;
    		break;
		}
    	return rowView;
	}

	@Override
	protected final void onInvalidCode() {
		super.onInvalidCode();
		amountInput.setText("");
	}

}
