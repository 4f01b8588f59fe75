package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the broker's servers: the amounts that an entrust page shows beside its box, from
 * what the account holds. 现金宝's 可赎回数量 (7472): the usable shares of the fund in the fund
 * holdings (enable_shares in 7411), 0.00 of a fund not held. 转融通 出借's 可出借数量 (9050): the
 * shares of the stock that the account could sell (its holding less open sells), as stock trading
 * counts them. A 现金宝 赎回 (7473) takes its shares from the fund's enable_shares, a 出借 (9051) its
 * shares from the account's holding of the stock, each no more than the amount above, and the
 * loan's cancel (9052) gives them back.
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
		server.on(7473, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONObject held = InfoService.find(TradeServices.records(data, "7411"), "fund_code", call.get("fund_code"));
					double amount = StockTradeService.number(call.get("entrust_amount"));
					double enable = held == null ? 0 : StockTradeService.number(held.getString("enable_shares"));
					if (amount <= 0 || amount > enable + 0.005) {
						call.refuse(-64, amount <= 0 ? "赎回数量须大于0" : "可赎回数量不足");
						return;
					}
					JSONArray entrusts = TradeServices.records(data, "7476");
					int before = entrusts.length();
					TradeServices.entrust(data, call, new String[] { "7473", "7476", "fund_code", "entrust_amount" }, null);
					if (entrusts.length() > before) {
						held.put("enable_shares", StockTradeService.money(enable - amount));
					}
				}
			}
		});
		server.on(9051, new StandinServer.Handler() {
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
				synchronized (data) {
					long amount = (long) StockTradeService.number(call.get("entrust_amount"));
					if (amount <= 0 || amount > StockTradeService.enableAmount(data, account, stock, "2", 0)) {
						call.refuse(-64, amount <= 0 ? "委托数量错误" : "可出借数量不足");
						return;
					}
					JSONArray entrusts = TradeServices.records(data, "9055");
					int before = entrusts.length();
					TradeServices.entrust(data, call, new String[] { "9051", "9055", "stock_code", "entrust_amount" }, null);
					if (entrusts.length() > before) {
						lend(account, stock.getString("code"), amount);
					}
				}
			}
		});
		server.on(9052, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					JSONObject entrust = InfoService.find(TradeServices.records(data, "9055"), "entrust_no", call.get("entrust_no"));
					String cancelled = data.getJSONObject("cancelled").getString("entrust_status");
					boolean open = entrust != null && !cancelled.equals(entrust.optString("entrust_status"));
					TradeServices.cancel(data, call, "9055", "entrust_no", "entrust_no");
					if (open && cancelled.equals(entrust.optString("entrust_status"))) {
						lend(account, entrust.getString("stock_code"), -(long) StockTradeService.number(entrust.getString("entrust_amount")));
					}
				}
			}
		});
	}

	/** Takes this amount of the stock from the account's holding (a negative amount gives it back). */
	static void lend(JSONObject account, String code, long amount) throws Exception {
		JSONObject holding = StockTradeService.holding(account, code);
		holding.put("amount", holding.getLong("amount") - amount);
	}
}
