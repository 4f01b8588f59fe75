/*
 * Preference row that shows one extra string in the TextView with id text; setText only stores the
 * string, and onBindView copies it into that view each time the row is bound.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public class DoubleTextViewPreference extends Preference {

	private TextView textView;

	private String text = "";

	public DoubleTextViewPreference(Context context) {
		super(context);
		// Unlike the other two constructors, this one replaces the whole row layout with
		// preference_text_view rather than only the widget area.
		setLayoutResource(R.layout.preference_text_view);
	}

	public DoubleTextViewPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(R.layout.preference_text_view);
	}

	public DoubleTextViewPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWidgetLayoutResource(R.layout.preference_text_view);
	}

	public final void setText(String text) {
		this.text = text;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		textView = (TextView) view.findViewById(R.id.text);

		textView.setText(text);
	}
}
