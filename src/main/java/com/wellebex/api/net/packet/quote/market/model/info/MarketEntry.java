package com.wellebex.api.net.packet.quote.market.model.info;

import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketKey;

/**
 * One section of the market table as the quote lists show it: the section's key (its market
 * code) and the name of that market.
 */
public final class MarketEntry {
	public final MarketKey marketType;
	public final String name;

	public MarketEntry(MarketKey marketType, String name) {
		this.marketType = marketType;
		this.name = name;
	}
}
