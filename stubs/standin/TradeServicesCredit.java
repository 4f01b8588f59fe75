package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * or else those whose value at the stock's price covers the money, in lots of 100. 我的质押's
 * contracts (7786): query_type 2 (已了结) asks the settled ones, those bought back on their
 * real_date_back, any other (1 还款, 32 补仓, 33 明细, 34 展期) those in force; back_begin_date and
 * back_end_date, where sent, narrow them by the day of buying back (real_date_back, or date_back
 * for a contract in force), contract_id to that contract. The HK connect balance (7767, the head
 * of 港股通 持仓) is the account's: its cash, what open buys hold (A shares as stock trading
 * freezes them, HK shares at their price in yuan by the data file's rate, the 港股冻结), the cash
 * left usable for both markets and to fetch, and the total with the holdings of both at their
 * prices.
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
		server.on(7786, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> rows;
				synchronized (data) {
					rows = StartService.rows(TradeServices.records(data, "7786"));
				}
				boolean settled = "2".equals(call.get("query_type"));
				String begin = call.get("back_begin_date"), end = call.get("back_end_date"), contract = call.get("contract_id");
				List<Map<String, String>> matching = new ArrayList<Map<String, String>>();
				for (Map<String, String> row : rows) {
					String back = row.containsKey("real_date_back") ? row.get("real_date_back") : row.get("date_back");
					if (settled == row.containsKey("real_date_back") && (contract.isEmpty() || contract.equals(row.get("contract_id")))
							&& (begin.isEmpty() || back == null || back.compareTo(begin) >= 0)
							&& (end.isEmpty() || back == null || back.compareTo(end) <= 0)) {
						matching.add(row);
					}
				}
				TradeServices.answer(data, call, matching);
			}
		});
		server.on(7767, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					double rate = InfoService.find(data.getJSONArray("currencies"), "base", "HKD").getDouble("rate"), hkFrozen = 0, hkValue = 0;
					String cancelled = data.getJSONObject("cancelled").getString("entrust_status");
					for (Map<String, String> order : StartService.rows(TradeServices.records(data, "7768"))) {
						if ("1".equals(order.get("entrust_bs")) && !cancelled.equals(order.get("entrust_status"))) {
							hkFrozen += StockTradeService.number(order.get("entrust_price")) * StockTradeService.number(order.get("entrust_amount")) * rate;
						}
					}
					for (Map<String, String> holding : StartService.rows(TradeServices.records(data, "7766"))) {
						JSONObject stock = StartService.stock(data, holding.get("stock_code"));
						hkValue += stock == null ? 0 : StockTradeService.price(data, stock) * StockTradeService.number(holding.get("current_amount")) * rate;
					}
					double cash = account.getDouble("cash"), enable = cash - StockTradeService.frozen(account) - hkFrozen;
					call.answer(Datasets.record("money_type", account.getString("moneyType"), "current_balance", StockTradeService.money(cash),
							"enable_balance", StockTradeService.money(enable), "enable_balance_g", StockTradeService.money(enable),
							"entrust_frozen_balance", StockTradeService.money(hkFrozen), "fetch_balance", StockTradeService.money(enable),
							"asset_balance", StockTradeService.money(cash + StockTradeService.holdingsValue(data, account, null) + hkValue)));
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
