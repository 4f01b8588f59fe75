package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: the quote pages' dataset services, answered from the data
 * file's stocks, boards, funds and currencies: the code search, a board's stocks by its name,
 * the server's time, the fund market and exchange rates.
 */
final class QuoteDatasets {
	private QuoteDatasets() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		// The code search (StockSearch, a dataset): the securities whose code or pinyin starts with
		// the text or whose name holds it, of the market asked (0 any), at most the count asked; one
		// empty row when none matches. On the client system (104) alone: 200 elsewhere is the trade login.
		server.on(104, 200, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String text = call.get("code").toUpperCase();
				long type = call.get("type").isEmpty() ? 0 : Long.parseLong(call.get("type"));
				int most = call.get("count").isEmpty() ? 20 : Integer.parseInt(call.get("count"));
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (QuoteData q : QuoteService.stocks(data)) {
					String py = q.stock.optString("py");
					boolean match = q.code.startsWith(text) || q.wire.toUpperCase().startsWith(text)
							|| (!py.isEmpty() && py.startsWith(text)) || q.stock.getString("name").contains(text);
					if (match && (type == 0 || type == q.market) && rows.size() < most) {
						rows.add(Datasets.record("stock_code", q.wire, "stock_name", q.stock.getString("name"),
								"stock_py", py, "stock_type", String.valueOf(q.market)));
					}
				}
				if (rows.isEmpty()) {
					rows.add(Datasets.record("stock_code", "", "stock_name", "", "stock_py", "", "stock_type", "0"));
				}
				call.answer(rows);
			}
		});
		// The server's time in milliseconds (TimeStamp, 203), which the quotation page counts down from.
		server.on(203, new StandinServer.Handler() {
			@Override
			public void handle(Call call) {
				call.answer(Datasets.record("time_stamp", String.valueOf(System.currentTimeMillis())));
			}
		});
		// The fund companies (FundCompanyList, 650) of the data file's "funds", from the position
		// asked, at most the number asked; and a company's funds (FundDetail, 651).
		server.on(650, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONArray funds = data.getJSONArray("funds");
				Map<String, Map<String, String>> companies = new LinkedHashMap<String, Map<String, String>>();
				for (int i = 0; i < funds.length(); i++) {
					JSONObject fund = funds.getJSONObject(i);
					Map<String, String> company = companies.get(fund.getString("companyCode"));
					if (company == null) {
						company = Datasets.record("fund_company", fund.getString("companyCode"), "company_name", fund.getString("company"), "fund_count", "0");
						companies.put(fund.getString("companyCode"), company);
					}
					company.put("fund_count", String.valueOf(Integer.parseInt(company.get("fund_count")) + 1));
				}
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>(companies.values());
				call.answer(page(rows, call.get("vc_position_str"), call.get("l_request_num")));
			}
		});
		server.on(651, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONArray funds = data.getJSONArray("funds");
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (int i = 0; i < funds.length(); i++) {
					JSONObject fund = funds.getJSONObject(i);
					if (fund.getString("companyCode").equals(call.get("fund_company"))) {
						rows.add(Datasets.record("fund_code", fund.getString("code"), "fund_name", fund.getString("name"),
								"fund_risklevel", String.valueOf(fund.getInt("risk")), "fund_risklevel_name", fund.getString("riskName"),
								"nav", String.valueOf(fund.getDouble("nav")), "total_nav", String.valueOf(fund.getDouble("totalNav")),
								"status_name", fund.getString("status")));
					}
				}
				if (rows.isEmpty()) {
					call.refuse(-1, "stand-in: no funds of company " + call.get("fund_company"));
					return;
				}
				call.answer(rows);
			}
		});
		// A board's stocks by its name (BlockStockQueryRequest 206, from the start asked, at most the
		// count asked; BlockStockUpdateRequest 228, the exit market's boards).
		for (final int function : new int[] { 206, 228 }) {
			server.on(104, function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					JSONArray boards = data.getJSONArray("boards");
					for (int i = 0; i < boards.length(); i++) {
						if (boards.getJSONObject(i).getString("name").equals(call.get("block_name"))) {
							JSONArray members = boards.getJSONObject(i).getJSONArray("members");
							List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
							for (int m = 0; m < members.length(); m++) {
								QuoteData q = QuoteService.find(data, 0, members.getString(m));
								rows.add(Datasets.record("stock_code", q.wire, "stock_type", String.valueOf(q.market)));
							}
							call.answer(page(rows, call.get("start"), call.get("count")));
							return;
						}
					}
					call.refuse(-1, "stand-in: no board " + call.get("block_name"));
				}
			});
		}
		// Exchange rates (CurrencyInfo, 20298) of the data file's "currencies", from the position
		// asked, at most the number asked; and one rate by its money type (MoneyExchange, 219).
		server.on(20298, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONArray currencies = data.getJSONArray("currencies");
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (int i = 0; i < currencies.length(); i++) {
					JSONObject c = currencies.getJSONObject(i);
					rows.add(Datasets.record("vc_basecurrency", c.getString("base"), "vc_basecurrency_name", c.getString("baseName"),
							"vc_localcurrency", c.getString("local"), "vc_localcurrency_name", c.getString("localName"),
							"en_new_price", String.valueOf(c.getDouble("rate")), "l_total_count", String.valueOf(currencies.length())));
				}
				call.answer(page(rows, call.get("vc_position_str"), call.get("l_request_num")));
			}
		});
		server.on(219, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONArray currencies = data.getJSONArray("currencies");
				for (int i = 0; i < currencies.length(); i++) {
					if (currencies.getJSONObject(i).optString("moneyType").equals(call.get("money_type"))) {
						call.answer(Datasets.record("exchange", String.valueOf(currencies.getJSONObject(i).getDouble("rate"))));
						return;
					}
				}
				call.refuse(-1, "stand-in: no rate for " + call.get("money_type"));
			}
		});
		// The code list that a search opens the stock page with (StockInputRequest 218, whose rows
		// the page flips through): the securities of the market asked, from the code asked on, at
		// most the number asked.
		server.on(218, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				boolean from = false;
				int most = call.get("request_num").isEmpty() ? 20 : Integer.parseInt(call.get("request_num"));
				for (QuoteData q : QuoteService.stocks(data)) {
					from |= q.code.equals(call.get("input_code")) || q.wire.equals(call.get("input_code"));
					if (from && String.valueOf(q.market).equals(call.get("input_code_type")) && rows.size() < most) {
						rows.add(Datasets.record("stock_code", q.wire, "stock_name", q.stock.getString("name"), "stock_type", String.valueOf(q.market)));
					}
				}
				if (rows.isEmpty()) {
					call.refuse(-1, "stand-in: no security " + call.get("input_code"));
					return;
				}
				call.answer(rows);
			}
		});
		// The 自选 saved on the server (the data file's "myStocks", in the app's own list form
		// "market-code,..."): 下载 (CustomerExchange 227) answers a row a security (vc_exchange_type
		// its market, vc_code), 上传 (CustomerQueryRequest 226 on the client system) saves vc_code.
		server.on(227, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				synchronized (data) {
					for (String saved : data.getString("myStocks").split(",")) {
						if (saved.contains("-")) {
							rows.add(Datasets.record("error_no", "0", "vc_exchange_type", saved.split("-")[0], "vc_code", saved.split("-")[1]));
						}
					}
				}
				call.answer(rows);
			}
		});
		server.on(104, 226, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					data.put("myStocks", call.get("vc_code"));
				}
				call.answer(Datasets.record("error_no", "0", "error_info", ""));
			}
		});
	}

	/** The rows from the position asked (0 when empty), at most the number asked (all when empty). */
	static <T> List<T> page(List<T> rows, String from, String most) {
		return InfoService.slice(rows, from.isEmpty() ? 0 : Integer.parseInt(from), most.isEmpty() ? rows.size() : Integer.parseInt(most));
	}
}
