/*
 * A numeric input made of a label, an EditText, and delete and add buttons. Both buttons share one
 * SpinnerClickListener and the text field one SpinnerTextWatcher, each built with this view. step,
 * format, valueEdit, listener and adjustValue are package-private, so code in this package can
 * reach them. Values round-trip through getValue, which parses the text, and format, which writes
 * it back.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.StyleableIds;
import com.wellebex.winner.application.hsactivity.base.spec.SpinnerListener;

import java.text.DecimalFormat;

public class NumberSpinner extends LinearLayout {
	
	
	DecimalFormat format;
	private OnClickListener clickListener = new SpinnerClickListener(this);

	private TextWatcher textWatcher = new SpinnerTextWatcher(this);
	float step;
	EditText valueEdit;
	private TextView labelView;

	SpinnerListener listener;

	public NumberSpinner(Context context) {
		super(context);

		init(context);
	}

	public NumberSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);

		// The label text comes from index 0 of the styled attributes, read after init so that
		// labelView exists.
		TypedArray attr = context.obtainStyledAttributes(attrs, StyleableIds.attrs12);
		CharSequence text = attr.getText(0);
		labelView.setText(text);
		attr.recycle();
	}

	private void init(Context context) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.winner_number_spinner_view, this);

		contentView.findViewById(R.id.number_spinner_delete).setOnClickListener(clickListener);
		contentView.findViewById(R.id.number_spinner_add).setOnClickListener(clickListener);
		valueEdit = (EditText) contentView.findViewById(R.id.number_spinner_value);
		labelView = (TextView) contentView.findViewById(R.id.number_spinner_text);

		step = 1;
		// Pattern "0" shows whole numbers only and rounds half to even: 3.5 shows as "4", 2.5 as
		// "2".
		format = new DecimalFormat("0");

		valueEdit.addTextChangedListener(textWatcher);
	}

	// Adds the given amount to the current value and shows the result
	void adjustValue(float delta) {
		// Example: text "2" with delta 1 shows "3". Text that is empty or not a number counts as
		// 0, so delta 1 shows "1".
		float value = getValue() + delta;
		valueEdit.setText(format.format(value));
	}

	public final float getValue() {
		String value = valueEdit.getText().toString();
		if (value == null) {
			value = "0";
		}

		float f = 0;
		try {
			f = Float.parseFloat(value);
		} catch (Exception e) {
		}
		return f;
	}

	public final void setValue(float value) {

		valueEdit.setText(format.format(value));
	}

	public final void setLabelText(CharSequence text) {
		labelView.setText(text);
	}

	public final void setListener(SpinnerListener listener) {
		this.listener = listener;
	}

	public final void setLabelRes(int id) {
		labelView.setText(id);
	}

}
