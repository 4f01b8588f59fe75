package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * real_date_back, any other (1 还款, 32 补仓, 33 明细, 34 展期) those in force, each with what it
 * owes (back_balance) and its date_back as the real_date_back that the 展期 pages read;
 * back_begin_date and back_end_date, where sent, narrow them by that day, contract_id to that
 * contract. A contract's interest is its money at its product's year rate (7785) for the days from
 * its entrust_date to its real_date_back or, in force, to today. A 归还 (28538) of a contract in
 * force pays its interest first, then its money, no more than it owes nor than the account's
 * usable cash, which it takes; paying all settles it (real_date_back today); 28541 answers how
 * the 归还 page's amount splits so. A 展期 (7791) moves its date_back to the later day sent.
 * 我的质押's head (28540) sums the contracts: the money that
 * those in force still owe (total_debit), the interest of all (interest_debit) and what of it is
 * paid (settle_unre_interest, all of a settled one's), with the account's usable cash. The HK connect balance (7767, the head
 * of 港股通 持仓) is the account's: its cash, what open buys hold (A shares as stock trading
 * freezes them, HK shares at their price in yuan by the data file's rate, the 港股冻结), the cash
 * left usable for both markets and to fetch, and the total with the holdings of both at their
 * prices. A fund's or an OTC product's 认购 or 申购 (7401, 7402; 10411, 10412) or a service's 购买 (10010)
 * takes its balance from the usable cash as a filled buy does, no more than there is, and its cancel
 * (7404; 10414; 10012) gives it back.
 * A margin account's 现金还款 (707) pays its debt of that money type (705) from its usable cash there,
 * no more than either: the fee and interest first, then the money financed.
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
				boolean settled = "2".equals(call.get("query_type"));
				String begin = call.get("back_begin_date"), end = call.get("back_end_date"), contract = call.get("contract_id");
				List<Map<String, String>> matching = new ArrayList<Map<String, String>>();
				synchronized (data) {
					JSONArray contracts = TradeServices.records(data, "7786");
					List<Map<String, String>> rows = StartService.rows(contracts);
					for (int i = 0; i < rows.size(); i++) {
						// the contract's own fields first, as the data file writes them: a list's columns follow its first record
						Map<String, String> row = Datasets.record();
						for (String field : "contract_id stock_code stock_name entrust_amount entrust_balance date_back".split(" ")) {
							if (rows.get(i).containsKey(field)) {
								row.put(field, rows.get(i).get(field));
							}
						}
						row.putAll(rows.get(i));
						if (settled != row.containsKey("real_date_back")) {
							continue;
						}
						if (!settled) {
							// in force: what is owed (the 归还 page's 应还金额) and the day it is to be bought back,
							// which the 展期 pages read as its real_date_back
							double owed = owed(data, contracts.getJSONObject(i))[2];
							row.put("back_balance", StockTradeService.money(owed));
							row.put("real_date_back", row.get("date_back"));
							// the 补仓 page's 市场, 参考市值 (the pledged shares at the stock's price) and 履约保障比例:
							// its product's (margin_alert_ratio in 7785) and that value to what is owed
							JSONObject stock = StartService.stock(data, row.get("stock_code"));
							JSONObject kind = InfoService.find(TradeServices.records(data, "7785"), "srp_kind", row.get("srp_kind"));
							double value = stock == null ? 0 : StockTradeService.price(data, stock) * StockTradeService.number(row.get("entrust_amount"));
							row.put("exchange_type", stock == null ? "" : StockTradeService.exchangeType(data, stock));
							row.put("re_market_value", StockTradeService.money(value));
							row.put("margin_alert_ratio", kind == null ? "" : kind.optString("margin_alert_ratio"));
							row.put("av_margin_ratio", StockTradeService.money(value * 100 / owed) + "%");
						}
						String back = row.get("real_date_back");
						if ((contract.isEmpty() || contract.equals(row.get("contract_id"))) && (begin.isEmpty() || back == null || back.compareTo(begin) >= 0)
								&& (end.isEmpty() || back == null || back.compareTo(end) <= 0)) {
							matching.add(row);
						}
					}
				}
				TradeServices.answer(data, call, matching);
			}
		});
		server.on(28541, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONObject contract = contract(data, call, "contract_id");
					if (contract != null) {
						double[] part = split(data, contract, StockTradeService.number(call.get("occur_balance")));
						call.answer(Datasets.record("contract_id", call.get("contract_id"), "balance", StockTradeService.money(part[1]),
								"interest", StockTradeService.money(part[0]), "penalty_balance", "0.00"));
					}
				}
			}
		});
		server.on(28538, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				synchronized (data) {
					JSONObject contract = account == null ? null : contract(data, call, "contract_id");
					double paid = StockTradeService.number(call.get("entrust_balance"));
					if (contract == null) {
						return;
					}
					double[] part = split(data, contract, paid);
					if (paid <= 0 || paid > part[2] + 0.005) {
						call.refuse(-1, "归还金额" + call.get("entrust_balance") + "须大于0且不超过应还金额" + StockTradeService.money(part[2]));
						return;
					}
					if (paid > usable(account) + 0.005) {
						call.refuse(-64, "可用资金不足");
						return;
					}
					pay(account, paid);
					contract.put("back_interest", StockTradeService.money(StockTradeService.number(contract.optString("back_interest")) + part[0]))
							.put("back_principal", StockTradeService.money(StockTradeService.number(contract.optString("back_principal")) + part[1]));
					if (paid > part[2] - 0.005) {
						contract.put("real_date_back", today());
					}
					call.answer(Datasets.record("error_no", "0", "error_info", "", "contract_id", call.get("contract_id")));
				}
			}
		});
		server.on(7791, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONObject contract = contract(data, call, "join_contract_id");
					String back = call.get("date_back");
					if (contract == null) {
						return;
					}
					if (!back.matches("\\d{8}") || back.compareTo(contract.getString("date_back")) <= 0) {
						call.refuse(-1, "购回日期" + back + "须晚于原购回日期" + contract.getString("date_back"));
						return;
					}
					contract.put("date_back", back);
					call.answer(Datasets.record("error_no", "0", "error_info", "", "contract_id", call.get("join_contract_id"), "date_back", back));
				}
			}
		});
		server.on(28540, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					double principal = 0, interest = 0, settled = 0;
					JSONArray contracts = TradeServices.records(data, "7786");
					for (int i = 0; i < contracts.length(); i++) {
						JSONObject contract = contracts.getJSONObject(i);
						double[] owed = owed(data, contract);
						interest += owed[3];
						settled += contract.has("real_date_back") ? owed[3] : owed[3] - owed[1];
						principal += contract.has("real_date_back") ? 0 : owed[0];
					}
					call.answer(Datasets.record("total_debit", StockTradeService.money(principal), "interest_debit", StockTradeService.money(interest),
							"settle_unre_interest", StockTradeService.money(settled),
							"enable_balance", StockTradeService.money(account.getDouble("cash") - StockTradeService.frozen(account))));
				}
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
		for (final String entry : new String[] { "7401 7410 fund_code balance", "7402 7410 fund_code balance",
				"10411 10452 prod_code entrust_balance", "10412 10452 prod_code entrust_balance",
				"10010 10050 prod_code consume_balance" }) {
			final String[] words = entry.split(" ");
			server.on(Integer.parseInt(words[0]), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONObject account = StockTradeService.account(call);
					if (account == null) {
						return;
					}
					synchronized (data) {
						JSONArray entrusts = TradeServices.records(data, words[1]);
						int before = entrusts.length();
						double balance = StockTradeService.number(call.get(words[3]));
						if (balance <= 0 || balance > usable(account) + 0.005) {
							call.refuse(-64, balance <= 0 ? "金额须大于0" : "可用资金不足");
							return;
						}
						TradeServices.entrust(data, call, words, null);
						if (entrusts.length() > before) {
							pay(account, balance);
						}
					}
				}
			});
		}
		for (final String entry : new String[] { "7404 7410 entrust_no balance", "10414 10452 allot_no entrust_balance",
				"10012 10050 allot_no consume_balance" }) {
			final String[] words = entry.split(" ");
			server.on(Integer.parseInt(words[0]), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONObject account = StockTradeService.account(call);
					if (account == null) {
						return;
					}
					synchronized (data) {
						JSONObject entrust = InfoService.find(TradeServices.records(data, words[1]), words[2], call.get(words[2]));
						String cancelled = data.getJSONObject("cancelled").getString("entrust_status");
						boolean open = entrust != null && !cancelled.equals(entrust.optString("entrust_status"));
						TradeServices.cancel(data, call, words[1], words[2], words[2]);
						if (open && cancelled.equals(entrust.optString("entrust_status"))) {
							pay(account, -StockTradeService.number(entrust.optString(words[3])));
						}
					}
				}
			});
		}
		server.on(707, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONArray credit = TradeServices.records(data, "705"), repayments = TradeServices.records(data, "720");
					JSONObject debt = InfoService.find(credit, "money_type", call.get("money_type"));
					double paid = StockTradeService.number(call.get("occur_balance"));
					double owed = debt == null ? 0 : StockTradeService.number(debt.optString("enable_return_balance"));
					if (paid <= 0 || paid > owed + 0.005) {
						call.refuse(-1, "还款金额" + call.get("occur_balance") + "须大于0且不超过应还金额" + StockTradeService.money(owed));
						return;
					}
					if (paid > StockTradeService.number(debt.optString("enable_balance")) + 0.005) {
						call.refuse(-64, "可用资金不足");
						return;
					}
					int before = repayments.length();
					TradeServices.entrust(data, call, new String[] { "707", "720", "occur_balance" }, null);
					for (int i = 0; i < credit.length() && repayments.length() > before; i++) {
						if (credit.getJSONObject(i).optString("money_type").equals(call.get("money_type"))) {
							repay(credit.getJSONObject(i), paid);
						}
					}
				}
			}
		});
	}

	/**
	 * A cash repayment (707) on a credit account's record (705): the fee, then the interest, then
	 * the money financed; what is owed, the usable cash and the assets less the whole of it.
	 */
	static void repay(JSONObject credit, double paid) throws Exception {
		double left = paid;
		for (String field : "fin_compact_fare fin_compact_interest finance_debit".split(" ")) {
			double part = Math.min(left, StockTradeService.number(credit.optString(field)));
			credit.put(field, StockTradeService.money(StockTradeService.number(credit.optString(field)) - part));
			left -= part;
		}
		for (String field : "total_debit enable_return_balance need_return_balance enable_balance assure_asset".split(" ")) {
			credit.put(field, StockTradeService.money(StockTradeService.number(credit.optString(field)) - paid));
		}
	}

	/** The account's usable cash: its cash less what open buys hold. */
	static double usable(JSONObject account) throws Exception {
		return account.getDouble("cash") - StockTradeService.frozen(account);
	}

	/** Takes this money from the account's cash as a filled buy does (a negative amount gives it back). */
	static void pay(JSONObject account, double amount) throws Exception {
		account.put("cash", Math.round((account.getDouble("cash") - amount) * 100) / 100.0);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/**
	 * What a pledge contract owes: the money left (entrust_balance less the back_principal paid),
	 * the interest left (its interest less the back_interest paid), their sum, and its interest:
	 * entrust_balance at its product's year rate (7785, by srp_kind) for the days from its
	 * entrust_date to the day it was bought back (real_date_back), or to today while in force.
	 */
	static double[] owed(JSONObject data, JSONObject contract) throws Exception {
		JSONObject kind = InfoService.find(TradeServices.records(data, "7785"), "srp_kind", contract.optString("srp_kind"));
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		long days = Math.round((day.parse(contract.optString("real_date_back", today())).getTime()
				- day.parse(contract.optString("entrust_date", today())).getTime()) / 86400000.0);
		double interest = kind == null ? 0 : Math.round(StockTradeService.number(contract.optString("entrust_balance"))
				* StockTradeService.number(kind.optString("year_rate")) * Math.max(days, 0) / 365) / 100.0;
		double money = StockTradeService.number(contract.optString("entrust_balance")) - StockTradeService.number(contract.optString("back_principal"));
		double left = interest - StockTradeService.number(contract.optString("back_interest"));
		return new double[] { money, left, money + left, interest };
	}

	/** A payment on a contract: the interest it pays first, the money after it, and what was owed. */
	static double[] split(JSONObject data, JSONObject contract, double paid) throws Exception {
		double[] owed = owed(data, contract);
		double interest = Math.min(Math.max(paid, 0), owed[1]);
		return new double[] { interest, paid - interest, owed[2] };
	}

	/** The contract in force that the request's field names; without one the call is refused and null returned. */
	static JSONObject contract(JSONObject data, Call call, String field) throws Exception {
		JSONArray contracts = TradeServices.records(data, "7786");
		for (int i = 0; i < contracts.length(); i++) {
			JSONObject contract = contracts.getJSONObject(i);
			if (!contract.has("real_date_back") && contract.optString("contract_id").equals(call.get(field))) {
				return contract;
			}
		}
		call.refuse(-1, "没有合约" + call.get(field));
		return null;
	}
}
