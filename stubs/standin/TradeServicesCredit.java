package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the broker's servers: the trade services whose request carries more than the
 * general entrust of TradeServices reads. A quote repurchase (7702) is bought by amount or, in
 * money mode, by balance, and its record also stands in the early repurchase list (7721); the
 * orders of the cultural and electronic quote pages (13003) are orders of the logged-in account,
 * their direction in the middle letter of entrust_prop ("0B0", "0S0") where entrust_bs is
 * missing; a new third board order (332) is recorded with its direction as bs_name (and an
 * empty trans_type), which its order list (333) colours by; 602 is the option login's fund account query (the records under 602) when it
 * names no stock, else the entrust that TradeServices takes. A pledge's financing or 补仓 (7789),
 * money or shares (one of them not 0), is recorded in 我的质押's list (7786) with the stock's name,
 * the contract it joins or else a new one (numbered as the data file's C0001), and the shares sent
 * or else those whose value at the stock's price covers the money, in lots of 100.
 */
final class TradeServicesCredit {
	private TradeServicesCredit() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(7702, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				if (call.get("entrust_amount").isEmpty() && call.get("entrust_balance").isEmpty()) {
					call.refuse(-1, "entrust_amount 不能为空");
					return;
				}
				JSONArray today;
				int before;
				synchronized (data) {
					today = TradeServices.records(data, "7720");
					before = today.length();
				}
				TradeServices.entrust(data, call, new String[] { "7702", "7720", "stock_code" }, null);
				synchronized (data) {
					if (today.length() > before) {
						TradeServices.records(data, "7721").put(new JSONObject(today.getJSONObject(before).toString()));
					}
				}
			}
		});
		server.on(13003, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String prop = call.get("entrust_prop");
				if (call.get("entrust_bs").isEmpty() && prop.length() == 3) {
					call.dataset().putString("entrust_bs", prop.charAt(1) == 'S' ? "2" : "1");
				}
				TradeServices.entrust(data, call, new String[] { "13003", "orders", "stock_code", "entrust_amount" }, null);
			}
		});
		server.on(332, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				TradeServices.entrust(data, call, new String[] { "332", "333", "stock_code", "entrust_amount" },
						new JSONObject().put("bs_name", call.get("entrust_bs")).put("trans_type", ""));
			}
		});
		server.on(7789, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					String contract = call.get("join_contract_id");
					JSONObject extra = new JSONObject().put("contract_id",
							contract.isEmpty() ? String.format("C%04d", TradeServices.records(data, "7786").length() + 1) : contract);
					JSONObject stock = StartService.stock(data, call.get("stock_code"));
					if (stock != null) {
						extra.put("stock_name", stock.getString("name"));
						if (StockTradeService.number(call.get("entrust_amount")) == 0) {
							double shares = StockTradeService.number(call.get("entrust_balance")) / StockTradeService.price(data, stock);
							extra.put("entrust_amount", String.valueOf((long) Math.ceil(shares / 100) * 100));
						}
					}
					TradeServices.entrust(data, call, new String[] { "7789", "7786", "stock_code", "entrust_balance|entrust_amount" }, extra);
				}
			}
		});
		server.on(602, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				if (!call.get("stock_code").isEmpty()) {
					TradeServices.entrust(data, call, new String[] { "602", "-", "stock_code", "entrust_amount" }, null);
					return;
				}
				TradeServices.query(data, call, 602);
			}
		});
	}
}
