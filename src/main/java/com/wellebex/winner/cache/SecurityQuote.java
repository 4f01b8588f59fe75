/*
 * Holds one code-table row: a trimmed code, current price, previous close and a FieldId security.
 * The formatted getters use the number format StockInfoMessage picks for the security, and fall
 * back to a blank or a dash when no security is set. The change percent is cached once it has been
 * computed.
 */
package com.wellebex.winner.cache;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.util.StringUtils;

import java.io.Serializable;

/**
 * 代码表项类
 * 
 */
public class SecurityQuote implements Serializable {
	
	private String code;
	private float price;
	private float prevClose;
	private FieldId security;
	private String securityName;
	private String cachedPercent;
	
	public final FieldId getSecurity() {
		return security;
	}
	
	public final void setPrevClose(final float prevClose) {
		this.prevClose = prevClose;
	}

	public final void setSecurity(FieldId security) {
		this.security = security;
	}

	public final void setCode(final String code) {
		// Null becomes empty and surrounding whitespace is trimmed, so getCode never returns null
		// once setCode has run.
		this.code = StringUtils.nullToEmpty(code).trim();
	}
	
	public final String getCode() {
		return this.code;
	}
	
	public final void setPrice(final float price) {
		this.price = price;
	}
	
	public final void setSecurityName(final String securityName) {
		this.securityName = securityName;
	}
	
	public final String getSecurityName() {
		// The name set by setSecurityName, else the security's id.
		if (this.securityName != null) {
			return this.securityName;
		} else if (this.security == null) { 
			return "";
		} else {
			return this.security.getName();
		}
	}
	
	/**
	 * 获取代码类型
	 * @return code类型
	 */
	public final int getSecurityId() {
		if (this.security == null) {
			// -1 marks a missing security; otherwise the security's type is returned.
			return -1;
		} else {
			return this.security.getType();
		}
	}
	
	/**
	 * 获得昨收， float 型 数据
	 * @return float 型 数据
	 */
	public final float getPrevClose() {
		return this.prevClose;
	}
	
	/**
	 * 获得昨收，字符串形式
	 * @return 字符串形式
	 */
	public final String getFormattedPrevClose() {
		if (this.security == null) {
			return "";
		}
		//格式化昨收
		return StockInfoMessage.formatFor(this.security).format(prevClose);
	}
	
	/**
	 * 获取当前价
	 * @return 当前价
	 */
	public final float getPrice() {
		return this.price;
	}
	
	/**
	 * 获得当前价，字符串形式
	 * @return 当前价，字符串
	 */
	public final String getFormattedPrice() {
		if (this.security == null) {
			return "";
		}
		//格式化价格
		return StockInfoMessage.formatFor(this.security).format(price);
	}
	
	/**
	 * 获取涨跌额
	 * @return 格式化的涨跌额
	 */
	public final String getFormattedChange() {
		if (this.security != null) {
			// Example: price 10.5 and prevClose 10.0 give 0.5, printed with the security's format.
			return StockInfoMessage.formatFor(this.security).format(price - prevClose);
		} else {
			return "--";
		}
	}
	
	/**
	 * 获取涨跌幅
	 * @return 涨跌幅
	 */
	public final String getChangePercent() {
		// A null or empty cache triggers the computation; later price changes are not reflected
		// until setCachedPercent resets it.
		if (cachedPercent == null || cachedPercent.length() == 0) {
			if (StringUtils.isZero(prevClose)) {
				// Guards the division; this fallback is returned without being cached, so the
				// computation is tried again on the next call.
				return "0.00%";
			}
			// Example: price 11 and prevClose 10 give (11 - 10) * 100 / 10 = 10, which is
			// formatted and suffixed with %.
			cachedPercent = StringUtils
				.getDecimalFormat().format(
					(price - prevClose) * 100 / prevClose)
					+ "%";	
		}
		return cachedPercent;
	}

	public final void setCachedPercent(String cachedPercent) {
		this.cachedPercent = cachedPercent;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;	
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SecurityQuote that = SecurityQuote.class.cast(obj);
		// Only the security decides equality; code, prices and name are ignored, and two quotes
		// with no security are equal.
		if (this.security == null) {
			if (that.security != null) {
				return false;
			}
		} else if(!this.security.matches(that.security)) {
			return false;
		}
		
		return true;
	}
	
	
}
