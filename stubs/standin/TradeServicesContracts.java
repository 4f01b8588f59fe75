package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * Stand-in for the broker's servers: the contracts of the quote repurchase products (天天利财). A
 * purchase (28517) of a product (the data file's 28516: its term in days, least amount) is an
 * entrust of the day (28519) and a contract until its end (28520, date_back), its amount taken
 * from the usable cash as a fund's 申购 does, no more than there is; an early end (28518, by the
 * contract's serial_no) gives the amount back and takes it off the contract, which leaves the list
 * when nothing is left, its purchase then marked with the data file's "cancelled" fields (撤单
 * sends the purchase's entrust_no as serial_no, which the contract shares); a booked end (28521,
 * qrp_pre_type 0) is listed for its cancel (28512) under a serial of its own, which its cancel
 * (qrp_pre_type 1) takes off. These replace TradeServices' plain entrusts of the same numbers.
 */
final class TradeServicesContracts {
	private TradeServicesContracts() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(28517, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				double balance = StockTradeService.number(call.get("entrust_balance"));
				String serial;
				String end;
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					JSONObject product = InfoService.find(TradeServices.records(data, "28516"), "component_code", call.get("component_code"));
					if (product == null) {
						call.refuse(-1, "没有产品" + call.get("component_code"));
						return;
					}
					if (balance <= 0 || balance < StockTradeService.number(product.optString("low_balance"))) {
						call.refuse(-1, "购买金额不能低于" + product.optString("low_balance"));
						return;
					}
					if (balance > TradeServicesCredit.usable(account) + 0.005) {
						call.refuse(-64, "可用资金不足");
						return;
					}
					Calendar date = Calendar.getInstance();
					date.add(Calendar.DAY_OF_MONTH, (int) StockTradeService.number(product.getString("bond_term")));
					end = new SimpleDateFormat("yyyyMMdd").format(date.getTime());
					serial = serial(data);
					JSONObject entrust = TradeServices.fields(call).put("component_name", product.getString("component_name"))
							.put("entrust_balance", StockTradeService.money(balance)).put("date_back", end);
					stamp(entrust.put("entrust_no", serial).put("serial_no", serial));
					TradeServices.records(data, "28519").put(entrust);
					TradeServices.records(data, "28520").put(stamp(new JSONObject().put("component_code", product.getString("component_code"))
							.put("component_name", product.getString("component_name")).put("entrust_balance", StockTradeService.money(balance))
							.put("date_back", end).put("serial_no", serial).put("exchange_type", call.get("exchange_type"))
							.put("stock_account", call.get("stock_account"))));
					TradeServicesCredit.pay(account, balance);
				}
				call.answer(Datasets.record("error_no", "0", "error_info", "", "entrust_no", serial, "serial_no", serial, "end_date", end));
			}
		});
		server.on(28518, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String serial;
				JSONObject account = StockTradeService.account(call);
				if (account == null) {
					return;
				}
				synchronized (data) {
					JSONObject contract = contract(data, call);
					if (contract == null) {
						return;
					}
					TradeServicesCredit.pay(account, -StockTradeService.number(call.get("entrust_balance")));
					double left = StockTradeService.number(contract.getString("entrust_balance")) - StockTradeService.number(call.get("entrust_balance"));
					if (left <= 0.005) {
						JSONArray contracts = TradeServices.records(data, "28520");
						for (int i = contracts.length() - 1; i >= 0; i--) {
							if (contracts.get(i) == contract) {
								contracts.remove(i);
							}
						}
						JSONObject entrust = InfoService.find(TradeServices.records(data, "28519"), "entrust_no", call.get("serial_no"));
						for (Iterator<String> keys = data.getJSONObject("cancelled").keys(); entrust != null && keys.hasNext();) {
							String key = keys.next();
							entrust.put(key, data.getJSONObject("cancelled").get(key));
						}
					} else {
						contract.put("entrust_balance", StockTradeService.money(left));
					}
					serial = serial(data);
				}
				call.answer(Datasets.record("error_no", "0", "error_info", "", "entrust_no", serial, "serial_no", call.get("serial_no")));
			}
		});
		server.on(28521, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String serial = call.get("serial_no");
				synchronized (data) {
					JSONArray booked = TradeServices.records(data, "28512");
					if ("1".equals(call.get("qrp_pre_type"))) {
						for (int i = 0; i < booked.length(); i++) {
							if (serial.equals(booked.getJSONObject(i).optString("entrust_no"))) {
								booked.remove(i);
								call.answer(Datasets.record("error_no", "0", "error_info", "", "serial_no", serial));
								return;
							}
						}
						call.refuse(-1, "没有流水号为" + serial + "的预约");
						return;
					}
					JSONObject contract = contract(data, call);
					if (contract == null) {
						return;
					}
					if (call.get("pre_date").compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) <= 0
							|| call.get("pre_date").compareTo(contract.getString("date_back")) >= 0) {
						call.refuse(-1, "预约日期须在今天之后、购回日期" + contract.getString("date_back") + "之前");
						return;
					}
					serial = serial(data);
					String balance = StockTradeService.money(StockTradeService.number(call.get("entrust_balance")));
					booked.put(stamp(new JSONObject().put("component_code", contract.getString("component_code"))
							.put("component_name", contract.getString("component_name")).put("entrust_balance", balance)
							.put("pre_date", call.get("pre_date")).put("entrust_no", serial).put("stock_account", contract.getString("stock_account"))
							.put("enable_balance", balance).put("exchange_type", contract.getString("exchange_type"))));
				}
				call.answer(Datasets.record("error_no", "0", "error_info", "", "serial_no", serial));
			}
		});
	}

	/**
	 * The contract (28520) that the request's serial_no names, when its entrust_balance is within
	 * the contract's; otherwise the call is refused and null returned.
	 */
	static JSONObject contract(JSONObject data, Call call) throws Exception {
		JSONObject contract = InfoService.find(TradeServices.records(data, "28520"), "serial_no", call.get("serial_no"));
		double balance = StockTradeService.number(call.get("entrust_balance"));
		if (contract == null || call.get("serial_no").isEmpty()) {
			call.refuse(-1, "没有流水号为" + call.get("serial_no") + "的合约");
		} else if (balance <= 0 || balance > StockTradeService.number(contract.getString("entrust_balance")) + 0.005) {
			call.refuse(-1, "金额须大于0且不超过合约金额" + contract.getString("entrust_balance"));
		} else {
			return contract;
		}
		return null;
	}

	/** A new serial number: the data file's serial_no, counted on. */
	static String serial(JSONObject data) throws Exception {
		data.put("serial_no", data.getInt("serial_no") + 1);
		return String.valueOf(data.getInt("serial_no"));
	}

	/** The record with today's date and the time. */
	static JSONObject stamp(JSONObject record) throws Exception {
		Date now = new Date();
		return record.put("entrust_date", new SimpleDateFormat("yyyyMMdd").format(now)).put("entrust_time", new SimpleDateFormat("HHmmss").format(now));
	}
}
