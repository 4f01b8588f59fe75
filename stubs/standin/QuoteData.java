package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the broker's servers: one security's day, made by the rule that the data file's
 * "quoteRules" states from the stock's prevClose, drift, swing and lots: its minutes (price and
 * volume), the snapshot they give, and its daily bars.
 */
final class QuoteData {
	final JSONObject data;
	final JSONObject stock;
	final String code;
	/** The code as the wire names it (the data file's "wire", else the code). */
	final String wire;
	final int market;
	/** Prices go on the wire as price times scale. */
	final int scale;
	final int decimals;
	final float prevClose;
	final float[] prices;
	final long[] volumes;
	final int[] times;
	float open;
	float high;
	float low;
	float price;
	long volume;
	double amount;
	final long lot;

	QuoteData(JSONObject data, JSONObject stock) throws Exception {
		this.data = data;
		this.stock = stock;
		code = stock.getString("code");
		wire = stock.optString("wire", code);
		market = stock.getInt("market");
		JSONObject info = market(data, market);
		if (info == null) {
			throw new IllegalStateException("stand-in: no market " + market + " in the data file");
		}
		scale = info.getInt("scale");
		decimals = info.getInt("decimals");
		prevClose = (float) stock.getDouble("prevClose");
		double drift = stock.optDouble("drift", 0);
		double swing = stock.optDouble("swing", 0);
		lot = stock.optLong("lots", 100) * 100;
		List<Integer> minutes = new ArrayList<Integer>();
		JSONArray sessions = info.getJSONArray("sessions");
		for (int s = 0; s < sessions.length(); s++) {
			for (int m = sessions.getJSONArray(s).getInt(0) + 1; m <= sessions.getJSONArray(s).getInt(1); m++) {
				minutes.add(Integer.valueOf(m % 1440));
			}
		}
		int n = minutes.size();
		prices = new float[n];
		volumes = new long[n];
		times = new int[n];
		double phase = phase(code);
		for (int m = 0; m < n; m++) {
			times[m] = minutes.get(m).intValue();
			prices[m] = round(prevClose * (1 + drift * (m + 1) / n + swing * Math.sin((m + 1) * Math.PI / 40 + phase)));
			volumes[m] = lot * (1 + m % 5);
			volume += volumes[m];
			amount += (double) volumes[m] * prices[m];
		}
		open = prices[0];
		price = prices[n - 1];
		high = open;
		low = open;
		for (float p : prices) {
			high = Math.max(high, p);
			low = Math.min(low, p);
		}
	}

	static JSONObject market(JSONObject data, int id) throws Exception {
		return InfoService.find(data.getJSONArray("markets"), "id", String.valueOf(id));
	}

	private static double phase(String code) {
		int sum = 0;
		for (char c : code.toCharArray()) {
			sum += c;
		}
		return sum % 7;
	}

	float round(double value) {
		double unit = Math.pow(10, decimals);
		return (float) (Math.round(value * unit) / unit);
	}

	/** A price as the wire carries it: times the market's scale. */
	int wire(float value) {
		return Math.round(value * scale);
	}

	float tick() {
		return (float) Math.pow(10, -decimals);
	}

	float change() {
		return price - prevClose;
	}

	float percent() {
		return prevClose == 0 ? 0 : change() / prevClose * 100;
	}

	float amplitude() {
		return prevClose == 0 ? 0 : (high - low) / prevClose * 100;
	}

	/** The volume traded at a rise from the minute before (outer); the rest is inner. */
	long outer() {
		long outer = 0;
		for (int m = 1; m < prices.length; m++) {
			outer += prices[m] >= prices[m - 1] ? volumes[m] : 0;
		}
		return outer;
	}

	/** The day's net inflow: outer less inner volume at the day's average price. */
	double inflow() {
		return volume == 0 ? 0 : (2 * outer() - volume) * amount / volume;
	}

	/**
	 * DDE over the last days: the net of outer and inner volume in percent of the volume, today's
	 * from the minutes, each day before by its bar (a rise all outer, a fall all inner).
	 */
	float ddx(int days) {
		double net = 2 * outer() - volume;
		double all = volume;
		List<double[]> bars = days(days);
		for (int k = 0; k < bars.size() - 1; k++) {
			double[] bar = bars.get(k);
			net += Math.signum(bar[4] - bar[1]) * bar[5];
			all += bar[5];
		}
		return all == 0 ? 0 : (float) (Math.round(net / all * 10000) / 100.0);
	}

	/** The day's upper (side 1) or lower (side -1) price limit: prevClose times 1 +- the market's "limit"; 0 without one. */
	float limit(int side) throws Exception {
		double limit = market(data, market).optDouble("limit", 0);
		return limit == 0 ? 0 : round(prevClose * (1 + side * limit));
	}

	/** The stock's "total" or "float" shares in the data file, in ten thousands; 0 without them. */
	double shares(String kind) {
		JSONObject shares = stock.optJSONObject("shares");
		return shares == null ? 0 : shares.optDouble(kind, 0) / 10000;
	}

	/** Bid (side 0) or ask (side 1) price of level 1 to 5 around the last price. */
	float level(int side, int level) {
		return round(side == 0 ? price - tick() * (level - 1) : price + tick() * level);
	}

	long levelVolume(int level) {
		return lot * (6 - level);
	}

	/**
	 * The daily bars, oldest first: count days on weekdays before today, the last of them closing
	 * at prevClose, then today's bar from the minutes. Each is {yyyymmdd, open, high, low, close,
	 * volume, amount}.
	 */
	List<double[]> days(int count) {
		double drift = stock.optDouble("drift", 0);
		double swing = stock.optDouble("swing", 0);
		double phase = phase(code);
		List<double[]> bars = new ArrayList<double[]>();
		Calendar day = Calendar.getInstance();
		double dayVolume = volume;
		bars.add(new double[] { date(day), open, high, low, price, volume, amount });
		double close = prevClose;
		for (int k = 1; k < count; k++) {
			do {
				day.add(Calendar.DAY_OF_MONTH, -1);
			} while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
			double before = round(close / (1 + drift + 2 * swing * Math.sin(k * 0.4 + phase)));
			double o = before;
			double h = round(Math.max(o, close) * (1 + swing));
			double l = round(Math.min(o, close) * (1 - swing));
			double v = dayVolume * (0.8 + 0.05 * (k % 9));
			bars.add(0, new double[] { date(day), o, h, l, close, v, v * close });
			close = before;
		}
		return bars;
	}

	private static int date(Calendar day) {
		return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
	}
}
