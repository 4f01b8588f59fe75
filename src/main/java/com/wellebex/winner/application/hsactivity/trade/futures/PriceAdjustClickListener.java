/*
 * Handles each button on the ordinary futures order screen. Four submit buttons pass a direction
 * and an open/close word to submitFuturesEntrust, and quote labels copy their text into the price
 * or amount field. Four step buttons nudge the price or amount. Price steps use the activity's
 * priceValue as a tick when it is positive; otherwise the step is one unit of the last decimal
 * place typed, up to four places. Results go back into the field with the caret moved to the end.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

final class PriceAdjustClickListener implements View.OnClickListener {

	final FuturesPuTongWeiTuoActivity activity;

	PriceAdjustClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		String price = null;
		String param = null;
		Integer num = null;
		switch (id) {
		case R.id.zuixin_tv:// 最新
			// Copies the latest price label text as shown, without parsing it.
			this.activity.priceEdit.setText(this.activity.lastPriceTv.getText());
			break;

		case R.id.sale_open:// 卖出开仓
			FuturesPuTongWeiTuoActivity.submitFuturesEntrust(this.activity, "卖出", "开仓");
			break;
		case R.id.buy_open:// 买入开仓
			FuturesPuTongWeiTuoActivity.submitFuturesEntrust(this.activity, "买入", "开仓");
			break;
		case R.id.sale_close:// 卖出平仓
			FuturesPuTongWeiTuoActivity.submitFuturesEntrust(this.activity, "卖出", "平仓");
			break;
		case R.id.buy_close:// 买入平仓
			FuturesPuTongWeiTuoActivity.submitFuturesEntrust(this.activity, "买入", "平仓");
			break;

		case R.id.ImageButton01:// 调低价格
			price = this.activity.priceEdit.getText().toString();

			// A positive priceValue acts as a fixed tick: the parsed price is stepped by it
			// through add2 and kept in priceExtra.
			if (this.activity.priceValue > 0) {
				try {
					this.activity.priceExtra = Double.parseDouble(price);
					this.activity.priceExtra = StringUtils.add2(
							this.activity.priceExtra, -this.activity.priceValue);
					// A result below zero is clamped to zero, so this path never writes a negative
					// price.
					if (this.activity.priceExtra < 0) {
						this.activity.priceExtra = 0;
					}

					// String.valueOf on a double always shows a decimal part, so a whole result is
					// written as, for example, 12.0.
					this.activity.priceEdit.setText(String
							.valueOf(this.activity.priceExtra));
					Editable etext = this.activity.priceEdit.getText();
					// Puts the caret after the last character so further typing appends.
					Selection.setSelection(etext, etext.length());
				} catch (NumberFormatException e) {
					Toast.makeText(this.activity, "价格格式有误，请检查", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else {
				// Without a tick, a price with no decimal point is stepped as an integer; only one
				// of this branch and the next runs, because price is unchanged between the two
				// checks.
				if (price.indexOf(".") == -1) {
					try {
						num = Integer.parseInt(price);
						num = num - 1;
						// The field changes only while the result stays above zero, so 1 stays 1,
						// and an empty or unparsable entry is left as it is.
						if (num > 0) {
							this.activity.priceEdit.setText(String.valueOf(num));
							Editable etext = this.activity.priceEdit.getText();
							Selection.setSelection(etext, etext.length());
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

				}

				if (price.indexOf(".") != -1) {
					try {
						this.activity.priceExtra = Double.parseDouble(price);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						// This break leaves the outer id switch, skipping the text update when the
						// decimal price does not parse.
						break;
					}

					// 结果不大于0时继续减下一位的步长，价格文本保持不变
					switch (price.length() - price.indexOf(".") - 1) {
					// The case number is the count of digits after the point: 12.35 has two, so
					// 0.01 is taken off, giving 12.34. For 0.1, every step fails, priceExtra ends
					// near -0.0111 and the text is written back as 0.1.
					case 1:
						this.activity.priceExtra = this.activity.priceExtra - 0.1;
						if (this.activity.priceExtra > 0) {
							DecimalFormat sd1 = new DecimalFormat("0.0");
							price = sd1.format(this.activity.priceExtra);
							break;
						}
					case 2:
						this.activity.priceExtra = this.activity.priceExtra - 0.01;
						if (this.activity.priceExtra > 0) {
							DecimalFormat sd2 = new DecimalFormat("0.00");
							price = sd2.format(this.activity.priceExtra);
							break;
						}
					case 3:
						this.activity.priceExtra = this.activity.priceExtra - 0.001;
						if (this.activity.priceExtra > 0) {
							DecimalFormat sd3 = new DecimalFormat("0.000");
							price = sd3.format(this.activity.priceExtra);
							break;
						}
					case 4:
						this.activity.priceExtra = this.activity.priceExtra - 0.0001;
						if (this.activity.priceExtra > 0) {
							DecimalFormat sd4 = new DecimalFormat("0.0000");
							price = sd4.format(this.activity.priceExtra);
						}
						break;
					}
					// With more than four decimal places no case matches, so the same text is
					// written back and only the caret moves.
					this.activity.priceEdit.setText(price);
					Editable etext = this.activity.priceEdit.getText();
					Selection.setSelection(etext, etext.length());
				}
			}
			break;
		case R.id.ImageButton02:// 调高价格
			price = this.activity.priceEdit.getText().toString();
			// Raising the price has no upper clamp; otherwise the tick path mirrors the lowering
			// path.
			if (this.activity.priceValue > 0) {
				try {
					this.activity.priceExtra = Double.parseDouble(price);
					this.activity.priceExtra = StringUtils.add2(this.activity.priceExtra,
							this.activity.priceValue);

					this.activity.priceEdit.setText(String
							.valueOf(this.activity.priceExtra));
					Editable etext = this.activity.priceEdit.getText();
					Selection.setSelection(etext, etext.length());
				} catch (NumberFormatException e) {
					Toast.makeText(this.activity, "价格格式有误，请检查", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

			} else {
				if (price.indexOf(".") == -1) {
					try {
						num = Integer.parseInt(price);
						num = (num + 1);
						// Integer prices rise by one with no lower check, so 0 becomes 1.
						this.activity.priceEdit.setText(String.valueOf(num));
						Editable etext = this.activity.priceEdit.getText();
						Selection.setSelection(etext, etext.length());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}

				if (price.indexOf(".") != -1) {
					try {
						this.activity.priceExtra = Double.parseDouble(price);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						break;
					}
					// Uses the same digit count as the lowering path but without fall-through, so
					// 2.5 becomes 2.6. DecimalFormat's default half-even rounding trims the binary
					// error of the addition back to the typed number of places.
					switch (price.length() - price.indexOf(".") - 1) {
					case 1:
						this.activity.priceExtra = this.activity.priceExtra + 0.1;
						DecimalFormat sd1 = new DecimalFormat("0.0");
						price = sd1.format(this.activity.priceExtra);
						break;
					case 2:
						this.activity.priceExtra = this.activity.priceExtra + 0.01;
						DecimalFormat sd2 = new DecimalFormat("0.00");
						price = sd2.format(this.activity.priceExtra);
						break;
					case 3:
						this.activity.priceExtra = this.activity.priceExtra + 0.001;
						DecimalFormat sd3 = new DecimalFormat("0.000");
						price = sd3.format(this.activity.priceExtra);
						break;
					case 4:
						this.activity.priceExtra = this.activity.priceExtra + 0.0001;
						DecimalFormat sd4 = new DecimalFormat("0.0000");
						price = sd4.format(this.activity.priceExtra);
						break;
					}
					this.activity.priceEdit.setText(price);
					Editable etext = this.activity.priceEdit.getText();
					Selection.setSelection(etext, etext.length());
				}
			}
			break;

		case R.id.ImageButton03:// 减数量
			param = this.activity.amountEdit.getText().toString().trim();

			try {
				num = Integer.parseInt(param);
				num = num - 1;
				// The amount never drops below 1: 1 stays 1, and text that is not an integer,
				// including empty text, is left unchanged.
				if (num > 0) {
					this.activity.amountEdit.setText(String.valueOf(num));
					Editable etext = this.activity.amountEdit.getText();
					Selection.setSelection(etext, etext.length());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			break;

		case R.id.ImageButton04:// 加数量
			param = this.activity.amountEdit.getText().toString().trim();
			// An empty amount starts at 1; otherwise the parsed value grows by one with no upper
			// limit.
			if (param.trim().length() <= 0) {
				this.activity.amountEdit.setText("1");
				Editable etext = this.activity.amountEdit.getText();
				Selection.setSelection(etext, etext.length());
			} else {
				try {
					num = Integer.parseInt(param);
					num = (num + 1);
					this.activity.amountEdit.setText(String.valueOf(num));
					Editable etext = this.activity.amountEdit.getText();
					Selection.setSelection(etext, etext.length());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			break;

		// The remaining cases copy a quote or holdings label into the price or amount field as
		// shown, without parsing.
		case R.id.ftt_sell1_price_tv:
			this.activity.priceEdit.setText(this.activity.sell1PriceTv.getText());
			break;
		case R.id.ftt_sell1_amount_tv:
			this.activity.amountEdit.setText(this.activity.sell1AmountTv.getText());
			break;
		case R.id.ftt_buy1_price_tv:
			this.activity.priceEdit.setText(this.activity.buy1PriceTv.getText());
			break;
		case R.id.ftt_buy1_amount_tv:
			this.activity.amountEdit.setText(this.activity.buy1AmountTv.getText());
			break;
		case R.id.limitdown_tv:
			this.activity.priceEdit.setText(this.activity.limitDownTv.getText());
			break;
		case R.id.dailylimit_tv:
			this.activity.priceEdit.setText(this.activity.dailyLimitTv.getText());
			break;
		case R.id.last_close_tv:
			this.activity.priceEdit.setText(this.activity.lastCloseTv.getText());
			break;
		case R.id.chicang_sell_tv:
			this.activity.amountEdit.setText(this.activity.holdSellTv.getText());
			break;
		case R.id.chicang_buy_tv:
			this.activity.amountEdit.setText(this.activity.holdBuyTv.getText());
			break;
		}
	}

}
