/*
 * Base list row showing up to six record fields across three lines. The constructor allocates the
 * six-slot text array and calls the overridable initViews to inflate the layout and find the
 * views. bind fills texts from getSecondRowTitledIndexes, hides unused lines, lets bindExtra
 * choose textColor, then paints every text that colour. getColorFor is the shared colour rule that
 * subclasses call from bindExtra, with key 0 for entrust direction and 1 for profit.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

public class SixTradeView extends ListItemView {
	/**
	 * One colour for all six texts; it starts as FLAT_COLOR and changes only when a subclass's
	 * bindExtra assigns it.
	 */
	protected int textColor;
	protected TextView[] textViews;
	protected LinearLayout firstLinear;
	protected LinearLayout secondLinear;
	protected LinearLayout thirdLinear;

	public SixTradeView(Context context) {
		super(context);
		this.textColor = ColorUtils.FLAT_COLOR;
		// The array must exist before initViews, which subclasses override to fill it.
		this.textViews = new TextView[6];
		initViews(context);
	}

	/**
	 * Key 1 uses income_balance, or hold_profit when that is empty, and gives FLAT_COLOR when both
	 * are empty. Keys other than 0 and 1 give FLAT_COLOR.
	 */
	public int getColorFor(RecordRequest recordRequest, int key) {
		switch (key) {
		case 1:
			String profit = recordRequest.getString("income_balance");
			if (profit.length() == 0)
				profit = recordRequest.getString("hold_profit");
			if (profit.length() == 0)
				break;
			try {
				double localDouble = Double.parseDouble(profit);
				// Values within one millionth of zero count as flat: 0.0000005 gives FLAT_COLOR,
				// 0.01 UP_COLOR and -0.01 DOWN_COLOR.
				if (localDouble > 0.000001D)
					return ColorUtils.UP_COLOR;
				if (localDouble < -0.000001D)
					return ColorUtils.DOWN_COLOR;
				return ColorUtils.FLAT_COLOR;
			} catch (NumberFormatException localNumberFormatException) {
				// Unparsable text is judged by a leading minus sign only.
				if (profit.startsWith("-"))
					return ColorUtils.DOWN_COLOR;
				return ColorUtils.UP_COLOR;
			}
		case 0:
			String bs;
			String bsName;
			// entrust_bs is preferred, and bs_name is read only when it is empty. Non-empty text
			// that matches neither rule below falls out of the switch to FLAT_COLOR.
			// entrust_bs_name is consulted only when both are empty.
			if( StringUtils.isEmpty(bs = recordRequest.getString("entrust_bs")))
				bs = recordRequest.getString("bs_name");
			//判断买入还是卖出
			if (!StringUtils.isEmpty(bs)){
				if ("1".equals(bs) || bs.contains("买")) {
						return ColorUtils.UP_COLOR;
					}
				if ("2".equals(bs) || bs.contains("卖")) {
							return ColorUtils.DOWN_COLOR;
						}
					}else {
				//如果字段为空
				if( StringUtils.isEmpty(bsName = recordRequest.getString("entrust_bs_name")) )
						return ColorUtils.FLAT_COLOR;
				if ("买入".equals(bsName))
							return ColorUtils.UP_COLOR;
				if ("卖出".equals(bsName)){
								return ColorUtils.DOWN_COLOR;
				}
			}
		}
		return ColorUtils.FLAT_COLOR;
	}

	protected void initViews(Context context) {
		((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.trade_sixinfo_list_item, this, true);
		this.firstLinear = ((LinearLayout) findViewById(R.id.sixinfo_firstlinear));
		this.secondLinear = ((LinearLayout) findViewById(R.id.sixinfo_secondlinear));
		this.thirdLinear = ((LinearLayout) findViewById(R.id.sixinfo_thirdlinear));
		this.textViews[0] = ((TextView) findViewById(R.id.tv0));
		this.textViews[1] = ((TextView) findViewById(R.id.tv1));
		this.textViews[2] = ((TextView) findViewById(R.id.tv2));
		this.textViews[3] = ((TextView) findViewById(R.id.tv3));
		this.textViews[4] = ((TextView) findViewById(R.id.tv4));
		this.textViews[5] = ((TextView) findViewById(R.id.tv5));
	}

	@Override
	public final void bind(DatasetPacket data, int index) {
		super.bind(data, index);

		RecordRequest record = (RecordRequest) data;

		record.setIndex(index);
		TextView[] arrayOfTextView = this.textViews;
		int i = 0;
		int[] fieldIndexes = record.getSecondRowTitledIndexes();
		int j = 0;
		while (true) {
			// At most six fields are shown even if more indexes are returned.
			if (j >= 6 || j >= fieldIndexes.length)
				break;

			// 列表加载字段
			String value = StringUtils.nullToEmpty(record
					.getValueAt(fieldIndexes[j])).trim();
			if (value != null) {
				value = value.trim();
				arrayOfTextView[j].setText(value);
				i++;
			}
			// The second field is enlarged to 16sp unless getSecondRowTitle for it ends with 码.
			if (j == 1) {
				String title = record.getSecondRowTitle(fieldIndexes[j]);
				if ((title != null) && (!title.endsWith("码")))
					arrayOfTextView[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
			}
			j++;
		}

		// With 1 or 2 fields the second and third lines are removed (GONE); with 3 or 4 the third is
		// hidden (INVISIBLE) but keeps its space.
		if (i <= 2) {
			if (this.secondLinear != null)
				this.secondLinear.setVisibility(View.GONE);
			if (this.thirdLinear != null)
				this.thirdLinear.setVisibility(View.GONE);
		} else if (i <= 4) {
			if (this.thirdLinear != null)
				this.thirdLinear.setVisibility(View.INVISIBLE);
		}

		// bindExtra runs after the texts are set and before colouring, so a textColor assigned
		// there applies to this bind.
		bindExtra(record);
		arrayOfTextView = this.textViews;

		// 设置字体颜色
		j = arrayOfTextView.length;

		for (i = 0;; i++) {
			if (i >= j) {
				return;
			}
			TextView textView = arrayOfTextView[i];
			textView.setTextColor(this.textColor);
		}
	}

	protected void bindExtra(RecordRequest recordRequest) {
	}
}
