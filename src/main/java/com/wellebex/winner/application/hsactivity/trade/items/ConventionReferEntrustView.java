/*
 * Builds the entry form for a reference-seat order, with only a code field and an amount field.
 * The base class reaches them by column through getLabelView, checks them with isValid before
 * submitting and resets them with clearInputs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

/**
 * 参考席位委托界面
 */
public class ConventionReferEntrustView extends TradeEntrustMainView {


	private EditText codeInput;//证券代码
	private EditText amountInput;//申请数量
    
    public ConventionReferEntrustView(Context context) {
        super(context);
    }

    public ConventionReferEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.convention_refer_entrust_view;
    }
    
    @Override
    protected final void initViews() {
    	super.initViews();
    	codeInput = (EditText) findViewById(R.id.trade_code);
        amountInput = (EditText) findViewById(R.id.trade_amount);
    	
        addLengthWatcher(codeInput, 1);
        addLengthWatcher(amountInput, 1);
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

    @Override//验证
    public final boolean isValid() {
    	//验证数量
        boolean isValid = isValidAmount(amountInput);
        if (!isValid) {
			StringUtils.showToast("请输入正确的数量");
			return isValid;
		}
        //合约编号不能为空
        if (!!StringUtils.isEmpty(codeInput.getText().toString())) {
        	StringUtils.showToast("合约编号不能为空");
			return false;
		}
        return true;
    }
    
    @Override
    public final void clearInputs() {
        super.clearInputs();
        codeInput.setText("");
        amountInput.setText("");
    }

}
