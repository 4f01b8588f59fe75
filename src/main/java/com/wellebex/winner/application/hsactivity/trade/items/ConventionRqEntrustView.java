/*
 * Builds the entry form for a securities-lending order. It holds shareholder account, code, name,
 * term, settlement mode, amount, start and end dates, plus display-only available-amount and rate
 * rows. Spinner choices come back through onItemSelected, where the mode spinner turns the date
 * fields on or off and the term spinner raises a date-change action for the base class. Fields are
 * handed out by column through getLabelView, getSpinner and getRow. isValid checks only the
 * amount, and clearInputs and onInvalidCode empty the entered and looked-up values.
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
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * 融券委托界面
 */
public class ConventionRqEntrustView extends TradeEntrustMainView {

	private Spinner stockAccountSpinner;//股东账号
    private EditText codeInput;
    private TextView nameView;
    private Spinner dateSpinner;//委托期限单元格
    private Spinner typeSpinner;//质押状态（T+0还是T+1约定）下拉框
    private EditText amountInput;
    private EditText startDateInput;//起始日历
    private EditText endDateInput;//到期日历
    private TextView enableAmountView;//可融资券标信息
    private TextView rateView;//融资年利率标信息
    
    private TableRow enableAmountRow;
    private TableRow rateRow;
    
    public ConventionRqEntrustView(Context context) {
        super(context);
    }

    public ConventionRqEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final TextView getLabelView(TradeColumn label) {
    	TextView labelView = null;
    	switch (label) {
    	case code:
    		labelView = codeInput;
    		break;
    	case name:
    		labelView = nameView;
    		break;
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
    		labelView = enableAmountView;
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
			// Position 2 is the third entry of the mode list, the mixed mode, and only that entry
			// enables the date fields. For example, picking T+1 at position 1 disables both.
			if(2 == position){
				isEnable = true;
			}else {
				isEnable = false;
			}

			//起始日期与到期日期设置为可编辑
			startDateInput.setEnabled(isEnable);
			endDateInput.setEnabled(isEnable);
		} // 改变质押状态 约定时间
		else if (parent.getId() == dateSpinner.getId()) {
			// Only a term change is passed on to the base class as an action. A mode change just
			// toggles the date fields.
			notifyAction(EntrustAction.CONVENTION_DATE_CHANGE);
		}
    }
    
    @Override
    protected final void initViews() {
    	// This class inflates its own layout into itself here, after the base setup, and every
    	// lookup below depends on that inflate.
    	super.initViews();
    	inflate(getContext(), R.layout.convention_rq_entrust_view, this);
    	stockAccountSpinner = (Spinner) findViewById(R.id.trade_stockaccount);
    	codeInput = (EditText) findViewById(R.id.trade_code);
    	nameView = (TextView) findViewById(R.id.trade_name);
    	dateSpinner = (Spinner) findViewById(R.id.trade_date);
    	typeSpinner = (Spinner) findViewById(R.id.trade_type);
        amountInput = (EditText) findViewById(R.id.trade_amount);
    	startDateInput = (EditText) findViewById(R.id.trade_startdate);
    	endDateInput = (EditText) findViewById(R.id.trade_enddate);
    	enableAmountView = (TextView) findViewById(R.id.trade_enable_amount);
    	rateView = (TextView) findViewById(R.id.trade_rate);
    	
    	enableAmountRow = (TableRow) findViewById(R.id.trade_enable_amount_row);
    	rateRow = (TableRow) findViewById(R.id.trade_rate_row);
    	
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(amountInput, 1);
        
        // The account spinner's choices come from AccountUtils rather than from a fixed list.
        ArrayAdapter<CharSequence> spinnerAdapter = AccountUtils.createAdapter(getContext());
        stockAccountSpinner.setAdapter(spinnerAdapter);
        
        
        // The order of these three entries fixes the positions tested in onItemSelected. Inserting
        // or reordering entries changes which choice enables the dates.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(
        		getContext(), R.layout.spinner_item_mktbuy,
        		new String[] { "T+0约定", "T+1约定", "混合模式" });
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        
        // Only the mode and term spinners are passed to bindSpinner, and they are the only two
        // that onItemSelected tests for.
        bindSpinner(typeSpinner);
        bindSpinner(dateSpinner);
        
        // TYPE_NULL keeps the soft keyboard from opening on the date fields, so their text has to
        // be set by code rather than typed.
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
    		
    	case stockaccount:
    		spinner = stockAccountSpinner;
    		break;
		}
    	return spinner;
    }


    @Override//验证
    public final boolean isValid() {
        boolean isValid = isValidAmount(amountInput);
        if (!isValid) {
			StringUtils.showToast("请输入正确的数量");
		}
        return isValid;
    }
    
    @Override
    public final void clearInputs() {
        super.clearInputs();
        codeInput.setText("");
        nameView.setText("");
        amountInput.setText("");
    }

    @Override
	protected final void onInvalidCode() {
		super.onInvalidCode();
		nameView.setText("");
		amountInput.setText("");
	}

	@Override
	public final TableRow getRow(TradeColumn label) {
		TableRow rowView = null;
    	switch (label) {
    	case enable_row:
    		rowView = enableAmountRow;
    		break;
    	case rate_row:
    		rowView = rateRow;
    		break;
		}
    	return rowView;
	}

}
