package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: the product store, the branches and the recommendations. A
 * product names its list function ("list") and its detail function ("detail"); its other fields are
 * the reply's. Branches carry the fields that SalesDepartmentHandler reads; a recommendation (20453
 * a friend, 51206 the registration's referrer) is recorded in "recommendations".
 */
final class InfoRecords {
	private InfoRecords() {
	}

	static void register(StandinServer server) {
		final JSONObject data = server.data;
		JSONArray products = data.optJSONArray("products");
		for (int i = 0; i < products.length(); i++) {
			final int list = products.optJSONObject(i).optInt("list");
			server.on(list, call -> products(data, call, list));
			final int detail = products.optJSONObject(i).optInt("detail");
			server.on(detail, call -> {
				JSONArray all = data.getJSONArray("products");
				for (int p = 0; p < all.length(); p++) {
					JSONObject product = all.getJSONObject(p);
					if (product.getInt("detail") == detail && product.getString("prod_code").equals(call.get("prod_code"))) {
						call.answer(fields(product));
						return;
					}
				}
				call.refuse(-1, "no product " + call.get("prod_code"));
			});
		}
		// The branches, and the cities of their regions.
		server.on(20027, call -> call.answer(StartService.rows(data.getJSONArray("branches"))));
		server.on(50203, call -> {
			List<Map<String, String>> cities = new ArrayList<Map<String, String>>();
			for (Map<String, String> branch : StartService.rows(data.getJSONArray("branches"))) {
				Map<String, String> city = Datasets.record("vc_region_no", branch.get("vc_region_no"), "vc_city_name", branch.get("vc_city_name"));
				if (!cities.contains(city)) {
					cities.add(city);
				}
			}
			call.answer(cities);
		});
		server.on(20453, call -> recommend(data, call, call.get("vc_mobile_tel2"), call.get("vc_mobile_tel")));
		server.on(51206, call -> recommend(data, call, call.get("vc_sales_mobile"), call.get("vc_mobile_tel")));
	}

	/**
	 * The products of this list function by page (start the 1-based page, limit its size), of the
	 * type and kind asked, ordered by the column asked; each row carries the count of all.
	 */
	private static void products(JSONObject data, Call call, int list) throws Exception {
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		JSONArray all = data.getJSONArray("products");
		for (int i = 0; i < all.length(); i++) {
			JSONObject product = all.getJSONObject(i);
			if (product.getInt("list") == list && matches(product, "prod_type", call.get("prod_type"))
					&& matches(product, "prod_kind", call.get("prod_kind").replace("'", ""))) {
				chosen.add(product);
			}
		}
		final String column = call.get("order_column");
		final int direction = "1".equals(call.get("order_direction")) ? -1 : 1;
		if (!column.isEmpty()) {
			chosen.sort((a, b) -> direction * Double.compare(a.optDouble(column, 0), b.optDouble(column, 0)));
		}
		int limit = InfoService.count(call.get("limit"));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (JSONObject product : InfoService.slice(chosen, (InfoService.page(call.get("start")) - 1) * limit, limit)) {
			Map<String, String> row = fields(product);
			row.put("l_total_count", String.valueOf(chosen.size()));
			rows.add(row);
		}
		call.answer(rows);
	}

	private static boolean matches(JSONObject product, String key, String asked) {
		return asked.isEmpty() || !product.has(key) || product.optString(key).equals(asked);
	}

	/** The product's reply fields: all but the function numbers. */
	private static Map<String, String> fields(JSONObject product) throws Exception {
		Map<String, String> row = Datasets.record();
		for (Iterator<String> keys = product.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!key.equals("list") && !key.equals("detail")) {
				row.put(key, String.valueOf(product.get(key)));
			}
		}
		return row;
	}

	private static void recommend(JSONObject data, Call call, String from, String to) throws Exception {
		synchronized (data) {
			data.getJSONArray("recommendations").put(new JSONObject().put("function", call.function()).put("from", from).put("to", to));
		}
		call.answer(Datasets.record("error_no", "0", "error_info", ""));
	}
}
