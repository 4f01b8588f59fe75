package standin;

import org.json.JSONObject;

/**
 * Stand-in for the broker's servers: the amounts that an entrust page shows beside its box, from
 * what the account holds. 现金宝's 可赎回数量 (7472): the usable shares of the fund in the fund
 * holdings (enable_shares in 7411), 0.00 of a fund not held. 转融通 出借's 可出借数量 (9050): the
 * shares of the stock that the account could sell (its holding less open sells), as stock trading
 * counts them.
 */
final class TradeServicesAmounts {
	private TradeServicesAmounts() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(7472, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject held;
				synchronized (data) {
					held = InfoService.find(TradeServices.records(data, "7411"), "fund_code", call.get("fund_code"));
				}
				call.answer(Datasets.record("fund_code", call.get("fund_code"), "enable_sell",
						held == null ? "0.00" : held.getString("enable_shares")));
			}
		});
		server.on(9050, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject stock = StartService.stock(data, call.get("stock_code"));
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				if (stock == null) {
					call.refuse(-1, "没有证券" + call.get("stock_code"));
					return;
				}
				long amount;
				synchronized (data) {
					amount = StockTradeService.enableAmount(data, account, stock, "2", 0);
				}
				call.answer(Datasets.record("stock_code", stock.getString("code"), "enable_amount", String.valueOf(amount)));
			}
		});
	}
}
