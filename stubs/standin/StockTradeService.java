package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: stock trading (login, accounts, funds, holdings, entrusts,
 * deals, cancels), answered from the data file's accounts. The logged-in account is the
 * connection's session's "account".
 */
final class StockTradeService {
	private StockTradeService() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		// The trade login (LoginRequest, read back by LoginResultHandler): an account of the data
		// file with its password; the same reply for the login with a client type (118, 28017).
		StandinServer.Handler login = new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONObject account = find(data, call.get("account_content"));
				if (account == null || !account.getString("password").equals(call.get("password"))) {
					call.refuse(-51, account == null ? "账号不存在" : "密码错误");
					return;
				}
				call.connection.session.put("account", account);
				call.answer(Datasets.record("error_no", "0", "fund_account", account.getString("fundAccount"),
						"branch_no", account.getString("branch"), "client_id", account.getString("fundAccount"),
						"client_name", account.getString("name"), "SessionNo", String.valueOf(call.connection.hashCode()),
						"asset_type", ""));
			}
		};
		server.on(200, login);
		server.on(118, login);
		server.on(28017, login);
		// The trade channel's branch table (CompanyInfo, read by ConfigMessageHandler): each
		// account's branch once.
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
						rows.add(Datasets.record("name", "营业部" + branch, "branch_id", branch));
					}
				}
				call.answer(rows);
			}
		});
		// The home page's request on each resume (BlankFundRequest): no fields, its reply unread.
		server.on(209, new StandinServer.Handler() {
			@Override
			public void handle(Call call) {
				call.answer(Datasets.record("error_no", "0"));
			}
		});
		// The shareholder accounts (StockAccountQueryRequest, UserSession.loadAccountsFromTable).
		server.on(407, new StandinServer.Handler() {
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
		});
	}

	/** The data file's account with this fund account, null when it has none. */
	static JSONObject find(JSONObject data, String fundAccount) throws Exception {
		JSONArray accounts = data.getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++) {
			if (accounts.getJSONObject(i).getString("fundAccount").equals(fundAccount)) {
				return accounts.getJSONObject(i);
			}
		}
		return null;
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
