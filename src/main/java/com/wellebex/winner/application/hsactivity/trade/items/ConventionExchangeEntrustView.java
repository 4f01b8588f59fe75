/*
 * Builds the entry form for a standard-bond swap order, with a code field, a term spinner, a
 * two-option swap-direction spinner and an amount field. The base class reaches the fields by
 * TradeColumn through getLabelView and getSpinner. It calls isValid before submitting and
 * clearInputs to reset the form. Each field is looked up by id in initViews, so the getters return
 * null until that has run.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

/**
 * 标准券换券委托界面
 */
public class ConventionExchangeEntrustView extends TradeEntrustMainView {

	private EditText codeInput;//证券代码
	private Spinner dateSpinner;//委托期限单元格
	private Spinner typeSpinner;//置换方式下拉框
	private EditText amountInput;//申购数量
    
    public ConventionExchangeEntrustView(Context context) {
        super(context);
    }

    public ConventionExchangeEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.convention_exchange_entrust_view;
    }
    
    @Override
    protected final void initViews() {
    	// The base setup runs first, and only then are this form's fields looked up by id.
    	super.initViews();
    	codeInput = (EditText) findViewById(R.id.trade_code);
    	dateSpinner = (Spinner) findViewById(R.id.trade_date);
    	typeSpinner = (Spinner) findViewById(R.id.trade_type);
        amountInput = (EditText) findViewById(R.id.trade_amount);
    	
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(amountInput, 1);
        
        // The direction spinner is filled here with two fixed choices. The term spinner gets no
        // adapter in this class.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, 
        		new String[] { "共用头寸变订单头寸", "订单头寸变共用头寸" });
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
    }

    @Override
    public final TextView getLabelView(TradeColumn label) {
    	EditText labelView = null;
    	switch (label) {
    	case code:
    		labelView = codeInput;
    		break;
    	case amount:
    		labelView = amountInput;
    		break;
		}
    	return labelView;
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
		}
    	return spinner;
    }

    @Override//验证
    public final boolean isValid() {
    	boolean isValid = isValidAmount(amountInput);//验证数量
    	if (!isValid) {
			StringUtils.showToast("请输入正确的数量");
		}
    	return isValid;
    }
    
    @Override
    public final void clearInputs() {
        super.clearInputs();
        codeInput.setText("");
        amountInput.setText("");
    }

}
