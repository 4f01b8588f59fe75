/*
 * Six-field row with a check box in place of a button. bindCheck sets the box's state, an Integer
 * index tag and a change listener before the shared bind fills texts and colours. setChecked and
 * toggleCheck let callers change the box directly.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;

public class SixTradeCheckView extends SixTradeView {
	/**
	 * Set in initViews during the superclass constructor; no field initializer overwrites it
	 * afterwards.
	 */
	protected CheckBox checkBox;

	public SixTradeCheckView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews(Context context) {
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.multi_bank_list_check, this, true);
		this.textViews[0] = ((TextView) findViewById(R.id.tv0));
		this.textViews[1] = ((TextView) findViewById(R.id.tv1));
		this.textViews[2] = ((TextView) findViewById(R.id.tv2));
		this.textViews[3] = ((TextView) findViewById(R.id.tv3));
		this.textViews[4] = ((TextView) findViewById(R.id.tv4));
		this.textViews[5] = ((TextView) findViewById(R.id.tv5));
		this.checkBox = ((CheckBox) findViewById(R.id.selectBtn));
	}

	@Override
	public final void bindCheck(DatasetPacket data, int index, boolean hasChecked,
			CompoundButton.OnCheckedChangeListener changeListener,boolean enabled) {
		// When enabled is false the box becomes invisible but keeps its space; this method never
		// makes it visible again on a later bind.
		if (!enabled) {
			checkBox.setVisibility(View.INVISIBLE);
		}
		// setChecked runs before the new tag and listener are attached, so any change it causes
		// reaches the listener and tag left by the previous bind, if any.
		checkBox.setChecked(hasChecked);
		checkBox.setTag(Integer.valueOf(index));
		checkBox.setOnCheckedChangeListener(changeListener);
		super.bind(data, index);
	}

	public final void setChecked(boolean hasChecked) {
		checkBox.setChecked(hasChecked);
	}

	public final void toggleCheck() {
		checkBox.setChecked(!checkBox.isChecked());
	}
}
