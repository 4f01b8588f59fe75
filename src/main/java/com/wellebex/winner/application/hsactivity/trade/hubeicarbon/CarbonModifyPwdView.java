/*
 * Provides the form for the password change: three password fields plus a one-entry spinner, bound
 * in initViews and handed to the entrust page by TradeColumn through getLabelView and getSpinner.
 * isValid checks the inputs in a fixed order, against each other and against the password cached
 * for the current session. It shows a toast for the first problem found and defers to the base
 * check only when all checks pass. clearInputs empties the three password fields.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

public class CarbonModifyPwdView extends TradeEntrustMainView
{
	/**
	 * This is the spinner's only entry, so the one change type offered is the trading password.
	 */
	private String[] labels = {"交易密码"};
	
	private Spinner changePwdSpinner;
	
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText againNewPwdEdit;
	
	private Context context;

	public CarbonModifyPwdView(Context context)
	{
		super(context);
		// changePwdSpinner is used below, so it must already be set by initViews at this point;
		// the two-argument constructor sets no adapter.
		this.context = context;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.spinner_item_mktbuy,
						labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		changePwdSpinner.setAdapter(adapter);
	}

	public CarbonModifyPwdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected final int getLayoutId()
	{
		return R.layout.trade_carbon_modifypwd_view;
	}

	@Override
	public final TextView getLabelView(TradeColumn column)
	{
		if(column == TradeColumn.oldPWd)
		{
			return oldPwdEdit;
		}
		if(column == TradeColumn.newPwd)
		{
			return newPwdEdit;
		}
		if(column == TradeColumn.againNewPwd)
		{
			return againNewPwdEdit;
		}
		return super.getLabelView(column);
	}

	@Override
	protected final void initViews() 
	{
		changePwdSpinner = (Spinner)findViewById(R.id.change_pwd_sp);
		oldPwdEdit = (EditText)findViewById(R.id.old_pwd_et);
		newPwdEdit = (EditText)findViewById(R.id.new_pwd_et);
		againNewPwdEdit = (EditText)findViewById(R.id.again_new_pwd_et);
		this.addLengthWatcher(oldPwdEdit, 1);
		this.addLengthWatcher(newPwdEdit, 1);
		this.addLengthWatcher(againNewPwdEdit, 1);
	}
	
	@Override
	public final Spinner getSpinner(TradeColumn column)
	{
		if(column == TradeColumn.changePwdType)
		{
			return changePwdSpinner;
		}
		// Columns other than changePwdType give null here rather than going to the base class.
		return null;
	}
	
	@Override
	public final boolean isValid()
	{
		String errorStr = null;
		// Checks run in order and stop at the first failure. For example, old "a1", session
		// password "a1" and new "a1" fail on the third check, before the empty and mismatch checks
		// on the new fields are reached.
		if (TextUtils.isEmpty(getFieldValue(TradeColumn.oldPWd)))
		{
			errorStr =  "您沒有填写旧密码，请填写！";
		}
		else if (!getFieldValue(TradeColumn.oldPWd).equals(
				WinnerApplication.getInstance().getCacheManager().getCurrentSession().getPassword()))
		{
			errorStr =  "您填写的旧密码有误，请重新填写！";
		}
		else if (getFieldValue(TradeColumn.newPwd).equals(
				WinnerApplication.getInstance().getCacheManager().getCurrentSession().getPassword()))
		{
			errorStr =  "您填写的新密码和旧密码一致,请重新填写";
		}
		else if (TextUtils.isEmpty(getFieldValue(TradeColumn.newPwd)))
		{
			errorStr =  "您沒有填写新密码，请填写！";
		}
		else if (TextUtils.isEmpty(getFieldValue(TradeColumn.againNewPwd)))
		{
			errorStr =  "您沒有填写新密码确认，请填写！";
		}
		else if (!getFieldValue(TradeColumn.newPwd).equals(
				getFieldValue(TradeColumn.againNewPwd)))
		{
			errorStr =  "您所填写的两次新密码不一致，请重新填写！";
		}
		else
		{
			// The base class validation decides only when every local check passes.
			return super.isValid();
		}
		// Reached only from one of the error branches, so errorStr is set here.
		StringUtils.showToast(errorStr);
		return false;
	}

	@Override
	public final void clearInputs() 
	{
		oldPwdEdit.setText("");
		newPwdEdit.setText("");
		againNewPwdEdit.setText("");
	}
}
