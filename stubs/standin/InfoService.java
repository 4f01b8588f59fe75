package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: information, message centre and downloads. On the site:
 * the information services (20018), the articles (730011 and 20526 lists, 20524 detail, 730012
 * attachment; 207 and 208 a stock's news, 50891 my stocks' news), the F10 sections (501, 502), the phone's messages
 * (730003 list, 731004 content, 731009 read receipt, 731001/731002 device bind), the products
 * (each list and detail function that the data file's products name), the branches (20027, 50203),
 * the registration's phone checks (20453, 51206) and the About page's ping (204). The message
 * centre's port (InfoPush) and the HTTP port (InfoHttp) answer from the same data.
 */
final class InfoService {
	private InfoService() {
	}

	static void register(StandinServer server) {
		final JSONObject data = server.data;
		// Information: a service's articles by page. Start is the 1-based page; limit is its size
		// and one record more, by which the app tells that a next page follows (InfoSerialsActivity
		// asks pageSize + 1), so page N begins at (N - 1) * (limit - 1).
		server.on(730011, call -> call.answer(articles(data, call.get("service_no"),
				(page(call.get("start")) - 1) * (count(call.get("limit")) - 1), count(call.get("limit")))));
		// The same list by record position (vc_position_str is the first record's offset).
		server.on(20526, call -> {
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			int from = call.get("vc_position_str").isEmpty() ? 0 : Integer.parseInt(call.get("vc_position_str"));
			for (Map<String, String> article : articles(data, call.get("l_service_no"), from, count(call.get("l_request_num")))) {
				rows.add(Datasets.record("l_serial_no", article.get("index_no"), "l_service_no", call.get("l_service_no"),
						"vc_position_str", String.valueOf(++from), "l_send_date", article.get("send_date"),
						"l_send_time", article.get("send_time"), "vc_title", article.get("title")));
			}
			call.answer(rows);
		});
		// The information services of a site (vc_service_site) as the data file lists them: a longer
		// site code under a shorter one is its child; lock_flag "1" opens the service's articles to all.
		server.on(20018, call -> {
			JSONArray services = data.getJSONObject("infoServices").optJSONArray(call.get("vc_service_site"));
			call.answer(services == null ? new ArrayList<Map<String, String>>() : StartService.rows(services));
		});
		// The About page's ping: the server's version.
		server.on(204, call -> call.answer(Datasets.record("version", data.getString("serverVersion"))));
		server.on(20524, call -> {
			JSONObject article = find(data.getJSONArray("articles"), "index_no", call.get("l_serial_no"));
			if (article == null) {
				call.refuse(-1, "no article " + call.get("l_serial_no"));
			} else {
				call.answer(Datasets.record("error_info", "", "vc_sub_content", article.getString("content")));
			}
		});
		server.on(730012, call -> {
			JSONObject article = find(data.getJSONArray("articles"), "index_no", call.get("index_no"));
			JSONObject attachment = article == null ? null : article.optJSONObject("attachment");
			if (attachment == null) {
				call.refuse(-1, "no attachment for " + call.get("index_no"));
				return;
			}
			String path = attachment.getString("path");
			call.answer(Datasets.record("atattch_path", path, "real_file_name", attachment.getString("name"),
					"atattch_ext", attachment.getString("ext"), "atattch_size",
					String.valueOf(data.getJSONObject("files").getString(path).getBytes(StandardCharsets.UTF_8).length)));
		});
		// Stock news: the articles about the stock asked (vc_code), by record position.
		// 207, 501 and 502 on the client system (104) alone: elsewhere they are trade services.
		server.on(104, 207, call -> {
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			JSONArray articles = data.getJSONArray("articles");
			for (int i = 0; i < articles.length(); i++) {
				JSONObject article = articles.getJSONObject(i);
				if (article.optString("stock").equals(call.get("vc_code"))) {
					rows.add(Datasets.record("l_serial_no", article.getString("index_no"), "l_send_date", article.getString("send_date"),
							"vc_title", article.getString("title"), "c_group", article.getString("stock"), "vc_filepath", ""));
				}
			}
			call.answer(QuoteDatasets.page(rows, call.get("vc_position_str"), call.get("l_request_num")));
		});
		// My stocks' news (自选资讯): the articles about any of the stocks asked (vc_code_str), by record position.
		server.on(50891, call -> {
			List<String> codes = Arrays.asList(call.get("vc_code_str").split(","));
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			JSONArray articles = data.getJSONArray("articles");
			for (int i = 0; i < articles.length(); i++) {
				JSONObject article = articles.getJSONObject(i);
				if (codes.contains(article.optString("stock"))) {
					rows.add(Datasets.record("l_index_no", article.getString("index_no"), "l_send_date", article.getString("send_date"),
							"l_send_time", article.getString("send_time"), "vc_title", article.getString("title"), "c_group", article.getString("stock"), "vc_filepath", ""));
				}
			}
			call.answer(QuoteDatasets.page(rows, call.get("vc_position_str"), call.get("l_request_num")));
		});
		server.on(208, call -> {
			JSONObject article = find(data.getJSONArray("articles"), "index_no", call.get("l_serial_no"));
			if (article == null) {
				call.refuse(-1, "no article " + call.get("l_serial_no"));
			} else {
				call.answer(Datasets.record("vc_content", article.getString("content")));
			}
		});
		// F10: a stock's sections (501), and a part of one section's text (502, its bytes from offset).
		server.on(104, 501, call -> {
			JSONArray sections = data.getJSONObject("f10").optJSONArray(call.get("vc_code"));
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (int i = 0; sections != null && i < sections.length(); i++) {
				rows.add(Datasets.record("vc_title", sections.getJSONObject(i).getString("title"), "vc_filepath", call.get("vc_code") + "/" + i,
						"l_offset", "0", "l_length", String.valueOf(sections.getJSONObject(i).getString("content").getBytes(StandardCharsets.UTF_8).length)));
			}
			call.answer(rows);
		});
		server.on(104, 502, call -> {
			// The app asks with an empty path when the stock has no sections: no text.
			if (call.get("vc_filepath").isEmpty()) {
				call.answer(new ArrayList<Map<String, String>>());
				return;
			}
			String[] path = call.get("vc_filepath").split("/");
			JSONArray sections = data.getJSONObject("f10").optJSONArray(path[0]);
			if (sections == null || path.length < 2 || Integer.parseInt(path[1]) >= sections.length()) {
				call.refuse(-1, "no F10 section " + call.get("vc_filepath"));
				return;
			}
			byte[] text = sections.getJSONObject(Integer.parseInt(path[1])).getString("content").getBytes(StandardCharsets.UTF_8);
			int from = Math.min(text.length, Integer.parseInt(call.get("l_offset")));
			int length = Math.min(text.length - from, Integer.parseInt(call.get("l_length")));
			call.answer(Datasets.record("vc_content", new String(text, from, length, StandardCharsets.UTF_8)));
		});
		// Message centre: the phone's messages by page, all or the unread ones (receipt status 0).
		server.on(730003, call -> {
			List<Map<String, String>> mine = new ArrayList<Map<String, String>>();
			synchronized (data) {
				JSONArray messages = data.getJSONArray("messages");
				for (int i = 0; i < messages.length(); i++) {
					JSONObject message = messages.getJSONObject(i);
					if (message.getString("phone").equals(call.get("push_user_id")) && (call.get("push_receipt_status").isEmpty()
							|| call.get("push_receipt_status").equals(message.getString("status")))) {
						mine.add(Datasets.record("push_msg_id", message.getString("id"), "push_msg_title", message.getString("title"),
								"create_date", message.getString("date"), "create_time", message.getString("time"),
								"push_receipt_status", message.getString("status")));
					}
				}
			}
			int limit = count(call.get("limit"));
			List<Map<String, String>> page = slice(mine, (page(call.get("start")) - 1) * limit, limit);
			for (Map<String, String> row : page) {
				row.put("l_total_count", String.valueOf(mine.size()));
			}
			call.answer(page);
		});
		server.on(731004, call -> {
			JSONObject message = find(data.getJSONArray("messages"), "id", call.get("push_msg_id"));
			if (message == null) {
				call.refuse(-1, "no message " + call.get("push_msg_id"));
			} else {
				call.answer(Datasets.record("msg_content", message.getString("content")));
			}
		});
		// A message read in the message centre: recorded as read.
		server.on(731009, call -> {
			synchronized (data) {
				JSONObject message = find(data.getJSONArray("messages"), "id", call.get("push_msg_id"));
				if (message != null && message.getString("phone").equals(call.get("push_user_id"))) {
					message.put("status", "1");
				}
			}
			call.answer(Datasets.record("error_no", "0", "error_info", ""));
		});
		// The push device of a phone, bound at the start and unbound in the settings.
		server.on(731001, call -> bind(data, call, call.get("device_token")));
		server.on(731002, call -> bind(data, call, ""));
		InfoRecords.register(server);
	}

	/** The articles of a service (all when service is empty), from record from, at most count. */
	static List<Map<String, String>> articles(JSONObject data, String service, int from, int count) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JSONArray articles = data.getJSONArray("articles");
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = articles.getJSONObject(i);
			if (service.isEmpty() || article.getString("service_no").equals(service)) {
				rows.add(Datasets.record("index_no", article.getString("index_no"), "title", article.getString("title"),
						"send_date", article.getString("send_date"), "send_time", article.getString("send_time"),
						"summary", article.getString("summary"), "atattch_num", article.has("attachment") ? "1" : "0"));
			}
		}
		return slice(rows, from, count);
	}

	static <T> List<T> slice(List<T> rows, int from, int count) {
		return new ArrayList<T>(rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size())));
	}

	/** A 1-based page number as sent, 1 when absent. */
	static int page(String start) {
		return start.isEmpty() ? 1 : Math.max(1, Integer.parseInt(start));
	}

	/** A record count as sent, 20 when absent. */
	static int count(String limit) {
		return limit.isEmpty() ? 20 : Integer.parseInt(limit);
	}

	/** The object of list whose key is value, null when none. */
	static JSONObject find(JSONArray list, String key, String value) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).optString(key).equals(value)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static void bind(JSONObject data, Call call, String token) throws Exception {
		synchronized (data) {
			JSONObject device = find(data.getJSONArray("devices"), "phone", call.get("push_user_id"));
			if (device != null) {
				device.put("device_token", token);
			}
		}
		call.answer(Datasets.record("error_no", "0", "error_info", ""));
	}

	static void serveHttp(StandinServer server, ServerSocket socket) {
		InfoHttp.serve(server, socket);
	}
}
