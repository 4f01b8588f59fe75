package standin;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: the other trade services (funds, margin, refinancing,
 * futures, repurchase, OTC and cash products, ETF, HK connect, options, bank transfer, new third
 * board, strait, cultural, carbon, unified authentication). No business rules: a query answers
 * with the records that the data file lists under its number ("records"), an entrust is checked
 * for the fields its page always fills and recorded under a new serial number in the records of
 * the query whose page shows it, a cancel marks that record, a change of a registration alters
 * or removes it. The risk questionnaires are in
 * TradeServicesRisk, the entrusts that read other fields than these and the queries with a rule
 * of their own (7786, 7767, 28540, 28541) in TradeServicesCredit.
 *
 * A request that carries request_num (the app's list pages send it) is answered as the app's
 * RecordRequest reads a list: two parameter rows holding each field's title (the data file's
 * "titles"; untitled fields are not shown), then request_num of the records from position_str on.
 */
final class TradeServices {
	private TradeServices() {
	}

	/** Queries: each answered with the records under its own number. */
	private static final String QUERIES =
			// funds, e-contracts, cash products
			"7410 7411 7413 7414 7417 7423 7439 7450 7452 7453 28504 28594 653 716 7470 7472 7476 28414 513 "
			// margin
			+ "412 700 701 702 703 705 706 713 714 715 720 721 722 727 728 729 730 731 740 741 28325 28501 28502 "
			// refinancing
			+ "9003 9010 9011 9018 9019 9050 9055 9056 9057 9090 9091 9092 9093 28364 28365 "
			// futures and strait
			+ "1012 1013 1500 1503 1504 1505 1506 1507 1508 1510 1521 28397 "
			// bank transfer, multiple banks (the bank lists, balances and day's details are TradeServicesBank's)
			+ "418 501 9605 9607 9877 28368 28389 "
			// quote repurchase (Shanghai, Shenzhen), agency
			+ "225 226 258 28351 7700 7704 7705 7707 7720 7721 7722 7727 7737 7750 28352 "
			+ "28512 28514 28515 28516 28519 28520 28522 28524 "
			// stock pledge repurchase
			+ "7785 7792 28537 28539 "
			// OTC products
			+ "8100 8151 8152 8900 8901 10000 10050 10051 10300 10351 10352 10353 10400 10451 10452 10453 10454 "
			+ "10930 10931 10932 10933 10940 10941 10942 10943 28385 "
			// ETF
			+ "6304 7726 7752 9836 9838 28529 28530 28531 "
			// HK connect
			+ "7761 7766 7768 "
			// options
			+ "9100 9110 9120 9121 9122 9123 9130 28511 "
			// new third board, cultural, carbon
			+ "333 393 6177 13000 13001 13008 13016 13017 307 308 314 606 608 611";

	/**
	 * Entrusts: number, the query whose page shows it ("-": none; "orders": an order of the
	 * logged-in account, taken as stock trading takes one, which its entrust queries show), then
	 * the fields that its page always fills.
	 */
	private static final String[] ENTRUSTS = {
			// funds: subscribe, purchase, redeem, convert, dividend, open accounts, e-contracts, cash
			"7403 7410 fund_code amount",
			"7405 7410 fund_code trans_code trans_amount", "7406 7410 fund_code", "7418 7414 fund_company",
			"7421 7414 id_no", "7438 7439",
			"7475 7470 fund_code", "7471 7470 fund_code", "7473 7476 fund_code entrust_amount",
			"511 513 reserve_balance", "28412 513 reserve_balance", "207 - client_rights", "28498 -",
			// margin: credit order, direct return, collateral transfers (cash repay: TradeServicesCredit)
			"704 orders stock_code entrust_amount entrust_price",
			"708 - stock_code occur_amount", "711 713 stock_code occur_amount", "712 713 stock_code occur_amount",
			// refinancing
			"9013 9018 entrust_amount", "9014 9018 stock_code entrust_amount", "9015 9018 stock_code entrust_amount",
			"9016 9018 stock_code entrust_amount", "9051 9055 stock_code entrust_amount",
			"9053 9055 compact_id entrust_amount", "9054 9055 compact_id entrust_amount",
			// futures and strait
			"28398 1504 contract_code entrust_amount",
			// bank transfer (the transfers that move cash and the bank balance are TradeServicesBank's)
			"1011 1012 bank_no occur_balance",
			// quote repurchase
			"7706 - entrust_no", "251 225",
			"257 7720 stock_code", "28513 28514 entrust_balance", "28523 28524 agreement_type",
			// OTC: subscribe, purchase, redeem, trade, open TA accounts, agreements, services
			"8111 8152 prod_code entrust_balance", "10311 10352 prod_code entrust_balance",
			"10312 10352 prod_code entrust_balance", "10313 10352 prod_code amount",
			"10413 10452 prod_code amount",
			"8120 - prodta_no", "10320 - prodta_no", "10420 - prodta_no", "28384 - prodta_no",
			"10010 10050 prod_code", "10011 10050 prod_code",
			// ETF
			"7709 7723 stock_code entrust_amount", "7710 7723 stock_code entrust_amount",
			"9835 9838 stock_code entrust_amount", "9837 9836 stock_code entrust_amount",
			"28526 28529 stock_code entrust_balance", "28527 28529 stock_code entrust_amount",
			// HK connect
			"7764 7768 stock_code entrust_amount entrust_price", "282 - stock_code report_amount",
			"284 - stock_code motion_id",
			// options
			"9111 9120 option_code entrust_amount", "9131 9120 stock_code entrust_amount",
			// new third board, cultural, carbon
			"13019 13008 stock_code entrust_amount",
			"306 - stock_code", "305 - stock_code amount", "600 - variety_code entrust_amount", "206 -",
			// unified authentication
			"65091 - dyn_pwd1 dyn_pwd2",
	};

	/**
	 * Cancels: number, the query whose record it marks, the request's field that names the record
	 * (and the record's name for it where that differs).
	 */
	private static final String[] CANCELS = {
			"718 713 serial_no", "9017 9018 preapply_id refpreapply_id",
			"9052 9055 entrust_no", "1005 1504 entrust_no", "7703 7720 entrust_no",
			"8112 8152 allot_no", "10314 10352 allot_no", "10012 10050 allot_no",
			"7711 7723 entrust_no", "28430 9838 entrust_no", "28431 9836 entrust_no", "28528 28529 entrust_no",
			"7765 7768 entrust_no", "9112 9120 entrust_no", "334 333 entrust_no", "719 orders entrust_no",
	};

	/**
	 * Changes of a registration (泉购通 修改, 泉银通 修改 and 取消): number, the list that holds it, the
	 * request's field that names it; "-" at the end takes it off the list, otherwise it takes the
	 * request's fields.
	 */
	private static final String[] CHANGES = { "257 258 stock_code", "9874 9607 serial_no", "9875 9607 serial_no -" };

	/** The names under which an entrust's serial number is recorded, as the services' pages read it. */
	private static final String SERIALS = "entrust_no serial_no allot_no refpreapply_id";

	/** The session's and terminal's fields that every request carries: not part of what is recorded. */
	private static final String TERMINAL = " SessionNo UserCode UserParam1 UserParam2 UserParam3 branch_no client_id fund_account"
			+ " entrust_safety entrust_way entrust_way_secu op_branch_no op_entrust_way op_station mac_addr client_ver"
			+ " internal_ip cpuid safety_info disk_serial_id request_num position_str ";

	/**
	 * The queries whose cancel page asks for the records that can still be cancelled with another
	 * field than cancel_flag: the number, then that field (sent as 1).
	 */
	private static final String[] CANCEL_LISTS = { "9055 action_in", "9018 query_type" };

	/** Request fields that select records (a query with one of them answers only the records that match). */
	private static final String[] KEYS = { "fund_code", "prod_code", "stock_code", "option_code", "contract_code",
			"compact_id", "contract_id" };

	static void register(final StandinServer server) {
		for (String number : QUERIES.split(" +")) {
			server.on(Integer.parseInt(number), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					query(server.data, call, call.function());
				}
			});
		}
		for (final String entry : ENTRUSTS) {
			final String[] words = entry.split(" ");
			server.on(Integer.parseInt(words[0]), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					entrust(server.data, call, words, null);
				}
			});
		}
		for (final String entry : CANCELS) {
			final String[] words = entry.split(" ");
			server.on(Integer.parseInt(words[0]), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					cancel(server.data, call, words[1], words[2], words[words.length - 1]);
				}
			});
		}
		// an option's quote (395, the option order page's price): its last, open and previous close price
		server.on(395, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				QuoteData q = QuoteService.find(server.data, 0, call.get("option_code"));
				if (q == null) {
					call.refuse(-1, "没有合约" + call.get("option_code") + "的行情");
					return;
				}
				String format = "%." + q.decimals + "f";
				call.answer(Datasets.record("option_code", q.code, "last_price", String.format(format, q.price),
						"open_price", String.format(format, q.open), "close_price", String.format(format, q.prevClose)));
			}
		});
		// an e-contract signed (no ofcash_status, or 0 for a cash product: recorded in the signed
		// list 7439 with the fund's fields of 653) or unsigned (any other status: the fund leaves 7439)
		server.on(7437, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String code = call.get("fund_code");
				JSONObject fund;
				synchronized (server.data) {
					JSONArray signed = records(server.data, "7439");
					for (int i = signed.length() - 1; i >= 0 && !code.isEmpty(); i--) {
						if (code.equals(signed.getJSONObject(i).optString("fund_code"))) {
							signed.remove(i);
						}
					}
					fund = InfoService.find(records(server.data, "653"), "fund_code", code);
				}
				String status = call.get("ofcash_status");
				if (status.isEmpty() || status.equals("0") || code.isEmpty()) {
					entrust(server.data, call, new String[] { "7437", "7439", "fund_code" }, fund);
				} else {
					call.answer(Datasets.record("error_no", "0", "error_info", "", "fund_code", code));
				}
			}
		});
		// a pledge's trial (7790, asked as a product page opens and as its amounts or end date
		// change, and by 补仓 with the contract's srp_kind alone): the product's rate (its
		// year_rate in 7785); no fee rules, so no commission (sdcfare) and no fee (fare0)
		server.on(7790, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject kind;
				String by = call.get("srp_kind_code").isEmpty() ? "srp_kind" : "srp_kind_code";
				synchronized (server.data) {
					kind = InfoService.find(records(server.data, "7785"), by, call.get(by));
				}
				if (kind == null) {
					call.refuse(-1, "没有产品" + call.get(by));
					return;
				}
				call.answer(Datasets.record("srp_kind_code", kind.getString("srp_kind_code"), "expire_year_rate",
						kind.getString("year_rate"), "sdcfare", "0.00", "fare0", "0.00"));
			}
		});
		// a futures order's trial (1003, asked as the 海峡 page's code and price are filled): the
		// contracts that the futures account's usable cash (enable_balance in 1508) buys at the price
		server.on(1003, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				double price = StockTradeService.number(call.get("futu_entrust_price"));
				double cash;
				synchronized (server.data) {
					cash = StockTradeService.number(records(server.data, "1508").getJSONObject(0).getString("enable_balance"));
				}
				if (price <= 0) {
					call.refuse(-1, "委托价格" + call.get("futu_entrust_price") + "错误");
					return;
				}
				call.answer(Datasets.record("contract_code", call.get("contract_code"), "enable_amount",
						String.valueOf((long) (cash / price))));
			}
		});
		TradeServicesRisk.register(server);
		TradeServicesCredit.register(server);
		TradeServicesBank.register(server);
		// a bid's earnest money (13001, 报价买单 as its price changes): the price times the listed
		// product's deposit (percent, its "listing" in the data file); another code's 13001 is
		// answered with its records as before
		server.on(13001, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject stock = StartService.stock(server.data, call.get("stock_code"));
				if (stock == null || !stock.has("listing")) {
					query(server.data, call, 13001);
					return;
				}
				double deposit = stock.getJSONObject("listing").getDouble("deposit");
				call.answer(Datasets.record("stock_code", stock.getString("code"), "prev_balance",
						StockTradeService.money(StockTradeService.number(call.get("entrust_price")) * deposit / 100)));
			}
		});
		// the agency registrations: 泉购通 登记 (255, listed by 258 as 代理申请查询) with the product's
		// name (7700), 泉银通 登记 (9873, listed by 9607) with the bank's name and the fund account
		// (fund_account_s, the list's name for fund_account_src)
		server.on(255, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject product;
				synchronized (server.data) {
					product = InfoService.find(records(server.data, "7700"), "stock_code", call.get("stock_code"));
				}
				entrust(server.data, call, new String[] { "255", "258", "stock_code", "reserve_balance" },
						new JSONObject().put("stock_name", product == null ? "" : product.getString("stock_name")));
			}
		});
		server.on(9873, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				if (account != null) {
					JSONObject bank = InfoService.find(account.getJSONArray("banks"), "bank_no", call.get("bank_no"));
					entrust(server.data, call, new String[] { "9873", "9607", "bank_no", "occur_balance" }, new JSONObject()
							.put("bank_name", bank == null ? "" : bank.getString("bank_name")).put("fund_account_s", call.get("fund_account_src")));
				}
			}
		});
		for (final String entry : CHANGES) {
			final String[] words = entry.split(" ");
			server.on(Integer.parseInt(words[0]), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					change(server.data, call, words);
				}
			});
		}
		// 7472 and 9050 answer from the holdings, in place of their records; 7473, 9051 and 9052 change them
		TradeServicesAmounts.register(server);
		// 泉购通 取消 (256, which carries the session's fields alone): ends the account's registrations,
		// those of its shareholder accounts in 258's list
		server.on(256, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				String ended = null;
				synchronized (server.data) {
					JSONArray list = records(server.data, "258");
					for (int i = list.length() - 1; i >= 0 && account != null; i--) {
						String stockAccount = list.getJSONObject(i).optString("stock_account");
						if (InfoService.find(account.getJSONArray("shareholders"), "stockAccount", stockAccount) != null) {
							ended = list.getJSONObject(i).optString("serial_no");
							list.remove(i);
						}
					}
				}
				if (ended != null) {
					call.answer(Datasets.record("error_no", "0", "error_info", "", "serial_no", ended));
				} else if (account != null) {
					call.refuse(-1, "没有登记");
				}
			}
		});
		TradeServicesContracts.register(server);
		// the strait bill's confirmation (1008, 对账单's 确定): the bill that 1521 shows first takes the
		// check_date and check_time sent, once; BillResponseTask reads a refusal from the reply's
		// error_no and error_info, and a reply without error_no as confirmed
		server.on(1008, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (server.data) {
					JSONArray bills = records(server.data, "1521");
					JSONObject bill = bills.length() == 0 ? null : bills.getJSONObject(0);
					if (bill == null || bill.has("check_date")) {
						call.answer(Datasets.record("error_no", "-1", "error_info", bill == null ? "没有可确认的对账单"
								: "对账单已于" + bill.getString("check_date") + " " + bill.getString("check_time") + "确认"));
						return;
					}
					bill.put("check_date", call.get("check_date")).put("check_time", call.get("check_time"));
				}
				call.answer(Datasets.record("check_date", call.get("check_date"), "check_time", call.get("check_time")));
			}
		});
		// the reserved message changed (65032, 预留信息修改): the account's, which the next login reports
		server.on(65032, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				if (call.get("user_reserve_mesg").trim().isEmpty()) {
					call.refuse(-1, "user_reserve_mesg 不能为空");
					return;
				}
				synchronized (server.data) {
					account.put("reserveMesg", call.get("user_reserve_mesg"));
				}
				call.answer(Datasets.record("error_no", "0", "error_info", ""));
			}
		});
		// a futures order (1004, 普通委托 and the 海峡 page): refused for a contract that the futures
		// contracts (1510) don't list, as a stock order is for an unknown stock, else an entrust
		server.on(1004, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject contract;
				synchronized (server.data) {
					contract = InfoService.find(records(server.data, "1510"), "contract_code", call.get("contract_code"));
				}
				if (contract == null) {
					call.refuse(-61, "合约代码不存在");
					return;
				}
				entrust(server.data, call, "1004 1504 contract_code entrust_amount futu_entrust_price".split(" "), null);
			}
		});
	}

	/** The records under this number, made when missing. */
	static JSONArray records(JSONObject data, String number) throws Exception {
		JSONObject records = data.getJSONObject("records");
		if (!records.has(number)) {
			records.put(number, new JSONArray());
		}
		return records.getJSONArray(number);
	}

	/**
	 * Answers a query with its records, those matching the request's key fields, dated within its
	 * begin_date (or start_date) and end_date, and not cancelled when it asks for cancel_flag 1
	 * or its CANCEL_LISTS field 1 (the orders that can still be cancelled).
	 */
	static void query(JSONObject data, Call call, int function) throws Exception {
		List<Map<String, String>> rows;
		String cancelled;
		synchronized (data) {
			rows = StartService.rows(records(data, String.valueOf(function)));
			cancelled = data.getJSONObject("cancelled").getString("entrust_status");
		}
		String begin = call.get("begin_date").isEmpty() ? call.get("start_date") : call.get("begin_date");
		String end = call.get("end_date");
		boolean open = "1".equals(call.get("cancel_flag"));
		for (String list : CANCEL_LISTS) {
			open |= list.startsWith(function + " ") && "1".equals(call.get(list.split(" ")[1]));
		}
		List<Map<String, String>> matching = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows) {
			boolean match = !(open && cancelled.equals(row.get("entrust_status")));
			for (String key : KEYS) {
				String asked = call.get(key);
				match &= asked.isEmpty() || !row.containsKey(key) || asked.equals(row.get(key));
			}
			String date = row.containsKey("init_date") ? row.get("init_date") : row.get("entrust_date");
			if (date != null) {
				match &= (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
			}
			if (match) {
				matching.add(row);
			}
		}
		answer(data, call, matching);
	}

	/**
	 * Answers with these records; a list request (one with request_num) gets the two title rows
	 * first, one column for each field of the records, then request_num of the records from the
	 * place that position_str gives (the first when it is empty). The paged pages ask for one
	 * record more than they show, to know that a next page starts at it: every record answered
	 * carries the place where the next page starts as position_str, which the pages send back
	 * (TradePagingListActivity from the last record it has, PositionPageLoader from the one more):
	 * that one more, or the list's end when fewer than asked are left (the page shows them all).
	 */
	static void answer(JSONObject data, Call call, List<Map<String, String>> rows) throws Exception {
		if (call.get("request_num").isEmpty()) {
			call.answer(rows);
			return;
		}
		int from = Math.min((int) StockTradeService.number(call.get("position_str")), rows.size());
		int count = (int) StockTradeService.number(call.get("request_num"));
		List<Map<String, String>> page = rows.subList(from, count > 0 ? Math.min(from + count, rows.size()) : rows.size());
		for (Map<String, String> row : page) {
			row.put("position_str", String.valueOf(page.size() == count ? from + count - 1 : rows.size()));
		}
		call.answer(StockTradeService.table(page, data.getJSONObject("titles")));
	}

	/**
	 * Checks the fields that the page always fills, then records the request (less its
	 * passwords and terminal fields), the data file's "entrust_fields" for this number (the
	 * order's state, which a list's first columns show) and the caller's own fields (extra, may be
	 * null), a new serial number, the date and the time, in the records of the query whose page
	 * shows it.
	 */
	static void entrust(JSONObject data, Call call, String[] entry, JSONObject extra) throws Exception {
		for (int i = 2; i < entry.length; i++) {
			// "a|b": one of them, not 0 (a pledge's financing asks money, its 补仓 shares with money 0)
			boolean given = false;
			for (String field : entry[i].split("\\|")) {
				given |= entry[i].contains("|") ? StockTradeService.number(call.get(field)) != 0 : !call.get(field).trim().isEmpty();
			}
			if (!given) {
				call.refuse(-1, entry[i] + " 不能为空");
				return;
			}
		}
		if (entry[1].equals("orders")) {
			JSONObject account = StockTradeService.account(call);
			if (account != null) {
				synchronized (data) {
					StockTradeService.entrust(data, account, call);
				}
			}
			return;
		}
		String serial;
		synchronized (data) {
			serial = String.valueOf(data.getInt("serial_no") + 1);
			data.put("serial_no", Integer.parseInt(serial));
			JSONObject record = fields(call);
			// a futures order sent without its account (the 海峡 page of a stock login sends the session's,
			// which only a futures login asks for) is the client's futures account (1500)
			if (record.has("futures_account") && record.getString("futures_account").isEmpty()) {
				record.put("futures_account", records(data, "1500").getJSONObject(0).getString("futures_account"));
			}
			for (JSONObject fields : new JSONObject[] { data.getJSONObject("entrust_fields").optJSONObject(entry[0]), extra }) {
				for (Iterator<String> keys = fields == null ? new ArrayList<String>().iterator() : fields.keys(); keys.hasNext();) {
					String key = keys.next();
					record.put(key, fields.get(key));
				}
			}
			Date now = new Date();
			for (String name : SERIALS.split(" ")) {
				record.put(name, serial);
			}
			record.put("entrust_date", new SimpleDateFormat("yyyyMMdd").format(now))
					.put("entrust_time", new SimpleDateFormat("HHmmss").format(now));
			if (!entry[1].equals("-")) {
				records(data, entry[1]).put(record);
			}
		}
		call.answer(Datasets.record("error_no", "0", "error_info", "", "entrust_no", serial, "serial_no", serial,
				"allot_no", serial, "request_no", serial, "batch_no", serial, "init_date", new SimpleDateFormat("yyyyMMdd").format(new Date()),
				"request_id", serial));
	}

	/** The request's fields, less its passwords and terminal fields. */
	static JSONObject fields(Call call) throws Exception {
		JSONObject record = new JSONObject();
		MessageAccessor set = call.dataset().getDataSet();
		for (int i = 1; set != null && i <= set.getFieldCount(); i++) {
			String name = set.getColumnName(i);
			if (!name.contains("password") && !name.contains("pwd") && !TERMINAL.contains(" " + name + " ")) {
				record.put(name, call.get(name));
			}
		}
		return record;
	}

	/** A registration changed (CHANGES): the record of the list named by the request's field. */
	static void change(JSONObject data, Call call, String[] entry) throws Exception {
		String value = call.get(entry[2]);
		synchronized (data) {
			JSONArray list = records(data, entry[1]);
			for (int i = 0; i < list.length() && !value.isEmpty(); i++) {
				JSONObject record = list.getJSONObject(i);
				if (value.equals(record.optString(entry[2]))) {
					if (entry.length > 3) {
						list.remove(i);
					} else {
						JSONObject fields = fields(call);
						for (Iterator<String> keys = fields.keys(); keys.hasNext();) {
							String key = keys.next();
							record.put(key, fields.get(key));
						}
					}
					call.answer(Datasets.record("error_no", "0", "error_info", "", "serial_no", record.optString("serial_no")));
					return;
				}
			}
		}
		call.refuse(-1, "没有" + entry[2] + "为" + value + "的登记");
	}

	/**
	 * Gives the record named by the request's field the data file's "cancelled" fields (a record
	 * cancelled already is refused); an order of the logged-in account is cancelled as stock
	 * trading cancels one (only while it is open).
	 */
	static void cancel(JSONObject data, Call call, String query, String field, String recordField) throws Exception {
		String value = call.get(field);
		if (query.equals("orders")) {
			JSONObject account = StockTradeService.account(call);
			if (account != null) {
				synchronized (data) {
					StockTradeService.cancel(data, account, call);
				}
			}
			return;
		}
		synchronized (data) {
			JSONObject record = value.isEmpty() ? null : InfoService.find(records(data, query), recordField, value);
			JSONObject cancelled = data.getJSONObject("cancelled");
			if (record != null && cancelled.getString("entrust_status").equals(record.optString("entrust_status"))) {
				call.refuse(-72, "委托" + cancelled.getString("status_name") + "，不能撤单");
				return;
			}
			if (record != null) {
				for (Iterator<String> keys = cancelled.keys(); keys.hasNext();) {
					String key = keys.next();
					record.put(key, cancelled.get(key));
				}
				call.answer(Datasets.record("error_no", "0", "error_info", "", field, value, "entrust_no", value));
				return;
			}
		}
		call.refuse(-1, "没有" + field + "为" + value + "的委托");
	}
}
