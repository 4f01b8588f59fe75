/*
 * Screen that takes a lingpai value and two dynamic passwords, binds all three fields to the app's
 * soft keyboard and routes the OK button to DynamicPwdSynClickListener. That listener validates
 * the fields and sends the request with this activity's handler, and DynamicPwdSynHandler reports
 * the result on this screen.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * 动态密码同步界面
 */
public class DynamicPwdSynActivity extends AbstractActivity {

	EditText lingpaiEdit;

	EditText dynPwd1Edit;

	EditText dynPwd2Edit;

	Button okButton;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_safety_dyn_synchro);
		
		lingpaiEdit = (EditText) findViewById(R.id.lingpai_et);
		dynPwd1Edit = (EditText) findViewById(R.id.dyn_pwd_1_et);
		dynPwd2Edit = (EditText) findViewById(R.id.dyn_pwd_2_et);
		
		okButton = (Button) findViewById(R.id.ok_button);
		// clickListener is a field initializer, so it is already set before onWellebexCreate runs.
		okButton.setOnClickListener(clickListener);

		// mSoftKeyBoardForEditText is not declared here, so it comes from the superclass; one
		// keyboard instance serves all three fields.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.bindEditText(lingpaiEdit);
		mSoftKeyBoardForEditText.bindEditText(dynPwd1Edit);
		mSoftKeyBoardForEditText.bindEditText(dynPwd2Edit);
	}

	/**
	 * Created at construction, so it exists before any click can send a request that names it.
	 */
	protected Handler handler = new DynamicPwdSynHandler(this);
	
	View.OnClickListener clickListener = new DynamicPwdSynClickListener(this);
}
