/*
 * Runnable that fills the right-hand index detail view with rise, flat and fall counts, deal
 * amount, volume, amplitude and net buy data from a realtime quote. Nothing changes unless the
 * quote can load the cached quote's security. The cached quote supplies the previous close used
 * for the amplitude text.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.math.BigDecimal;

final class ColligateIndexRightUpdater implements Runnable {
	final ColligateIndexDetailRightView rightView;
	final RealtimeQuote quote;
	final SecurityQuote info;
	ColligateIndexRightUpdater(ColligateIndexDetailRightView rightView, RealtimeQuote quote, SecurityQuote info) {
		this.rightView = rightView;
		this.quote = quote;
		this.info = info;
	}
	@Override
	public final void run() {
		if (!quote.loadSecurity(info.getSecurity())) {
			return;
		}
		int format = 1;
		// The deal amount is multiplied by 100 only for a security with index 0 and type category
		// 4096; for example, an amount of 125 becomes 12500 before formatting.
		if (info.getSecurity().getIndex() == 0 && info.getSecurity().getTypeCategory() == 4096) {
			format = 100;
		}
		int color = ColorUtils.getPriceColor(info.getPrice(), info.getPrevClose());
		rightView.upCountView.setText(String.valueOf(quote.getRiseCount()));
		rightView.upCountView.setTextColor(0xFFFF1717);
		// Example: 100 stocks, up 40, down 35 gives 25. If the result is not positive, the
		// flat count of the reply is tried next, and "0" is the last fallback.
		int flat = (quote.getStockCount() - quote.getRiseCount() - quote.getFallCount());
		if (flat > 0) {
			rightView.flatCountView.setText(String.valueOf(flat));
		} else {
			flat = quote.getFlatCount();
			if (flat > 0) {
				rightView.flatCountView.setText(String.valueOf(flat));
			} else {
				rightView.flatCountView.setText("0");
			}
		}
		rightView.flatCountView.setTextColor(Color.WHITE);
		rightView.downCountView.setText(String.valueOf(quote.getFallCount()));
		rightView.downCountView.setTextColor(0xFF17E100);
		rightView.dealCountView.setText(StringUtils.formatWithUnit(new BigDecimal(quote.getTotalAmount() * format) + "", 2));
		rightView.dealCountView.setTextColor(0xFFF2E400);
		int volumeUnit = NumberListUtil.getScale(quote.getSecurityInfo());
		 // A zero scale becomes 1 to avoid dividing by zero.
		 if(volumeUnit==0){
			 volumeUnit=1;
         }
		// Float division keeps fractions. A volume of 250000 with scale 100 gives 2500, which
		// BigDecimal turns into text for formatWithUnit.
		float volume = (float) quote.getVolume() / volumeUnit;
		String value = new BigDecimal(volume) + "";
		value = StringUtils.formatWithUnit(value, 2);
		rightView.totalAmountView.setText(value);
		rightView.totalAmountView.setTextColor(0xFFF2E400);
		rightView.amplitudeView.setText(quote.getAmplitudeText(info.getPrevClose()) + "%");
		rightView.amplitudeView.setTextColor(0xFFFF1717);
		
		rightView.orderRateView.setText(quote.getNetBuyRatioText());
		// The ratio and difference views both take their color from getNetBuyColor on the same
		// quote, so they are colored alike.
		rightView.orderRateView.setTextColor(ColorUtils.getNetBuyColor(quote));
		
		rightView.diffView.setText(StockInfoMessage.FORMAT_INT.format(quote.getNetBuyVolume()));
		rightView.diffView.setTextColor(ColorUtils.getNetBuyColor(quote));

	}
}
