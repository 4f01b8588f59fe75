/*
 * Runnable that refreshes a FivePriceInfoView's five buy and five sell levels from a RealtimeQuote
 * for one SecurityQuote. run loads the security into the quote, picks a decimal pattern, and
 * writes the prices. It then colors them against the previous close and writes the volumes, with
 * "--" for empty levels. Security id 9729 gets extra handling: a limit text line, and level-one
 * volumes divided by the entry precision. Since it sets TextView state directly, it must run on
 * the thread that owns those views.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.widget.TextView;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;

import java.text.DecimalFormat;

final class FivePriceUpdater implements Runnable {
	
	/**
	 * Target view whose price and amount TextViews are written.
	 */
	final FivePriceInfoView view;
	/**
	 * Quote object loaded in place; its getters return values for the security last loaded into
	 * it.
	 */
	final RealtimeQuote quote;
	final SecurityQuote info;

	FivePriceUpdater(FivePriceInfoView view, RealtimeQuote quote, SecurityQuote info){
		this.view = view;
		this.quote = quote;
		this.info = info;
	}
	
	@Override
	public final void run() {
			// If loading fails, run returns before touching any view, so the views keep their
			// previous text.
			boolean success = quote.loadSecurity(info.getSecurity());
			
			if(!success){
				return;
			}
			
			// Decimals 0 to 3 pick the patterns "0", "0.0", "0.00" and "0.000"; any other value
			// keeps "0.00". Example: 3 decimals and a price of 12.3456 show "12.346".
			int tag = StockInfoMessage.decimalsFor(info.getSecurity());
			DecimalFormat df = new DecimalFormat("0.00");
			
			if (tag == 2) {
				df = new DecimalFormat("0.00");
			} else if (tag == 3) {
				df = new DecimalFormat("0.000");
			} else if (tag == 0) {
				df = new DecimalFormat("0");
			} else if (tag == 1) {
				df = new DecimalFormat("0.0");
			}
			
			// All ten price fields are reset to "--" before the new values are written.
			view.buy1PriceTv.setText("--");
			view.buy2PriceTv.setText("--");
			view.buy3PriceTv.setText("--");
			view.buy4PriceTv.setText("--");
			view.buy5PriceTv.setText("--");
			view.sell1PriceTv.setText("--");
			view.sell2PriceTv.setText("--");
			view.sell3PriceTv.setText("--");
			view.sell4PriceTv.setText("--");
			view.sell5PriceTv.setText("--");
			
			float[] buyPrices = new float[5];
			quote.loadSecurity(info.getSecurity());
			buyPrices[0] = quote.getBuyPrice();
			buyPrices[1] = quote.getBuyPrice2();
			buyPrices[2] = quote.getBuyPrice3();
			buyPrices[3] = quote.getBuyPrice4();
			buyPrices[4] = quote.getBuyPrice5();
			
			System.err.println(buyPrices[0] + " " + buyPrices[1] + " " + buyPrices[2] + " " + buyPrices[3] + " " + buyPrices[4]);
			
			float[] sellPrices = new float[5];
			sellPrices[0] = quote.getSellPrice();
			sellPrices[1] = quote.getSellPrice2();
			sellPrices[2] = quote.getSellPrice3();
			sellPrices[3] = quote.getSellPrice4();
			sellPrices[4] = quote.getSellPrice5();
			
			String prevClose = info.getFormattedPrevClose();
			
			// A zero price means no quote at that level, and shows "--" instead of a formatted 0.
			view.buy1PriceTv.setText(buyPrices[0] != 0 ? df.format(buyPrices[0]) : "--");
			view.buy2PriceTv.setText(buyPrices[1] != 0 ? df.format(buyPrices[1]) : "--");
			view.buy3PriceTv.setText(buyPrices[2] != 0 ? df.format(buyPrices[2]) : "--");
			view.buy4PriceTv.setText(buyPrices[3] != 0 ? df.format(buyPrices[3]) : "--");
			view.buy5PriceTv.setText(buyPrices[4] != 0 ? df.format(buyPrices[4]) : "--");
			
			view.sell1PriceTv.setText(sellPrices[0] != 0 ? df.format(sellPrices[0]) : "--");
			view.sell2PriceTv.setText(sellPrices[1] != 0 ? df.format(sellPrices[1]) : "--");
			view.sell3PriceTv.setText(sellPrices[2] != 0 ? df.format(sellPrices[2]) : "--");
			view.sell4PriceTv.setText(sellPrices[3] != 0 ? df.format(sellPrices[3]) : "--");
			view.sell5PriceTv.setText(sellPrices[4] != 0 ? df.format(sellPrices[4]) : "--");
			
			// Colors change only when a previous close exists; otherwise the views keep their
			// current colors. The text must parse as a float, or Float.valueOf throws
			// NumberFormatException out of run.
			if(prevClose != null){
				float prevClosePx = Float.valueOf(prevClose);
				
				// Nonzero prices are colored by priceColor against the previous close, and zero
				// levels get R.color.red.
				view.buy1PriceTv.setTextColor(buyPrices[0] != 0 ? view.priceColor(buyPrices[0], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.buy2PriceTv.setTextColor(buyPrices[1] != 0 ? view.priceColor(buyPrices[1], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.buy3PriceTv.setTextColor(buyPrices[2] != 0 ? view.priceColor(buyPrices[2], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.buy4PriceTv.setTextColor(buyPrices[3] != 0 ? view.priceColor(buyPrices[3], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.buy5PriceTv.setTextColor(buyPrices[4] != 0 ? view.priceColor(buyPrices[4], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				
				view.sell1PriceTv.setTextColor(sellPrices[0] != 0 ? view.priceColor(sellPrices[0], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.sell2PriceTv.setTextColor(sellPrices[1] != 0 ? view.priceColor(sellPrices[1], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.sell3PriceTv.setTextColor(sellPrices[2] != 0 ? view.priceColor(sellPrices[2], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.sell4PriceTv.setTextColor(sellPrices[3] != 0 ? view.priceColor(sellPrices[3], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
				view.sell5PriceTv.setTextColor(sellPrices[4] != 0 ? view.priceColor(sellPrices[4], prevClosePx) : 
					view.context.getResources().getColor(R.color.red));
			}
			
			// For security id 9729 only, the open price text and the previous close are posted as
			// the limit text.
			if(info.getSecurityId() == 9729){
				view.postLimitText(quote.getOpenPriceText(), info.getFormattedPrevClose());
			}
			
			// A level counts as present only when its volume is above zero; zero or a negative
			// volume shows "--".
			boolean hasBuy1 = quote.getBuyVolume() > 0;
			boolean hasBuy2 = quote.getBuyVolume2() > 0;
			boolean hasBuy3 = quote.getBuyVolume3() > 0;
			boolean hasBuy4 = quote.getBuyVolume4() > 0;
			boolean hasBuy5 = quote.getBuyVolume5() > 0;
			boolean hasSell1 = quote.getSellVolume() > 0;
			boolean hasSell2 = quote.getSellVolume2() > 0;
			boolean hasSell3 = quote.getSellVolume3() > 0;
			boolean hasSell4 = quote.getSellVolume4() > 0;
			boolean hasSell5 = quote.getSellVolume5() > 0;
			
			
			
			if (hasBuy1) {
				// For id 9729, the level-one volume is divided by the entry precision using
				// integer division, so 2550 with precision 100 shows "25". Precision must be
				// nonzero, or the division throws ArithmeticException.
				if(info.getSecurityId() == 9729){
					int precision = quote.getEntryPrecision();
					int result = quote.getBuyVolume() / precision;
					view.buy1AmountTv.setText(result + "");
				}
				else{
					view.buy1AmountTv.setText(quote.getBuyVolumeText());
				}
			
			} else {
				view.buy1AmountTv.setText("--");
			}

			// Levels two to five always use the quote's own volume text, with no precision
			// division.
			if (hasBuy2) {
				view.buy2AmountTv.setText(quote.getBuyVolume2Text());
			} else {
				view.buy2AmountTv.setText("--");
			}

			if (hasBuy3) {
				view.buy3AmountTv.setText(quote.getBuyVolume3Text());
			} else {
				view.buy3AmountTv.setText("--");
			}

			if (hasBuy4) {
				view.buy4AmountTv.setText(quote.getBuyVolume4Text());
			} else {
				view.buy4AmountTv.setText("--");
			}

			if (hasBuy5) {
				view.buy5AmountTv.setText(quote.getBuyVolume5Text());
			} else {
				view.buy5AmountTv.setText("--");
			}

			if (hasSell1) {
				// Same precision division as on the buy side.
				if(info.getSecurityId() == 9729){
					int precision = quote.getEntryPrecision();
					int result = quote.getSellVolume() / precision;
					view.sell1AmountTv.setText(result + "");
				}
				else{
					view.sell1AmountTv.setText(quote.getSellVolumeText());
				}
			} else {
				view.sell1AmountTv.setText("--");
			}

			if (hasSell2) {
				view.sell2AmountTv.setText(quote.getSellVolume2Text());
			} else {
				view.sell2AmountTv.setText("--");
			}

			if (hasSell3) {
				view.sell3AmountTv.setText(quote.getSellVolume3Text());
			} else {
				view.sell3AmountTv.setText("--");
			}

			if (hasSell4) {
				view.sell4AmountTv.setText(quote.getSellVolume4Text());
			} else {
				view.sell4AmountTv.setText("--");
			}

			if (hasSell5) {
				view.sell5AmountTv.setText(quote.getSellVolume5Text());
			} else {
				view.sell5AmountTv.setText("--");
			}
	}
}
