/*
 * Adapts the safety-check input of DBWLoginActivity to the option chosen in its spinner. The
 * selected position indexes activity.safetyTypes, and that option's type string decides the hint,
 * the label text, whether the verify row shows and whether typed characters are masked.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hbtjs.R;

final class DBWLoginSafetyListener implements
	AdapterView.OnItemSelectedListener {
private final DBWLoginActivity activity;

DBWLoginSafetyListener(DBWLoginActivity activity) {
	this.activity = activity;
}

@Override
public final void onItemSelected(AdapterView<?> parent, View view,
		int position, long id) {
	// Text typed for the previous option is cleared first, even when no options are loaded.
	this.activity.safetyPasswordEdit.setText("");
	if ((this.activity.safetyTypes == null)
			|| (this.activity.safetyTypes.size() == 0))
		return;
	// The position is used directly as a list index, so the spinner entries must be in the same
	// order as safetyTypes.
	DBWLoginOption dbwLoginType =
		this.activity.safetyTypes
			.get(position);
	if (dbwLoginType == null)
		return;
	String type = dbwLoginType.getType();
	String name = dbwLoginType.getName();

	int inputType = this.activity.safetyPasswordEdit.getInputType();
	// An empty type means no safety input: the verify row and the field are hidden and nothing
	// else changes.
	if (TextUtils.isEmpty(type)) {
		this.activity.verifyRow.setVisibility(View.GONE);
		this.activity.safetyPasswordEdit.setVisibility(View.GONE);
		return;
	} else {
		if (type.equals("1")) {
			this.activity.verifyRow.setVisibility(View.VISIBLE);
			this.activity.safetyPasswordEdit
					.setHint(R.string.login_safety_verify_hint);
			this.activity.safetyPwdLabel.setText(name);
			this.activity.safetyPasswordEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		} else if (type.equals("2")) {// 通讯密码
			this.activity.verifyRow.setVisibility(View.GONE);
			this.activity.safetyPasswordEdit
					.setHint(R.string.login_safety_comm_hint);
			this.activity.safetyPwdLabel.setText(name);
			this.activity.safetyPasswordEdit
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		} else if (type.equals("3")) {// 动态密码
			this.activity.verifyRow.setVisibility(View.GONE);
			this.activity.safetyPasswordEdit
					.setHint(R.string.login_safety_dyn_hint);
			this.activity.safetyPwdLabel.setText(name);
			this.activity.safetyPasswordEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		}
	}
	// The input type captured before the hint and transformation changes is written back after
	// them; an unknown type string reaches here with only the text cleared.
	this.activity.safetyPasswordEdit.setInputType(inputType);
}

@Override
public final void onNothingSelected(AdapterView<?> parent) {
}
}
