/*
 * Builds the deposit form for cultural gold. It has bank, account and currency spinners, an amount
 * field, a field for the most that can be deposited, and a tip line. getLabelView and getTextView
 * serve this form's columns and pass any others to the base class. getSpinner gives null for
 * columns it does not know. isValid parses the entered amount before submitting, and clearInputs
 * resets the two amount fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

/**
 * 文化黄金    入金    申请
 */
public class CulturalGoldIntoView extends TradeEntrustMainView {

	private Spinner bankSpinner;
	private Spinner accountSpinner;
	private Spinner moneyTypeSpinner;
	private EditText amountInput;//所入金的金额
	private EditText intoAmountInput;//最多能够入金的金额
	private TextView tipView;
    
    public CulturalGoldIntoView(Context context) {
        super(context);
    }

    public CulturalGoldIntoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.trade_cultural_intogold_entrust_view;
    }

    
    @Override
    public final TextView getLabelView(TradeColumn label) {    	
    	if (label == TradeColumn.amount) {
			return amountInput;
    	}else if (label == TradeColumn.tip){
    		return tipView;
    	}else if(label == TradeColumn.intoAmount){
    		return intoAmountInput;
    	}
    	else
    		return super.getLabelView(label);
    }
    
    @Override
    protected final void initViews() {

    	bankSpinner = (Spinner) findViewById(R.id.trade_bank);
    	accountSpinner = (Spinner) findViewById(R.id.trade_account);
    	amountInput = (EditText) findViewById(R.id.trade_amount);
		moneyTypeSpinner = (Spinner) findViewById(R.id.trade_money_type);
    	intoAmountInput = (EditText) findViewById(R.id.trade_amount_into);
    	
 
    	tipView = (TextView) findViewById(R.id.trade_tip);
    	addLengthWatcher(amountInput, 4);
    }
    
    @Override
    public final Spinner getSpinner(TradeColumn label) {
    	// Bank, account and currency each map to their spinner. Any other column gives null, with
    	// no fallback to the base class.
    	Spinner spinner =   (label == TradeColumn.bank) ? bankSpinner
			: (label == TradeColumn.account) ? accountSpinner
			: (label == TradeColumn.moneytype) ? moneyTypeSpinner
			: null;
    	return spinner;
    }

    @Override//验证
    public final boolean isValid() {
    	// Three cases end in false with one toast: empty text, text that isDoubleNumeric rejects,
    	// and a value StringUtils.isZero reports as zero. For example, "0.00" parses to 0.0 and
    	// gives the zero-amount toast, while "12.5" returns true with no toast.
    	String amount = amountInput.getText().toString();
        String m = "";
		if (TextUtils.isEmpty(amount)) {
			  m = "金额不能为空，请确认并重新输入！";
		}else if (StringUtils.isDoubleNumeric(amount)) {
			// Float.parseFloat is reached only for text that has already passed isDoubleNumeric.
			if (StringUtils.isZero(Float.parseFloat(amount))) {
				m = "金额不能为0，请确认并重新输入！";
			}else{
				return true;
			}
        }else{
        	m = "请输入有效金额！";
        }
        StringUtils.showToast(m);
        return false;
    }
    
    @Override
    public final TextView getTextView(TradeColumn label) {  
    	int resId = -1;
    	switch (label) {
    	case bank:
    		resId = R.id.trade_bank_label;
    		break;
    	case account:
    		resId = R.id.trade_account_label;
    		break;
    	case amount:
    		resId = R.id.trade_amount_label;
    		break;
    	case moneytype:
    		resId = R.id.trade_money_type_lable;
    		break;		
    	case intoAmount:
    		resId = R.id.trade_amount_into_label;
    		break;
		case tip:
			resId = R.id.trade_tip;
			break;
		}
    	if (resId != -1) {
    		return (TextView) findViewById(resId);
		}
    	return super.getTextView(label);
    }
    
    @Override
    public final void clearInputs() {
        amountInput.setText("");
		intoAmountInput.setText("0.00");
    }


}
