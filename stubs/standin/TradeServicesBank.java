package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: bank transfer and multiple banks, from the logged-in
 * account's banks (the data file's "banks" of an account: the bank, its account, the fund account
 * it is linked to, its password rule and the money in the bank). The main bank's fund account is
 * the account itself (its cash); another bank's fund account keeps its own cash. The bank lists
 * (452 the main bank, 9601 every bank) and the fund accounts' balances (9602) are read from them;
 * a transfer (500) moves cash between the bank and its fund account, a bank balance (502) answers
 * the bank's money, a transfer between fund accounts (9603) moves cash between them. Each is
 * recorded as TradeServices records an entrust (500 and 502 in the day's flow 501, 9603 in the
 * transfer list 9605); the day's fund details (9604) list the day's transfers of both. The
 * amount kept back from the cash product (28503, 资金保留额度) is set on that product's record
 * (7470), which its page reads back. The 出入金 pages list every bank (28600); their applications
 * (28602) are recorded in 28603, listed by trans_type and date, and cancelled (28369) by serial
 * number and date.
 */
final class TradeServicesBank {
	private TradeServicesBank() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(452, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				banks(data, call, true);
			}
		});
		server.on(9601, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				banks(data, call, false);
			}
		});
		server.on(9602, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				balances(data, call);
			}
		});
		server.on(500, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				transfer(data, call);
			}
		});
		server.on(502, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				bankBalance(data, call);
			}
		});
		server.on(28503, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				reserve(data, call);
			}
		});
		server.on(9603, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				move(data, call);
			}
		});
		server.on(9604, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				today(data, call);
			}
		});
		// The cancel of a cash product's reserved withdrawal (512, 预约取款's 取消): the reservation of
		// that product and day leaves the reservations (513).
		server.on(512, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					JSONArray reserves = TradeServices.records(data, "513");
					for (int i = reserves.length() - 1; i >= 0; i--) {
						JSONObject reserve = reserves.getJSONObject(i);
						if (call.get("stock_code").equals(reserve.optString("stock_code")) && call.get("valid_date").equals(reserve.optString("valid_date"))) {
							reserves.remove(i);
							call.answer(Datasets.record("error_no", "0", "error_info", ""));
							return;
						}
					}
				}
				call.refuse(-1, "没有" + call.get("valid_date") + "的预约取款");
			}
		});
		// The days a cash product's withdrawal may be reserved for (28413, 预约取款's 取款日, read as
		// valid_date): the next five weekdays after today.
		server.on(28413, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				Calendar day = Calendar.getInstance();
				while (rows.size() < 5) {
					day.add(Calendar.DATE, 1);
					if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
						rows.add(Datasets.record("stock_code", call.get("stock_code"), "valid_date", new SimpleDateFormat("yyyyMMdd").format(day.getTime())));
					}
				}
				TradeServices.answer(data, call, rows);
			}
		});
		server.on(28600, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				banks(data, call, false);
			}
		});
		server.on(28602, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				apply(data, call);
			}
		});
		server.on(28603, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				applications(data, call);
			}
		});
		server.on(28369, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				cancelApplication(data, call);
			}
		});
	}

	/**
	 * A transfer application (28602: trans_type 01 入金, 02 出金) to one of the account's banks,
	 * recorded in 28603 with the bank's name and its init_date, which its cancel (28369) names.
	 */
	static void apply(JSONObject data, Call call) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		synchronized (data) {
			JSONObject bank = InfoService.find(account.getJSONArray("banks"), "bank_no", call.get("bank_no"));
			if (bank == null) {
				call.refuse(-81, "没有银行代码为" + call.get("bank_no") + "的存管银行");
				return;
			}
			TradeServices.entrust(data, call, "28602 28603 bank_no occur_balance".split(" "), new JSONObject()
					.put("bank_name", bank.getString("bank_name")).put("init_date", new SimpleDateFormat("yyyyMMdd").format(new Date())));
		}
	}

	/** The applications (28603) of the trans_type asked, made between start_date and end_date. */
	static void applications(JSONObject data, Call call) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		synchronized (data) {
			for (Map<String, String> row : StartService.rows(TradeServices.records(data, "28603"))) {
				String date = row.containsKey("init_date") ? row.get("init_date") : "";
				if ((call.get("trans_type").isEmpty() || call.get("trans_type").equals(row.get("trans_type")))
						&& date.compareTo(call.get("start_date")) >= 0 && (call.get("end_date").isEmpty() || date.compareTo(call.get("end_date")) <= 0)) {
					rows.add(row);
				}
			}
		}
		TradeServices.answer(data, call, rows);
	}

	/** Cancels the application (28603) of serial number serial_no_t made on build_date. */
	static void cancelApplication(JSONObject data, Call call) throws Exception {
		synchronized (data) {
			JSONObject record = InfoService.find(TradeServices.records(data, "28603"), "serial_no", call.get("serial_no_t"));
			if (record == null || !record.optString("init_date").equals(call.get("build_date"))) {
				call.refuse(-1, "没有" + call.get("build_date") + "的申请" + call.get("serial_no_t"));
				return;
			}
			TradeServices.cancel(data, call, "28603", "serial_no_t", "serial_no");
		}
	}

	/**
	 * The day's fund details (9604): today's transfers between a bank and its fund account (500's,
	 * in 501) and between fund accounts (9603's, in 9605).
	 */
	static void today(JSONObject data, Call call) throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		synchronized (data) {
			for (String number : new String[] { "501", "9605" }) {
				for (Map<String, String> row : StartService.rows(TradeServices.records(data, number))) {
					if (today.equals(row.get("entrust_date")) && (number.equals("9605") || row.containsKey("transfer_direction"))) {
						rows.add(row);
					}
				}
			}
		}
		TradeServices.answer(data, call, rows);
	}

	/** The account's banks: the main one only (452) or all (9601), the main one first. */
	static void banks(JSONObject data, Call call, boolean mainOnly) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		synchronized (data) {
			JSONArray banks = account.getJSONArray("banks");
			for (int i = 0; i < banks.length(); i++) {
				JSONObject bank = banks.getJSONObject(i);
				if (!mainOnly || isMain(account, bank)) {
					rows.add(Datasets.record("bank_no", bank.getString("bank_no"), "bank_name", bank.getString("bank_name"),
							"money_type", account.getString("moneyType"), "bank_account", bank.getString("bank_account"),
							"fund_account", bank.getString("fund_account"), "main_flag", isMain(account, bank) ? "1" : "0",
							"showpassword", bank.getString("showpassword")));
				}
			}
		}
		TradeServices.answer(data, call, rows);
	}

	/** Each bank's fund account with its balance (all of it can be collected into the main one). */
	static void balances(JSONObject data, Call call) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		synchronized (data) {
			JSONArray banks = account.getJSONArray("banks");
			for (int i = 0; i < banks.length(); i++) {
				JSONObject bank = banks.getJSONObject(i);
				String balance = StockTradeService.money(enable(account, bank));
				rows.add(Datasets.record("fund_account", bank.getString("fund_account"), "bank_name", bank.getString("bank_name"),
						"bank_account", bank.getString("bank_account"), "money_type", account.getString("moneyType"),
						"money_name", account.getString("moneyTypeName"), "current_balance", balance, "enable_balance", balance,
						"collect_balance", isMain(account, bank) ? "0.00" : balance, "main_flag", isMain(account, bank) ? "1" : "0"));
			}
		}
		TradeServices.answer(data, call, rows);
	}

	/**
	 * Moves occur_balance from the bank into its fund account (transfer_direction 1) or back (2),
	 * when the amount is above 0 and the side it leaves holds it.
	 */
	static void transfer(JSONObject data, Call call) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		double amount = StockTradeService.number(call.get("occur_balance"));
		boolean toFund = !"2".equals(call.get("transfer_direction"));
		synchronized (data) {
			JSONObject bank = InfoService.find(account.getJSONArray("banks"), "bank_no", call.get("bank_no"));
			if (bank == null) {
				call.refuse(-81, "没有银行代码为" + call.get("bank_no") + "的存管银行");
				return;
			}
			if (amount <= 0) {
				call.refuse(-82, "转账金额必须大于0");
				return;
			}
			if (amount > (toFund ? bank.getDouble("balance") : enable(account, bank))) {
				call.refuse(-83, toFund ? "银行余额不足" : "可取资金不足");
				return;
			}
			bank.put("balance", round(bank.getDouble("balance") + (toFund ? -amount : amount)));
			addCash(account, bank, toFund ? amount : -amount);
			TradeServices.entrust(data, call, "500 501 bank_no occur_balance".split(" "), null);
		}
	}

	/** The bank's money, recorded in the day's flow where the page looks it up. */
	static void bankBalance(JSONObject data, Call call) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		synchronized (data) {
			JSONObject bank = InfoService.find(account.getJSONArray("banks"), "bank_no", call.get("bank_no"));
			if (bank == null) {
				call.refuse(-81, "没有银行代码为" + call.get("bank_no") + "的存管银行");
				return;
			}
			TradeServices.entrust(data, call, "502 501 bank_no".split(" "),
					new JSONObject().put("occur_balance", StockTradeService.money(bank.getDouble("balance"))));
		}
	}

	/** Moves occur_balance from fund account fund_account_s to fund_account_d, both the account's. */
	static void move(JSONObject data, Call call) throws Exception {
		JSONObject account = StockTradeService.account(call);
		if (account == null) {
			return;
		}
		double amount = StockTradeService.number(call.get("occur_balance"));
		synchronized (data) {
			JSONObject from = InfoService.find(account.getJSONArray("banks"), "fund_account", call.get("fund_account_s"));
			JSONObject to = InfoService.find(account.getJSONArray("banks"), "fund_account", call.get("fund_account_d"));
			if (from == null || to == null || from == to) {
				call.refuse(-84, "转出和转入须是本客户两个不同的资金账号");
				return;
			}
			if (amount <= 0 || amount > enable(account, from)) {
				call.refuse(-85, amount <= 0 ? "划转金额必须大于0" : "可用资金不足");
				return;
			}
			addCash(account, from, -amount);
			addCash(account, to, amount);
			TradeServices.entrust(data, call, "9603 9605 occur_balance".split(" "), null);
		}
	}

	/**
	 * Sets the cash product's (fund_code) reserve to ofcash_balance, when it is a number not below 0;
	 * without a product (the e-contracts' 预留现金设置) the account's reserve, the one record of money
	 * type 0 in 28504, with the time it was set.
	 */
	static void reserve(JSONObject data, Call call) throws Exception {
		String amount = call.get("ofcash_balance").trim();
		synchronized (data) {
			JSONObject product = InfoService.find(TradeServices.records(data, "7470"), "fund_code", call.get("fund_code"));
			if (product == null && call.get("fund_code").isEmpty() && amount.matches("\\d+(\\.\\d+)?")) {
				JSONArray reserves = TradeServices.records(data, "28504");
				for (int i = reserves.length() - 1; i >= 0; i--) {
					if ("0".equals(reserves.getJSONObject(i).optString("money_type"))) {
						reserves.remove(i);
					}
				}
				TradeServices.entrust(data, call, "28503 28504 ofcash_balance".split(" "), new JSONObject().put("money_type", "0")
						.put("modify_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
				return;
			}
			if (product == null) {
				call.refuse(-86, "没有代码为" + call.get("fund_code") + "的现金产品");
				return;
			}
			if (!amount.matches("\\d+(\\.\\d+)?")) {
				call.refuse(-87, "保留金额须是不小于0的数");
				return;
			}
			product.put("ofcash_balance", StockTradeService.money(Double.parseDouble(amount)));
			TradeServices.entrust(data, call, "28503 28504 ofcash_balance".split(" "), null);
		}
	}

	static boolean isMain(JSONObject account, JSONObject bank) throws Exception {
		return bank.getString("fund_account").equals(account.getString("fundAccount"));
	}

	/** What the bank's fund account may take out: the account's cash less what open buys hold, or its own cash. */
	static double enable(JSONObject account, JSONObject bank) throws Exception {
		return isMain(account, bank) ? account.getDouble("cash") - StockTradeService.frozen(account) : bank.getDouble("cash");
	}

	static void addCash(JSONObject account, JSONObject bank, double amount) throws Exception {
		JSONObject holder = isMain(account, bank) ? account : bank;
		holder.put("cash", round(holder.getDouble("cash") + amount));
	}

	static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
