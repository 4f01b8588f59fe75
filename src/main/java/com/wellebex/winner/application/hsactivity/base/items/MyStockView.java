/*
 * A quote row that shows the name, code, price, change and change percent of a SecurityQuote. It
 * colours the price text and the change block's background by the quote's direction. bindStock is
 * the only entry point, and each call rewrites the price texts, price colour and background.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

public class MyStockView extends BaseStockView {
	private TextView codeView;
	private TextView nameView;
	private TextView changeView;
	private TextView priceView;
	private TextView percentView;
	private LinearLayout changeLayout;

	private Context context;

	/**
	 * Kept so the price colour reads the same quote that was just bound.
	 */
	private SecurityQuote quote;

	public MyStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_stocklist_item, this, true);

		codeView = (TextView) findViewById(R.id.stock_code);
		nameView = (TextView) findViewById(R.id.stock_name);

		priceView = (TextView) findViewById(R.id.current_price);
		changeView = (TextView) findViewById(R.id.up_down_amount);
		percentView = (TextView) findViewById(R.id.up_down_persent);
		changeLayout = (LinearLayout) findViewById(R.id.up_down_layout);
	}

	private void setChangeBackground(Drawable background) {
		changeLayout.setBackgroundDrawable(background);
	}

	private void setNameText(String code) {
		if (code != null) {
			// Three-character codes get a trailing space, e.g. "600" becomes "600 "; a null code
			// leaves the old text.
			if (code.length() == 3) {
				nameView.setText(code + " ");
			} else {
				nameView.setText(code);
			}
		}
	}

	private void setCodeText(String text) {
		codeView.setText(text);
	}

	private void setPriceText(String text) {
		priceView.setText(text);
	}

	private void setChangeText(String text) {
		changeView.setText(text);
	}

	private void setPercentText(String text) {
		percentView.setText(text);
	}

	@Override
	public final void bindStock(SecurityQuote quote) {
		this.quote = quote;
		Drawable background = null;
		Resources resources  = context.getResources();
		// Both prices being zero means no quote data at all: dashes, the default price colour and
		// a gray block.
		if (quote.getPrice() == 0 && quote.getPrevClose() == 0) {
			setPriceText("--");
			setChangeText("--");
			setPercentText("--");
			priceView.setTextColor(this.getResources().getColor(R.color.stock_price_color));
			// The security name goes into codeView and the code into nameView through these
			// helpers.
			setCodeText(quote.getSecurityName());
			setNameText(quote.getCode());
			background = resources.getDrawable(R.drawable.s_gray_btn);

		} else {
			// A zero price with a known previous close also shows dashes, but the percent reads
			// "--%".
			if (quote.getPrice() == 0.00) {
				setPriceText("--");
				setChangeText("--");
				setPercentText("--%");
				priceView.setTextColor(this.getResources().getColor(R.color.stock_price_color));
			} else {
				setPriceText(quote.getFormattedPrice());
				setChangeText(StringUtils.nullToDash(quote.getFormattedChange()));
				setPercentText(StringUtils.nullToDash(quote
						.getChangePercent()));
				
				priceView.setTextColor(ColorUtils.getPriceColor(this.quote.getPrice(), this.quote.getPrevClose()));
			}
			
			setCodeText(quote.getSecurityName());
			setNameText(quote.getCode());
			
			// The block is gray when there is no price or no change. Otherwise the sign of the
			// percent text picks the drawable: a leading '-' gives green minus, anything else red
			// plus.
			if (quote.getPrice() == 0.0 || quote.getPrice() == quote.getPrevClose()) {
				background = resources.getDrawable(R.drawable.s_gray_btn);
			} else {
				String change = quote.getChangePercent();
				if (change.startsWith("-")) {
					background = resources.getDrawable(R.drawable.s_green_minus);
				}else{
					background = resources.getDrawable(R.drawable.s_red_plus);
				}
			}
		}
		setChangeBackground(background);
	}

}
