/*
 * Six-field trade row with a trailing button. bindButton asks the overridable shouldShowButton
 * whether the button shows, then wires the button and its parent row to one click listener tagged
 * with the row index. It then hands off to SixTradeView.bind for texts and colours.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

public class SixTradeButtonView extends SixTradeView {

	/**
	 * Assigned from initViews during the SixTradeView constructor; because it has no field
	 * initializer, that value is not overwritten afterwards.
	 */
	public Button cancelButton;

	public SixTradeButtonView(Context paramContext) {
		super(paramContext);
	}

	@Override
	protected final void initViews(Context paramContext) {
		LayoutInflater inflater = (LayoutInflater) paramContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item_button, this, true);
		this.firstLinear = ((LinearLayout) findViewById(R.id.sixinfo_firstlinear));
		this.secondLinear = ((LinearLayout) findViewById(R.id.sixinfo_secondlinear));
		this.thirdLinear = ((LinearLayout) findViewById(R.id.sixinfo_thirdlinear));
		this.textViews[0] = ((TextView) findViewById(R.id.tv0));
		this.textViews[1] = ((TextView) findViewById(R.id.tv1));
		this.textViews[2] = ((TextView) findViewById(R.id.tv2));
		this.textViews[3] = ((TextView) findViewById(R.id.tv3));
		this.textViews[4] = ((TextView) findViewById(R.id.tv4));
		this.textViews[5] = ((TextView) findViewById(R.id.tv5));
		cancelButton = ((Button) findViewById(R.id.cancelBtn));
	}

	public void bindButton(DatasetPacket data, int index, String text,
			OnClickListener clickListener) {
		// The index is set first so shouldShowButton reads this row's fields; data must be a
		// RecordRequest because SixTradeView.bind casts it.
		data.setIndex(index);

		if (shouldShowButton(data)) {

			this.cancelButton.setText(text);
			// The Integer tag on both the button and the row lets the shared listener tell which
			// row was clicked.
			this.cancelButton.setTag(Integer.valueOf(index));
			this.cancelButton.setOnClickListener(clickListener);

			LinearLayout row = (LinearLayout) this.cancelButton
					.getParent();
			row.setTag(Integer.valueOf(index));
			row.setOnClickListener(clickListener);

			// Only a button disabled and hidden by an earlier bind needs re-enabling and showing
			// again.
			if (!this.cancelButton.isEnabled()) {
				this.cancelButton.setEnabled(true);
				this.cancelButton.setVisibility(View.VISIBLE);
			}
		} else {
			this.cancelButton.setEnabled(false);
			this.cancelButton.setVisibility(View.GONE);
		}

		super.bind(data, index);
	}


	protected boolean shouldShowButton(DatasetPacket data)
	{
	    // With position checking off, every row gets the button; otherwise only rows whose
	    // position_str is non-blank after trimming do.
	    if (!WinnerApplication.getInstance().getTaskManager().isPositionCheckEnabled())
	        return true;
	    return !"".equals(data.getString("position_str").trim());
	}

}
