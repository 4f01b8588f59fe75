package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: stock trading (login, accounts, funds, holdings, entrusts,
 * deals, cancels), answered from the data file's accounts, with the lists' titles and the names
 * of an order's status and direction from its "stockTrade". The logged-in account is the
 * connection's session's "account".
 */
final class StockTradeService {
	private StockTradeService() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		// The account logged in by each app (the session_id of its connections' handshake), for
		// the requests that come on its other connection.
		final Map<Object, JSONObject> clients = new HashMap<Object, JSONObject>();
		// The trade login (LoginRequest, read back by LoginResultHandler): an account of the data
		// file with its password; the same reply for the login with a client type (118, 28017).
		// input_content 6 (担保物登录, DBWLoginActivity) names the account by its client_id, which
		// this reply gives as the fundAccount; login_status tells that page the login passed.
		StandinServer.Handler login = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = InfoService.find(data.getJSONArray("accounts"), "fundAccount",
						call.get("6".equals(call.get("input_content")) ? "client_id" : "account_content"));
				if (account == null || !account.getString("password").equals(call.get("password"))) {
					call.refuse(-51, account == null ? "账号不存在" : "密码错误");
					return;
				}
				call.connection.session.put("account", account);
				clients.put(call.connection.session.get("device"), account);
				synchronized (data) {
					// The safety information: the reserved message and the login before this one,
					// which this login then replaces.
					// The client's risk level, its name and its evaluation's end date: the data file's "risk".
					JSONObject last = account.getJSONObject("lastLogin");
					Map<String, String> risk = TradeServicesRisk.status(data.getJSONObject("risk"));
					call.answer(Datasets.record("error_no", "0", "fund_account", account.getString("fundAccount"),
							"branch_no", account.getString("branch"), "client_id", account.getString("fundAccount"),
							"client_name", account.getString("name"), "SessionNo", String.valueOf(call.connection.hashCode()),
							"asset_type", "", "user_reserve_mesg", account.getString("reserveMesg"), "login_date", last.getString("date"),
							"login_time", last.getString("time"), "last_op_station", last.getString("station"),
							"last_mac_addr", last.getString("mac"), "last_login_region", last.getString("region"),
							"corp_risk_level", risk.get("corp_risk_level"), "corp_risklevel_name", risk.get("corp_risk_level_name"),
							"corp_end_date", risk.get("valid_date"), "login_status", "0"));
					String now = new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date());
					account.put("lastLogin", new JSONObject().put("date", now.substring(0, 8)).put("time", now.substring(9))
							.put("station", call.get("op_station")).put("mac", call.get("mac_addr")).put("region", last.getString("region")));
				}
			}
		};
		server.on(200, login);
		server.on(118, login);
		server.on(28017, login);
		// The trade channel's branch table (CompanyInfo, read by ConfigMessageHandler): each
		// account's branch once, under its branchName.
		server.on(202, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				List<String> seen = new ArrayList<String>();
				JSONArray accounts = data.getJSONArray("accounts");
				for (int i = 0; i < accounts.length(); i++) {
					String branch = accounts.getJSONObject(i).getString("branch");
					if (!seen.contains(branch)) {
						seen.add(branch);
						rows.add(Datasets.record("name", accounts.getJSONObject(i).getString("branchName"), "branch_id", branch));
					}
				}
				call.answer(rows);
			}
		});
		// The client's information (415: LoginRequest, kept by UserSession.setClientContext; the
		// carbon page 更改信息 CarbonModifyUserInfoActivity shows the account's "client" fields).
		server.on(415, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account != null) {
					Map<String, String> record = Datasets.record("error_no", "0", "fund_account", account.getString("fundAccount"), "client_name",
							account.getString("name"), "branch_no", account.getString("branch"));
					record.putAll(StartService.rows(new JSONArray().put(account.getJSONObject("client"))).get(0));
					call.answer(record);
				}
			}
		});
		// The shareholder accounts: 407 (AgreementStatusQuery, UserSession.loadAccounts) and the credit
		// account's, which 担保物提交 asks (28035: StockAccountQueryRequest, UserSession.loadAccountsFromTable).
		StandinServer.Handler shareholders = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account == null) {
					return;
				}
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				JSONArray holders = account.getJSONArray("shareholders");
				for (int i = 0; i < holders.length(); i++) {
					JSONObject holder = holders.getJSONObject(i);
					rows.add(Datasets.record("fund_account", account.getString("fundAccount"),
							"exchange_type", holder.getString("exchangeType"), "stock_account", holder.getString("stockAccount"),
							"holder_name", account.getString("name"), "branch_no", account.getString("branch"), "seat_no", ""));
				}
				call.answer(rows);
			}
		};
		server.on(407, shareholders);
		server.on(28035, shareholders);
		// The code lookup of the entrust pages (StockInfoRequest, TradeNormalEntrustView): the
		// stocks whose code begins with the one typed, case ignored (the futures keyboard types CU
		// for cu2601), with the app's logged-in client's shareholder account for the stock's market
		// (ConventionRqActivity; "" before a login).
		server.on(217, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = clients.get(call.connection.session.get("device"));
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				JSONArray stocks = data.getJSONArray("stocks");
				for (int i = 0; i < stocks.length(); i++) {
					JSONObject stock = stocks.getJSONObject(i);
					if (!call.get("code").isEmpty() && stock.getString("code").toUpperCase().startsWith(call.get("code").toUpperCase())) {
						rows.add(Datasets.record("stock_code", stock.getString("code"), "stock_name", stock.getString("name"),
								"stock_type", String.valueOf(stock.getInt("market")), "exchange_type", exchangeType(data, stock),
								"stock_account", account == null ? "" : stockAccount(account, stock)));
					}
				}
				call.answer(rows);
			}
		});
		// The most that cash (a buy, 301: EntrustQueryResponse, read by BuyEntrustActivity; an HK
		// connect buy, 7763, read by HKStockBuyActivity with the lot of 100 it is counted in) or the holding
		// (a sell, 300 on the trade system 103: EntrustQueryResult, read by SellEntrustActivity)
		// allows at the price given, with the stock's plate where the data file marks one (stock_plate
		// Z delisting, S risk warning, which the buy page asks consent for). 300 on another system is
		// the start's client settings (StartService).
		final StandinServer.Handler enable = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				JSONObject stock = StartService.stock(data, call.get("stock_code"));
				if (account == null) {
					return;
				}
				if (stock == null) {
					call.refuse(-61, "证券代码不存在");
					return;
				}
				synchronized (data) {
					String bs = call.function() == 300 ? "2" : call.get("entrust_bs");
					Map<String, String> record = Datasets.record("error_no", "0", "stock_code", stock.getString("code"), "enable_amount",
							String.valueOf(enableAmount(data, account, stock, bs, number(call.get("entrust_price")))),
							"amount_per_hand", "100");
					if (stock.has("plate")) {
						record.putAll(StartService.rows(new JSONArray().put(stock.getJSONObject("plate"))).get(0));
					}
					call.answer(record);
				}
			}
		};
		server.on(301, enable);
		server.on(7763, enable);
		// The most an HK connect sell (7762, read by HKStockSellActivity and HKFractionSellActivity)
		// may sell: the enable amount of the stock's HK connect holding (the records of 7766).
		server.on(7762, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONObject holding = InfoService.find(TradeServices.records(data, "7766"), "stock_code", call.get("stock_code"));
					call.answer(Datasets.record("error_no", "0", "stock_code", call.get("stock_code"), "enable_amount",
							holding == null ? "0" : holding.getString("enable_amount"), "amount_per_hand", "100"));
				}
			}
		});
		server.on(103, 300, enable);
		// An order (302: EntrustOrderRequest, read by EntrustActivity.onEntrustResult) and the cancel
		// of an open order (304: EntrustCancelRequest2; STWithdrawActivity reads error_no).
		for (final int function : new int[] { 302, 304 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONObject account = account(call);
					if (account != null) {
						synchronized (data) {
							if (function == 302) {
								entrust(data, account, call);
							} else {
								cancel(data, account, call);
							}
						}
					}
				}
			});
		}
		// Holdings (a record reply, RecordRequest: two parameter rows, then a row a stock).
		server.on(403, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account == null) {
					return;
				}
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				synchronized (data) {
					JSONArray holdings = account.getJSONArray("holdings");
					for (int i = 0; i < holdings.length(); i++) {
						JSONObject holding = holdings.getJSONObject(i);
						JSONObject stock = StartService.stock(data, holding.getString("code"));
						if (holding.getLong("amount") <= 0 || stock == null) {
							continue;
						}
						double price = price(data, stock);
						long amount = holding.getLong("amount");
						rows.add(Datasets.record("stock_name", stock.getString("name"), "stock_code", stock.getString("code"),
								"current_amount", String.valueOf(amount), "enable_amount", String.valueOf(enableAmount(data, account, stock, "2", 0)),
								"cost_price", money(holding.getDouble("cost")), "last_price", money(price),
								"market_value", money(price * amount), "income_balance", money((price - holding.getDouble("cost")) * amount),
								"exchange_type", exchangeType(data, stock), "stock_account", stockAccount(account, stock)));
					}
				}
				call.answer(table(rows, titles(data, "holdings")));
			}
		});
		// Funds (a record reply, read by STMoneyActivity): the cash less open buys, and the
		// holdings' value at their prices.
		server.on(405, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					double value = holdingsValue(data, account, null);
					double cash = account.getDouble("cash");
					double enable = cash - frozen(account);
					Map<String, String> funds = Datasets.record("money_type_name", account.getString("moneyTypeName"),
							"current_balance", money(cash), "enable_balance", money(enable), "fetch_balance", money(enable),
							"market_value", money(value), "asset_balance", money(cash + value), "money_type", account.getString("moneyType"));
					// A currency asked (money_type "0", the entrust pages' 可用资金): its record alone.
					if (call.get("money_type").length() > 0) {
						call.answer(funds);
						return;
					}
					// The detail rows (WinnerViews.buildPlainRows): the titles, then the values.
					List<Map<String, String>> rows = table(Collections.singletonList(funds), titles(data, "funds"));
					Map<String, String> values = new LinkedHashMap<String, String>(funds);
					values.put("money_type", "");
					rows.set(1, values);
					call.answer(rows);
				}
			}
		});
		// The cash that a quote repurchase may take (7701, read by XinKaiHuiGouActivity as
		// 可用资金): the cash less open buys, as the funds show it.
		server.on(7701, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account != null) {
					synchronized (data) {
						call.answer(Datasets.record("error_no", "0", "money_type", account.getString("moneyType"),
								"enable_balance", money(account.getDouble("cash") - frozen(account))));
					}
				}
			}
		});
		// A new stock's quota by market value (28525, read by TradeNewStockRationEntrustView as
		// 市值配售额度) on the exchange asked: rationQuota.
		server.on(28525, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					call.answer(Datasets.record("error_no", "0", "exchange_type", call.get("exchange_type"), "enable_amount",
							String.valueOf(rationQuota(data, account, call.get("exchange_type")))));
				}
			}
		});
		// Today's orders and, with action_in 1, the cancel list (401), history orders (421): the
		// recorded orders; today's deals (402), history deals (411): the filled orders.
		StandinServer.Handler orderList = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account != null) {
					synchronized (data) {
						call.answer(orderRows(data, account, call, call.function() == 402 || call.function() == 411));
					}
				}
			}
		};
		for (int function : new int[] { 401, 421, 402, 411 }) {
			server.on(function, orderList);
		}
		// A new stock's allotment numbers (406, PeiHaoActivity) and wins (414,
		// STZhongQianQueryActivity) for the subscriptions between start_date and end_date.
		StandinServer.Handler newStock = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account != null) {
					synchronized (data) {
						call.answer(allotments(data, account, call, call.function() == 414));
					}
				}
			}
		};
		server.on(406, newStock);
		server.on(414, newStock);
		// Records of the data file that the app reads with RecordRequest though it sends no
		// request_num: today's ETF entrusts (7723, ETFCurEntrustQueryActivity: the title rows, then
		// the records) and the HK connect quota (392, HKAmoutQueryActivity: detail rows for
		// WinnerViews.buildPlainRows as the funds above: the titles, the values that pick the
		// fields shown, then the record).
		for (final int function : new int[] { 7723, 392 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					if (account(call) != null) {
						synchronized (data) {
							List<Map<String, String>> rows = table(StartService.rows(TradeServices.records(data, String.valueOf(function))),
									data.getJSONObject("titles"));
							if (function == 392 && rows.size() > 2) {
								rows.set(1, rows.get(2));
							}
							call.answer(rows);
						}
					}
				}
			});
		}
		// A password change (201: the carbon page 更改密码 sends new_password with the session's
		// password, PasswordActivity the old_password too; the page reads error_no): when the old one
		// is the account's, the account's password becomes the new one, which the next login checks.
		server.on(201, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = account(call);
				if (account == null) {
					return;
				}
				String old = call.get("old_password").isEmpty() ? call.get("password") : call.get("old_password");
				synchronized (data) {
					if (!account.getString("password").equals(old)) {
						call.refuse(-51, "原密码错误");
					} else if (call.get("new_password").isEmpty()) {
						call.refuse(-52, "新密码不能为空");
					} else {
						account.put("password", call.get("new_password"));
						call.answer(Datasets.record("error_no", "0", "error_info", ""));
					}
				}
			}
		});
		// The shares that a fund split or merge (7610, fund_code: FundSplitHandler reads split_amount,
		// FundMergeHandler merge_amount) or an ETF redemption (103, stock_code: RefreshHandler reads
		// enable_amount of a record reply) may take: the holding not held by open sells, as a sell
		// takes it. A bond repurchase's 可融 (409, bond_fin_amount): what a buy at the stock's price
		// may take, as the page's other circuit asks it (301 with entrust_bs 1).
		for (final int function : new int[] { 7610, 103, 409 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONObject account = account(call);
					JSONObject stock = StartService.stock(data, call.get(function == 7610 ? "fund_code" : "stock_code"));
					if (account == null) {
						return;
					}
					if (stock == null) {
						call.refuse(-61, "证券代码不存在");
						return;
					}
					synchronized (data) {
						String amount = String.valueOf(enableAmount(data, account, stock, function == 409 ? "1" : "2", 0));
						Map<String, String> record = Datasets.record("stock_code", stock.getString("code"), "split_amount", amount,
								"merge_amount", amount, "enable_amount", amount, "bond_fin_amount", amount);
						call.answer(function == 103 ? table(Collections.singletonList(record), data.getJSONObject("titles"))
								: Collections.singletonList(record));
					}
				}
			});
		}
		// A fund split (7604, split_amount) or merge (7603, merge_amount) of fund_code, no more than
		// 7610 answers: recorded as an open order of the fund, its direction the function (the data
		// file's name of it), which holds its shares as an open sell does; FundSplitHandler and
		// FundMergeHandler show its entrust_no.
		for (final int function : new int[] { 7604, 7603 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONObject account = account(call);
					JSONObject stock = StartService.stock(data, call.get("fund_code"));
					long amount = (long) number(call.get(function == 7604 ? "split_amount" : "merge_amount"));
					if (account == null) {
						return;
					}
					if (stock == null) {
						call.refuse(-61, "证券代码不存在");
						return;
					}
					synchronized (data) {
						if (amount <= 0 || amount > enableAmount(data, account, stock, "2", 0)) {
							call.refuse(-64, amount <= 0 ? "委托数量错误" : "可用数量不足");
							return;
						}
						JSONObject order = order(data, account, stock, String.valueOf(function), 0, amount, "0");
						call.answer(Datasets.record("error_no", "0", "entrust_no", order.getString("entrustNo")));
					}
				}
			});
		}
	}

	static final String OPEN = "2";
	static final String CANCELLED = "6";
	static final String FILLED = "8";

	/**
	 * Checks an order (a known stock, a price above 0, an amount, enough cash for a buy or enough
	 * holding for a sell) and records it; a limit order whose price reaches the stock's price
	 * fills at once at that price.
	 */
	static void entrust(JSONObject data, JSONObject account, Call call) throws Exception {
		JSONObject stock = StartService.stock(data, call.get("stock_code"));
		String bs = call.get("entrust_bs");
		double price = number(call.get("entrust_price"));
		long amount = (long) number(call.get("entrust_amount"));
		if (stock == null) {
			call.refuse(-61, "证券代码不存在");
			return;
		}
		if (!"1".equals(bs) && !"2".equals(bs)) {
			call.refuse(-62, "买卖方向错误");
			return;
		}
		if (price <= 0 || amount <= 0) {
			call.refuse(-63, price <= 0 ? "委托价格错误" : "委托数量错误");
			return;
		}
		if (amount > enableAmount(data, account, stock, bs, price)) {
			call.refuse(-64, "2".equals(bs) ? "可用股份不足" : stock.has("newStock") ? "超出可申购数量" : "可用资金不足");
			return;
		}
		JSONObject order = order(data, account, stock, bs, price, amount, call.get("entrust_prop").isEmpty() ? "0" : call.get("entrust_prop"));
		double market = price(data, stock);
		// A subscription of a new stock stays open: its numbers are allotted (406), not filled.
		if ("0".equals(order.getString("prop")) && !stock.has("newStock") && ("1".equals(bs) ? price >= market : price <= market)) {
			fill(account, stock, order, market);
		}
		call.answer(Datasets.record("error_no", "0", "entrust_no", order.getString("entrustNo")));
	}

	/** Records an open order of the account under the next entrust number. */
	static JSONObject order(JSONObject data, JSONObject account, JSONObject stock, String bs, double price, long amount, String prop) throws Exception {
		JSONObject order = new JSONObject();
		String now = new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date());
		int entrustNo = 1;
		JSONArray accounts = data.getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++) {
			entrustNo += orders(accounts.getJSONObject(i)).length();
		}
		order.put("entrustNo", String.valueOf(entrustNo)).put("date", now.substring(0, 8)).put("time", now.substring(9))
				.put("code", stock.getString("code")).put("bs", bs).put("price", price).put("amount", amount)
				.put("prop", prop).put("status", OPEN);
		orders(account).put(order);
		return order;
	}

	/** Cancels the open order that entrust_no names: its status becomes cancelled. */
	static void cancel(JSONObject data, JSONObject account, Call call) throws Exception {
		JSONObject order = InfoService.find(orders(account), "entrustNo", call.get("entrust_no"));
		if (order == null) {
			call.refuse(-71, "委托不存在");
		} else if (!OPEN.equals(order.getString("status"))) {
			call.refuse(-72, "委托已" + name(data, "status", order.getString("status")) + "，不能撤单");
		} else {
			order.put("status", CANCELLED);
			call.answer(Datasets.record("error_no", "0", "entrust_no", order.getString("entrustNo")));
		}
	}

	/** Fills the order at this price: the cash and the holding move. */
	static void fill(JSONObject account, JSONObject stock, JSONObject order, double price) throws Exception {
		long amount = order.getLong("amount");
		int sign = "1".equals(order.getString("bs")) ? 1 : -1;
		account.put("cash", Math.round((account.getDouble("cash") - sign * price * amount) * 100) / 100.0);
		JSONObject holding = holding(account, stock.getString("code"));
		if (holding == null) {
			holding = new JSONObject().put("code", stock.getString("code")).put("amount", 0).put("cost", price);
			account.getJSONArray("holdings").put(holding);
		}
		long held = holding.getLong("amount");
		if (sign > 0) {
			holding.put("cost", Math.round((holding.getDouble("cost") * held + price * amount) / (held + amount) * 1000) / 1000.0);
		}
		holding.put("amount", held + sign * amount);
		order.put("status", FILLED).put("dealPrice", price);
	}

	/**
	 * The most that can be bought with the cash not held by open buys, in lots of 100, of a new
	 * stock no more than its quota less what is subscribed of it; or sold of the holding not held
	 * by open sells, splits and merges.
	 */
	static long enableAmount(JSONObject data, JSONObject account, JSONObject stock, String bs, double price) throws Exception {
		if ("2".equals(bs)) {
			JSONObject holding = holding(account, stock.getString("code"));
			long open = 0;
			JSONArray orders = orders(account);
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (OPEN.equals(order.getString("status")) && !"1".equals(order.getString("bs")) && order.getString("code").equals(stock.getString("code"))) {
					open += order.getLong("amount");
				}
			}
			return holding == null ? 0 : Math.max(0, holding.getLong("amount") - open);
		}
		double at = price > 0 ? price : price(data, stock);
		long amount = (long) ((account.getDouble("cash") - frozen(account)) / at / 100) * 100;
		if (stock.has("newStock")) {
			long quota = rationQuota(data, account, exchangeType(data, stock));
			JSONArray orders = orders(account);
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (!CANCELLED.equals(order.getString("status")) && order.getString("code").equals(stock.getString("code"))) {
					quota -= order.getLong("amount");
				}
			}
			amount = Math.max(0, Math.min(amount, quota));
		}
		return amount;
	}

	/**
	 * A new stock's quota by market value on an exchange type: its "rationQuota" amount for each
	 * whole step of value that the account's holdings there reach at their prices.
	 */
	static long rationQuota(JSONObject data, JSONObject account, String exchangeType) throws Exception {
		JSONObject rule = data.getJSONObject("stockTrade").getJSONObject("rationQuota").optJSONObject(exchangeType);
		return rule == null ? 0 : (long) (holdingsValue(data, account, exchangeType) / rule.getDouble("step")) * rule.getLong("amount");
	}

	/** The holdings' value at their prices, on one exchange type or (null) on all. */
	static double holdingsValue(JSONObject data, JSONObject account, String exchangeType) throws Exception {
		double value = 0;
		JSONArray holdings = account.getJSONArray("holdings");
		for (int i = 0; i < holdings.length(); i++) {
			JSONObject stock = StartService.stock(data, holdings.getJSONObject(i).getString("code"));
			if (stock != null && (exchangeType == null || exchangeType(data, stock).equals(exchangeType))) {
				value += price(data, stock) * holdings.getJSONObject(i).getLong("amount");
			}
		}
		return value;
	}

	/** The cash that open buys hold. */
	static double frozen(JSONObject account) throws Exception {
		double frozen = 0;
		JSONArray orders = orders(account);
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (OPEN.equals(order.getString("status")) && "1".equals(order.getString("bs"))) {
				frozen += order.getDouble("price") * order.getLong("amount");
			}
		}
		return frozen;
	}

	/**
	 * The recorded orders as a record reply (all of them, the open ones for the cancel list, or
	 * the filled ones as deals); today's lists (401, 402) only today's, the history lists (421,
	 * 411) those between start_date and end_date.
	 */
	static List<Map<String, String>> orderRows(JSONObject data, JSONObject account, Call call, boolean deals) throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		boolean history = call.function() > 410;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JSONArray orders = orders(account);
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject order = orders.getJSONObject(i);
			String date = date(order);
			if (deals && !FILLED.equals(order.getString("status")) || !history && !date.equals(today)
					|| "1".equals(call.get("action_in")) && !OPEN.equals(order.getString("status"))
					|| history && (date.compareTo(call.get("start_date")) < 0 || !call.get("end_date").isEmpty() && date.compareTo(call.get("end_date")) > 0)) {
				continue;
			}
			JSONObject stock = StartService.stock(data, order.getString("code"));
			String bsName = name(data, "bs", order.getString("bs"));
			long dealt = FILLED.equals(order.getString("status")) ? order.getLong("amount") : 0;
			double dealPrice = order.optDouble("dealPrice", 0);
			Map<String, String> row = deals
					? Datasets.record("stock_name", stock.getString("name"), "stock_code", order.getString("code"),
							"business_price", money(dealPrice), "business_amount", String.valueOf(dealt),
							"bs_name", bsName, "business_balance", money(dealPrice * dealt), "business_time", order.getString("time"))
					: Datasets.record("stock_name", stock.getString("name"), "stock_code", order.getString("code"),
							"entrust_price", money(order.getDouble("price")), "entrust_amount", String.valueOf(order.getLong("amount")),
							"bs_name", bsName, "status_name", name(data, "status", order.getString("status")),
							"business_amount", String.valueOf(dealt), "entrust_time", order.getString("time"));
			row.put("entrust_no", order.getString("entrustNo"));
			row.put("entrust_bs", order.getString("bs"));
			row.put("entrust_status", order.getString("status"));
			row.put(deals ? "date" : "entrust_date", date);
			row.put("exchange_type", exchangeType(data, stock));
			row.put("stock_account", stockAccount(account, stock));
			rows.add(row);
		}
		return table(rows, titles(data, deals ? "deals" : "orders"));
	}

	/**
	 * The allotment numbers of the account's subscriptions of new stocks (the stocks with a
	 * "newStock" in the data file), or with wins, the units won: in the order of the subscriptions,
	 * each not cancelled gets one number a unit of its amount from the stock's firstNumber on; a
	 * number ending in one of the stock's luckyEndings wins a unit at its price.
	 */
	static List<Map<String, String>> allotments(JSONObject data, JSONObject account, Call call, boolean wins) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Map<String, Long> next = new LinkedHashMap<String, Long>();
		JSONArray orders = orders(account);
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			JSONObject stock = StartService.stock(data, order.getString("code"));
			JSONObject issue = stock == null ? null : stock.optJSONObject("newStock");
			if (issue == null || CANCELLED.equals(order.getString("status"))) {
				continue;
			}
			String code = stock.getString("code");
			long first = next.containsKey(code) ? next.get(code) : issue.getLong("firstNumber");
			long count = order.getLong("amount") / issue.getLong("unit");
			next.put(code, first + count);
			String date = date(order);
			if (date.compareTo(call.get("start_date")) < 0 || !call.get("end_date").isEmpty() && date.compareTo(call.get("end_date")) > 0) {
				continue;
			}
			long won = 0;
			JSONArray endings = issue.getJSONArray("luckyEndings");
			for (long number = first; number < first + count; number++) {
				for (int e = 0; e < endings.length(); e++) {
					won += String.valueOf(number).endsWith(endings.getString(e)) ? 1 : 0;
				}
			}
			if (!wins) {
				rows.add(Datasets.record("date", date, "stock_code", code, "stock_name", stock.getString("name"),
						"start_number", String.valueOf(first), "number_count", String.valueOf(count)));
			} else if (won > 0) {
				long amount = won * issue.getLong("unit");
				rows.add(Datasets.record("date", date, "stock_code", code, "stock_name", stock.getString("name"),
						"win_amount", String.valueOf(amount), "win_price", money(order.getDouble("price")),
						"win_balance", money(amount * order.getDouble("price"))));
			}
		}
		return table(rows, titles(data, wins ? "wins" : "allotments"));
	}

	/**
	 * A record reply as RecordRequest reads it: two parameter rows, each giving the title of each
	 * field of the rows (its entry in titles; an untitled field is not shown), then the rows.
	 */
	static List<Map<String, String>> table(List<Map<String, String>> rows, JSONObject titles) {
		Map<String, String> header = Datasets.record();
		for (Map<String, String> row : rows) {
			for (String field : row.keySet()) {
				header.put(field, titles.optString(field, ""));
			}
		}
		List<Map<String, String>> table = new ArrayList<Map<String, String>>();
		table.add(header);
		table.add(header);
		table.addAll(rows);
		return table;
	}

	/** The column titles of a stock trading list (holdings, funds, orders, deals) in the data file. */
	static JSONObject titles(JSONObject data, String list) throws Exception {
		return data.getJSONObject("stockTrade").getJSONObject("titles").getJSONObject(list);
	}

	/** The data file's name of a code: an order's status or its direction ("status", "bs"). */
	static String name(JSONObject data, String names, String code) throws Exception {
		return data.getJSONObject("stockTrade").getJSONObject(names).getString(code);
	}

	/** An order's date: as recorded, or for an order of the data file, its daysAgo before today. */
	static String date(JSONObject order) throws Exception {
		if (order.has("date")) {
			return order.getString("date");
		}
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - order.getLong("daysAgo") * 86400000L));
	}

	static JSONArray orders(JSONObject account) throws Exception {
		if (!account.has("orders")) {
			account.put("orders", new JSONArray());
		}
		return account.getJSONArray("orders");
	}

	static JSONObject holding(JSONObject account, String code) throws Exception {
		return InfoService.find(account.getJSONArray("holdings"), "code", code);
	}

	/** A stock's current price: the last of its minutes, as its quote shows it. */
	static double price(JSONObject data, JSONObject stock) throws Exception {
		QuoteData quote = new QuoteData(data, stock);
		double unit = Math.pow(10, quote.decimals);
		return Math.round(quote.price * unit) / unit;
	}

	/** The exchange type of the shareholder account entry that lists the stock's market. */
	static String exchangeType(JSONObject data, JSONObject stock) throws Exception {
		JSONObject holder = holder(data.getJSONArray("accounts").getJSONObject(0), stock);
		return holder == null ? "" : holder.getString("exchangeType");
	}

	static String stockAccount(JSONObject account, JSONObject stock) throws Exception {
		JSONObject holder = holder(account, stock);
		return holder == null ? "" : holder.getString("stockAccount");
	}

	static JSONObject holder(JSONObject account, JSONObject stock) throws Exception {
		JSONArray holders = account.getJSONArray("shareholders");
		for (int i = 0; i < holders.length(); i++) {
			JSONArray markets = holders.getJSONObject(i).getJSONArray("markets");
			for (int m = 0; m < markets.length(); m++) {
				if (markets.getInt(m) == stock.getInt("market")) {
					return holders.getJSONObject(i);
				}
			}
		}
		return null;
	}

	static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	/** The connection's logged-in account; without one the call is refused and null returned. */
	static JSONObject account(Call call) {
		JSONObject account = (JSONObject) call.connection.session.get("account");
		if (account == null) {
			call.refuse(-1, "未登录");
		}
		return account;
	}
}
