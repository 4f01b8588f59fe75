/*
 * Renders one row of the sort list: a security's name, code, price and change percent, coloured by
 * the move against the previous close. bindStock fills all four views from a SecurityQuote each
 * time the row is bound. The private setters only assign text or a background.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.cache.SecurityQuote;

public class PaimingStockView extends BaseStockView {
	private SecurityQuote stockData;
	private TextView percentView;
	private TextView priceView;
	private TextView nameView;
	private TextView codeView;
	/**
	 * Kept so bindStock can load drawables through getResources.
	 */
	private Context context;

	public PaimingStockView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_sort_stock_list_item, this, true);
		codeView = (TextView) findViewById(R.id.stock_code);
		nameView = (TextView) findViewById(R.id.stock_name);
		priceView = (TextView) findViewById(R.id.current_price);
		percentView = (TextView) findViewById(R.id.up_down_persent);
	}

	private void setPercentBackground(Drawable drawable) {
		percentView.setBackgroundDrawable(drawable);
	}
	private void setPriceText(String textValue){
		priceView.setText(textValue);
	}

	private void setPercentText(String textValue) {
		// Strips one leading minus, so "-1.23%" becomes "1.23%", while "--" and a lone "-" stay as
		// they are. Direction is shown instead by the background that bindStock picks.
		if (textValue.startsWith("-") && textValue.length() > 1) {
			if (textValue.charAt(1) != '-') {
				textValue = textValue.substring(1);
			}
		}
		percentView.setText(textValue);
		percentView.setTextColor(Color.WHITE);
	}

	@Override
	public final void bindStock(SecurityQuote stockData) {
		this.stockData = stockData;
		// A zero price means no trade, so both price and percent show dashes.
		if(stockData.getPrice() == 0f){
			setPriceText("--");
			percentView.setText("      --%");
			percentView.setTextColor(Color.WHITE);
		}else{
			setPriceText(stockData.getFormattedPrice());
			if (stockData.getChangePercent() != null) {
				setPercentText(stockData.getChangePercent());
			}
		}
		codeView.setText(stockData.getSecurityName());
		nameView.setText(stockData.getCode());

		Resources res = context.getResources();
		String price = stockData.getPrice() == 0 ? "--" : stockData
				.getFormattedPrice();
		setPriceText(price);
		// Example: price 9.5 with prevClose 10 takes the s_green_minus branch, and 10.5 takes
		// s_red_plus. A zero or unchanged price gets s_gray_btn and white text.
		if (0 != this.stockData.getPrice()
				&& this.stockData.getPrice() != this.stockData.getPrevClose()) {
			if (this.stockData.getPrice() < this.stockData.getPrevClose()) {
				setPercentBackground(res
						.getDrawable(R.drawable.s_green_minus));
				priceView.setTextColor(0xff17e100);
			} else {
				setPercentBackground(res.getDrawable(R.drawable.s_red_plus));
				priceView.setTextColor(0xffff1717);
			}
		} else {
			setPercentBackground(res.getDrawable(R.drawable.s_gray_btn));
			priceView.setTextColor(Color.WHITE);
		}

		// Runs after the colours are set, so the early returns below cannot skip them. A null
		// change or a zero price leaves the dash placeholder.
		if (stockData.getChangePercent() == null) {
			percentView.setText("      --%");
			percentView.setTextColor(Color.WHITE);
			return;
		} 
		if (stockData.getPrice() == 0f) {
			percentView.setText("      --%");
			percentView.setTextColor(Color.WHITE);
			return;
		} 
		setPercentText(stockData.getChangePercent());
	}

}
