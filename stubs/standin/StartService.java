package standin;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the broker's servers: what the start sends. 300 the client settings (the data
 * file's settings rows, as ConfigManager.handleServerResponse reads them), 5006 the market table
 * (MarketIndex's layout), 210 the device registration, 209 and 229 the home page's and the
 * terminal's reports, 231 the types of my stocks, 303 a file.
 */
final class StartService {
	private StartService() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(300, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				call.answer(rows(data.getJSONArray("settings")));
			}
		});
		server.on(5006, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				call.answer(marketTable(data));
			}
		});
		server.on(210, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				register(data, call);
			}
		});
		server.on(231, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				List<Map<String, String>> types = new ArrayList<Map<String, String>>();
				for (String key : call.get("vc_codes").split("[,;|]")) {
					String code = key.replaceFirst("^.*-", "").trim();
					JSONObject stock = stock(data, code);
					if (stock != null) {
						types.add(Datasets.record("stock_type", String.valueOf(stock.getInt("market")), "stock_code", code));
					}
				}
				call.answer(types);
			}
		});
		// The start's terminal report (229, a login log) and the home page's request on each resume
		// (209, BlankFundRequest: no fields, its reply unread): taken.
		for (int function : new int[] { 209, 229 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) {
					call.answer(Datasets.record("error_no", "0"));
				}
			});
		}
		server.on(303, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String name = call.get("vc_file_name");
				JSONObject files = data.getJSONObject("files");
				if (!files.has(name)) {
					call.refuse(-1, "no file " + name);
					return;
				}
				DatasetPacket file = Datasets.of(Datasets.record("vc_file_name", name));
				MessageAccessor set = file.getDataSet();
				set.addColumn("vc_file_content");
				set.putBytesAt(set.indexOf("vc_file_content"), files.getString(name).getBytes(StandardCharsets.UTF_8));
				call.answer(file);
			}
		});
	}

	/** The stock of the data file with this code (or the code the wire uses), null when it has none. */
	static JSONObject stock(JSONObject data, String code) throws Exception {
		JSONArray stocks = data.getJSONArray("stocks");
		for (int i = 0; i < stocks.length(); i++) {
			if (stocks.getJSONObject(i).getString("code").equals(code) || code.equals(stocks.getJSONObject(i).optString("wire"))) {
				return stocks.getJSONObject(i);
			}
		}
		return null;
	}

	/** Each object of the list as one record of its fields. */
	static List<Map<String, String>> rows(JSONArray list) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			Map<String, String> row = Datasets.record();
			for (Iterator<String> keys = item.keys(); keys.hasNext();) {
				String key = keys.next();
				row.put(key, String.valueOf(item.get(key)));
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The phone's registration, by l_action_in: 1 issues a verification code (sent by message in
	 * the broker's service; here printed), 2 and 4 register the phone (with vc_pwd, only when it is
	 * the code issued) and answer a new certificate, 3 checks a stored certificate: the data file
	 * must list the phone with it, otherwise the error number that the app reads as an expired
	 * certificate.
	 */
	private static void register(JSONObject data, Call call) throws Exception {
		String phone = call.get("vc_mobile_tel");
		String action = call.get("l_action_in");
		synchronized (data) {
			JSONArray devices = data.getJSONArray("devices");
			JSONObject device = null;
			for (int i = 0; i < devices.length(); i++) {
				if (devices.getJSONObject(i).getString("phone").equals(phone)) {
					device = devices.getJSONObject(i);
				}
			}
			if (action.equals("1")) {
				if (device == null) {
					device = new JSONObject().put("phone", phone).put("certificate", "");
					devices.put(device);
				}
				device.put("code", String.format("%06d", new Random().nextInt(1000000)));
				System.out.println("stand-in: verification code for " + phone + ": " + device.getString("code"));
				call.answer(Datasets.record("error_no", "0", "error_info", ""));
			} else if (action.equals("2") || action.equals("4")) {
				if (phone.length() == 0 || call.get("vc_pwd").length() > 0
						&& (device == null || !call.get("vc_pwd").equals(device.optString("code")))) {
					call.answer(Datasets.record("error_no", "-1", "error_info", "验证码错误"));
					return;
				}
				if (device == null) {
					device = new JSONObject().put("phone", phone);
					devices.put(device);
				}
				device.put("certificate", UUID.randomUUID().toString());
				call.answer(Datasets.record("error_no", "0", "error_info", "", "vc_certificate", device.getString("certificate")));
			} else if (device != null && device.getString("certificate").length() > 0
					&& device.getString("certificate").equals(call.get("vc_certificate"))) {
				call.answer(Datasets.record("error_no", "0", "error_info", ""));
			} else {
				call.answer(Datasets.record("error_no", "20215008", "error_info", "证书无效"));
			}
		}
	}

	/**
	 * The market table: a 16-byte header, the section count, then each section (its code and the
	 * date, its markets, each with its name, price scale, sessions and number of securities: those
	 * its list holds).
	 * A market's session list ends with an entry whose end is its price decimals, as
	 * StockInfoMessage.decimalsFor and rangesFor read it.
	 */
	static byte[] marketTable(JSONObject data) throws Exception {
		JSONArray markets = data.getJSONArray("markets");
		List<Integer> sections = new ArrayList<Integer>();
		for (int i = 0; i < markets.length(); i++) {
			Integer section = Integer.valueOf(markets.getJSONObject(i).getInt("id") & 0xff00);
			if (!sections.contains(section)) {
				sections.add(section);
			}
		}
		int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		LeBytes out = new LeBytes().bytes(new byte[16]).i16(sections.size()).i16(0);
		for (Integer section : sections) {
			List<JSONObject> members = new ArrayList<JSONObject>();
			for (int i = 0; i < markets.length(); i++) {
				if ((markets.getJSONObject(i).getInt("id") & 0xff00) == section.intValue()) {
					members.add(markets.getJSONObject(i));
				}
			}
			out.i16(section.intValue()).i32(today).i16(members.size());
			for (JSONObject market : members) {
				JSONArray sessions = market.getJSONArray("sessions");
				out.i16(market.getInt("id")).shortText(market.getString("name")).i16(market.getInt("scale"));
				out.i16(sessions.length() + 1);
				for (int s = 0; s < sessions.length(); s++) {
					out.i16(sessions.getJSONArray(s).getInt(0)).i16(sessions.getJSONArray(s).getInt(1));
				}
				out.i16(0).i16(market.getInt("decimals"));
				int count = 0;
				for (QuoteData q : QuoteService.stocks(data)) {
					count += QuoteService.inList(market.getInt("id"), q.market) ? 1 : 0;
				}
				out.i16(count);
			}
		}
		return out.toBytes();
	}
}
