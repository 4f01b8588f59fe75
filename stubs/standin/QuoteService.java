package standin;

import com.wellebex.quote.net.protocol.market.message.field.FieldDecoder;
import com.wellebex.sdk.net.client.message.RequestEnvelope;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the broker's servers: quotes (lists and rankings, boards, snapshots, field records,
 * trend, K-lines, ticks, fund flow, DDE, A and H pairs), each reply in the layout that the app's
 * parser of it reads, computed from the data file's markets, stocks, boards and pairs by the
 * rule of QuoteData. QuoteDatasets answers the quote pages' dataset services.
 */
final class QuoteService {
	private QuoteService() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		QuoteDatasets.register(server);
		// The board list (SimpleReport: DdxQuery's layout under 5011) and a stock's boards
		// (DdxQueryExt, 5012).
		for (final int function : new int[] { 5011, 5012 }) {
			server.on(function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					call.answer(boards(data, call.body(), function));
				}
			});
		}
		// The list query (DdxQuery's HoldingFrame, read back as an IndexedTable): my stocks,
		// rankings, boards, the index and the other markets' pages.
		server.on(5009, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				call.answer(list(data, call.body()));
			}
		});
		// Several quote requests in one (CombinedPacket): each part answered in its own layout.
		server.on(0x8ffe, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				call.answer(combined(data, call.body()));
			}
		});
		// The A and H pairs (ContrastMessage): each pair of the data file's "ahPairs": the H share,
		// the A share, the A share's price and the H share's (in their markets' scales), their names.
		server.on(5005, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				JSONArray pairs = data.getJSONArray("ahPairs");
				LeBytes out = header(5005, 0, "", pairs.length());
				for (int i = 0; i < pairs.length(); i++) {
					QuoteData hk = find(data, 0, pairs.getJSONObject(i).getString("hk"));
					QuoteData a = find(data, 0, pairs.getJSONObject(i).getString("a"));
					security(out, hk.market, hk.wire);
					security(out, a.market, a.wire);
					out.i32(a.wire(a.price)).i32(hk.wire(hk.price)).shortText(a.stock.getString("name")).shortText(hk.stock.getString("name"));
				}
				call.answer(out.toBytes());
			}
		});
		// The fund flow (FundFlowMessage): asked by an envelope that names its securities under 105
		// (a market prefix of two letters and the code) and no function; pushed as 105.
		server.on(0, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				String asked = call.request.getString("105");
				if (asked == null) {
					call.refuse(-1, "stand-in: function 0 is not served");
					return;
				}
				List<QuoteData> found = new ArrayList<QuoteData>();
				for (String item : asked.split(",")) {
					QuoteData q = item.length() > 2 ? find(data, 0, item.substring(2)) : null;
					if (q != null) {
						found.add(q);
					}
				}
				if (found.isEmpty()) {
					call.refuse(-1, "stand-in: no security " + asked + " in the data file");
					return;
				}
				LeBytes out = header(105, found.get(0).market, found.get(0).wire, found.size());
				for (QuoteData q : found) {
					security(out, q.market, q.wire);
					fundFlow(out, q);
				}
				call.answer(out.toBytes());
				// as a push (request id 0), which goes to the page's push listener
				call.getReply().setFunctionId(105);
				call.getReply().setLong(RequestEnvelope.REQUEST_ID, 0);
			}
		});
		// The DDX of securities (DdxReport: each security with three floats, the third read).
		server.on(5008, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				ByteBuffer in = read(call.body());
				List<QuoteData> found = new ArrayList<QuoteData>();
				for (int i = 0; i < in.getShort(16); i++) {
					QuoteData q = find(data, in.getShort(20 + 8 * i) & 0xffff, code(call.body(), 20 + 8 * i));
					if (q != null) {
						found.add(q);
					}
				}
				LeBytes out = header(5008, 0, "", found.size());
				for (QuoteData q : found) {
					security(out, q.market, q.wire);
					out.f32(q.ddx(1)).f32(q.ddx(3)).f32(q.ddx(1));
				}
				call.answer(out.toBytes());
			}
		});
		// The volume board (VolumeBoardResponse: the request's TrailerBlock at 20 names the index
		// and at 32 the count of days): SeriesTable, the count at 16, the stride at 18, then each
		// day as Metrics reads it by the data file's "volumeBoard" rule.
		server.on(5010, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				ByteBuffer in = read(call.body());
				QuoteData q = find(data, in.getShort(20) & 0xffff, code(call.body(), 20));
				if (q == null) {
					call.refuse(-1, "stand-in: no security " + code(call.body(), 20) + " in the data file");
					return;
				}
				List<double[]> days = q.days(data.getJSONObject("quoteRules").getInt("days"));
				int from = Math.max(5, days.size() - Math.max(1, in.getShort(32)));
				LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(5010, q.market, q.wire, 0).toBytes(), 16)).i16(days.size() - from).i16(52);
				for (int d = from; d < days.size(); d++) {
					double[] day = days.get(d);
					int cross = Integer.signum(Double.compare(day[4], mean(days, d))) - Integer.signum(Double.compare(days.get(d - 1)[4], mean(days, d - 1)));
					out.i32((int) day[0]).i32(q.wire((float) day[1])).i32(q.wire((float) day[2])).i32(q.wire((float) day[3]))
							.i32(q.wire((float) day[4])).i32(u32(day[5])).i32(u32(day[6] / 1000)).i32(0);
					out.i8(0).i32(0).i8(cross == 0 ? 0 : 1).i32(cross > 0 ? 0xff0000 : 0x00ff00)
							.i8(0).i32(day[4] >= day[1] ? 0xff0000 : 0x00ff00).i8(0).i32(0);
				}
				call.answer(out.toBytes());
			}
		});
		// The push subscription (its codes under 101): taken; the stand-in pushes nothing.
		server.on(2561, new StandinServer.Handler() {
			@Override
			public void handle(Call call) {
				call.answer(new byte[0]);
			}
		});
		// One quote request of the quote system (109): 513 elsewhere is the cash product's query.
		for (final int function : new int[] { 513, 527, 538, 769, 772, 1035, 1026, 1037, 1039, 1041, 1539, 1554, 1794, 5014 }) {
			server.on(109, function, new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					byte[] reply = part(data, call.body());
					if (reply == null) {
						call.refuse(-1, "stand-in: no security " + code(call.body(), 4) + " in the data file");
					} else {
						call.answer(reply);
					}
				}
			});
		}
	}

	/**
	 * The combined request (RequestBuilder: header, count, each part's length, the parts)
	 * answered in the layout that ChunkPacket reads: the same header, count and lengths, then each
	 * part's reply. A part of a security that the data file lacks is left out.
	 */
	static byte[] combined(JSONObject data, byte[] body) throws Exception {
		ByteBuffer in = read(body);
		int count = in.getShort(16);
		int pos = 18 + 2 * count;
		List<byte[]> replies = new ArrayList<byte[]>();
		for (int i = 0; i < count; i++) {
			int length = in.getShort(18 + 2 * i);
			byte[] reply = part(data, Arrays.copyOfRange(body, pos, pos + length));
			if (reply != null) {
				replies.add(reply);
			}
			pos += length;
		}
		LeBytes out = new LeBytes().i16(0x8ffe).bytes(new byte[14]).i16(replies.size());
		for (byte[] reply : replies) {
			out.i16(reply.length);
		}
		for (byte[] reply : replies) {
			out.bytes(reply);
		}
		return out.toBytes();
	}

	/**
	 * One quote request (RequestPacket: a 16-byte header naming the security at 4 and the
	 * function at 12, the item count at 16, then the items) and its reply; null when the data file
	 * lacks its security or no rule serves its function.
	 */
	static byte[] part(JSONObject data, byte[] body) throws Exception {
		ByteBuffer in = read(body);
		int function = in.getInt(12);
		int count = in.getShort(16);
		switch (function) {
		case 513:
		case 527: {
			List<QuoteData> found = new ArrayList<QuoteData>();
			for (int i = 0; i < count; i++) {
				QuoteData q = find(data, in.getShort(20 + 8 * i) & 0xffff, code(body, 20 + 8 * i));
				if (q != null) {
					found.add(q);
				}
			}
			if (found.isEmpty()) {
				return null;
			}
			LeBytes out = header(function, found.get(0).market, found.get(0).wire, found.size());
			for (QuoteData q : found) {
				security(out, q.market, q.wire);
				counts(out, q);
				snapshot(data, out, q);
			}
			return out.toBytes();
		}
		case 1035: {
			// RatioMessage (RecordPacket: the count at 16, flag 0 at 18, the record length at 19,
			// then each security with its previous close and the day's upper and lower limits)
			LeBytes records = new LeBytes();
			QuoteData first = null;
			for (int i = 0; i < count; i++) {
				QuoteData q = find(data, in.getShort(20 + 8 * i) & 0xffff, code(body, 20 + 8 * i));
				if (q != null) {
					first = first == null ? q : first;
					security(records, q.market, q.wire);
					records.i32(q.wire(q.prevClose)).i32(q.wire(q.limit(1))).i32(q.wire(q.limit(-1)));
				}
			}
			return first == null ? null : new LeBytes().bytes(Arrays.copyOf(header(1035, first.market, first.wire, 0).toBytes(), 16))
					.i16(records.size() / 20).i8(0).i8(12).bytes(records.toBytes()).toBytes();
		}
		case 1794: {
			// An index's lead trend (StockFile: its snapshot at 16, the minute count at 96, from
			// 100 each minute of 16 bytes: price, the volume up to it, its level), each minute's
			// level by the data file's "leadIndex" rule.
			QuoteData q = find(data, in.getShort(4) & 0xffff, code(body, 4));
			if (q == null) {
				return null;
			}
			LeBytes snapshot = new LeBytes();
			snapshot(data, snapshot, q);
			LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(1794, q.market, q.wire, 0).toBytes(), 16))
					.bytes(Arrays.copyOf(snapshot.toBytes(), 80)).i16(q.prices.length).i16(0);
			long volume = 0;
			for (int m = 0; m < q.prices.length; m++) {
				volume += q.volumes[m];
				float before = m == 0 ? q.prevClose : q.prices[m - 1];
				out.i32(q.wire(q.prices[m])).i32(u32(volume)).i16(Math.round((q.prices[m] - before) / q.prevClose * 10000)).i16(0).i16(0).i16(0);
			}
			return out.toBytes();
		}
		case 538: {
			// A listed product's quotes (QuoteFile: the count at 16, from 20 each of 16 bytes as
			// 1-6-7 reads them: the date yyyymmdd, the time hhmmss, the price in whole yuan as a
			// long), one a minute.
			QuoteData q = find(data, in.getShort(20) & 0xffff, code(body, 20));
			if (q == null) {
				return null;
			}
			LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(538, q.market, q.wire, 0).toBytes(), 16)).i16(q.prices.length).i16(0);
			int today = (int) q.days(1).get(0)[0];
			for (int m = 0; m < q.prices.length; m++) {
				out.i32(today).i32(hhmm(q.times[m]) * 100).i32(Math.round(q.prices[m])).i32(0);
			}
			return out.toBytes();
		}
		case 772:
			return dayTrend(data, find(data, in.getShort(20) & 0xffff, code(body, 20)), in.getInt(28));
		case 1039:
			return fields(data, body, count, in.getShort(18));
		case 769:
			return trend(data, find(data, in.getShort(4) & 0xffff, code(body, 4)));
		case 1026:
		case 1041:
			return kLine(function, find(data, in.getShort(20) & 0xffff, code(body, 20)), in.getShort(28), in.getInt(32));
		case 1037:
		case 5014: {
			// the data file holds no ex-rights: none for a security it has
			QuoteData q = find(data, in.getShort(20) & 0xffff, code(body, 20));
			return q == null ? null : header(function, q.market, q.wire, 0).i8(0).toBytes();
		}
		case 1539: {
			QuoteData q = find(data, in.getShort(24) & 0xffff, code(body, 24));
			return q == null ? null : ticks(q, 1539, Math.max(0, in.getShort(20)), q.prices.length);
		}
		case 1554: {
			QuoteData q = find(data, in.getShort(20) & 0xffff, code(body, 20));
			int asked = Math.max(0, in.getShort(28));
			int start = in.getShort(30);
			return q == null ? null : ticks(q, 1554, start < 0 ? q.prices.length - asked : start, asked);
		}
		default:
			return null;
		}
	}

	/**
	 * The fund flow of the day in yuan: five groups of six floats (in, in again, out, out again,
	 * net, net again), the first the whole day, then the minutes by size of their volume (below
	 * the day's mean a minute, up to twice, three times, and above); a minute's amount flows in
	 * when its price rose from the minute before, else out.
	 */
	static void fundFlow(LeBytes out, QuoteData q) {
		double[][] flows = new double[5][2];
		double mean = (double) q.volume / q.prices.length;
		for (int m = 1; m < q.prices.length; m++) {
			int size = q.volumes[m] < mean ? 1 : q.volumes[m] < 2 * mean ? 2 : q.volumes[m] < 3 * mean ? 3 : 4;
			int side = q.prices[m] >= q.prices[m - 1] ? 0 : 1;
			flows[size][side] += q.volumes[m] * q.prices[m];
			flows[0][side] += q.volumes[m] * q.prices[m];
		}
		for (double[] flow : flows) {
			out.f32((float) flow[0]).f32((float) flow[0]).f32((float) flow[1]).f32((float) flow[1])
					.f32((float) (flow[0] - flow[1])).f32((float) (flow[0] - flow[1]));
		}
	}

	/**
	 * RecordHeader's 24 bytes: the trade count (one a minute), the last trade's volume, the
	 * volume traded at a rise (outer) and the rest (inner), a spare long.
	 */
	static void counts(LeBytes out, QuoteData q) {
		long outer = q.outer();
		out.i32(q.prices.length).i32((int) q.volumes[q.prices.length - 1]).i32(u32(outer)).i32(u32(q.volume - outer)).i32(0).i32(0);
	}

	/**
	 * Ticks, one a minute from the first asked: TickFile (1539: the count at 16, entries from 20)
	 * or RangeTable (1554: the time at 16, the count at 20, entries from 24), each entry of 24
	 * bytes: the minute's offset in the day (1 the first), the flag (1 a rise), the price, the
	 * volume, bid 1, ask 1 and the volume up to it.
	 */
	static byte[] ticks(QuoteData q, int function, int from, int count) {
		from = Math.max(0, Math.min(from, q.prices.length));
		int to = Math.min(q.prices.length, from + count);
		LeBytes out = header(function, q.market, q.wire, to - from);
		if (function == 1554) {
			out = new LeBytes().bytes(Arrays.copyOf(out.toBytes(), 16));
			out.i8(0).i8(0).i8(hhmm(q.times[to - 1]) >> 8).i8(hhmm(q.times[to - 1])).i32(to - from);
		}
		long volume = 0;
		for (int m = 0; m < to; m++) {
			volume += q.volumes[m];
			if (m < from) {
				continue;
			}
			boolean rise = m > 0 && q.prices[m] >= q.prices[m - 1];
			float bid = q.prices[m] - (rise ? q.tick() : 0);
			out.i16(m + 1).i8(rise ? 1 : 0).i8(0).i32(q.wire(q.prices[m])).i32((int) q.volumes[m])
					.i32(q.wire(bid)).i32(q.wire(bid + q.tick())).i32(u32(volume));
		}
		return out.toBytes();
	}

	static int hhmm(int minute) {
		return minute / 60 * 100 + minute % 60;
	}

	static int u32(double value) {
		return (int) (long) Math.max(0, Math.min(value, 4294967295.0));
	}

	/**
	 * A security's snapshot in the layout that QuotePacket.parse picks for its market: the common
	 * 32 bytes (time, sequence, channel, flags, amount, previous close, bid 1 and its volume),
	 * then an index's ask 1 and counts of rising and falling stocks, a futures contract's limits, open
	 * interest and settlement prices, a Hong Kong stock's, option's or fund's book of five, or a
	 * stock's three levels. An option's amount is the money of its contracts (its volume) at the
	 * contract unit (the data file's "contract"), as its panel's average price divides by the unit.
	 */
	static void snapshot(JSONObject data, LeBytes out, QuoteData q) throws Exception {
		int category = q.market & 0xf000;
		int index = q.market & 0xff;
		int n = q.prices.length;
		boolean isIndex = category != 0x4000 && category != 0x3000 && category != 0x2000 && category != 0x7000 && index == 0;
		int unit = category == 0x7000 ? q.stock.getJSONObject("contract").getInt("unit") : 1;
		out.i32(hhmm(q.times[n - 1])).i32(n).i32(0).i32(0).i32(u32(isIndex ? q.amount / 100 : q.amount * unit)).f32(q.wire(q.prevClose));
		out.i32(q.wire(q.level(0, 1))).i32((int) q.levelVolume(1));
		out.i32(q.wire(q.open)).i32(q.wire(q.high)).i32(q.wire(q.low)).i32(q.wire(q.price)).i32(u32(q.volume));
		if (isIndex) {
			int[] moves = new int[3];
			for (QuoteData s : stocks(data)) {
				if ((s.market & 0xff00) == (q.market & 0xff00) && (s.market & 0xff) != 0) {
					moves[s.change() > 0 ? 0 : s.change() < 0 ? 1 : 2]++;
				}
			}
			out.i32(q.wire(q.level(1, 1))).i32((int) q.levelVolume(1));
			out.i16(moves[0]).i16(moves[1]).i16(moves[2]).i16(moves[0] + moves[1] + moves[2]);
			out.i16(0).i16(0).i16(0).i16(0).i32(80);
			return;
		}
		if (category == 0x4000 || category == 0x2000 || category == 0x7000 || category == 0x3000 || index == 4 || index == 8 || index == 11) {
			out.i32(0).i32(q.wire(q.level(1, 1))).i32((int) q.levelVolume(1));
			if (category == 0x4000) {
				// MarginSnapshot as a futures contract's: the day's limits, the open interest now and
				// the day before (the data file's), the settlement (the last price) and previous
				// settlement (the previous close, as field 77) prices, the average price, the lot
				out.i32(q.wire(q.limit(1))).i32(q.wire(q.limit(-1))).i32(q.stock.optInt("openInterest")).i32(q.stock.optInt("prevOpenInterest"));
				out.i32(q.wire(q.price)).i32(q.wire(q.prevClose)).i32(q.wire(q.volume == 0 ? 0 : (float) (q.amount / q.volume))).i32((int) q.lot);
				return;
			}
			if (category == 0x3000) {
				out.bytes(new byte[28]).i32((int) q.lot);
				return;
			}
			for (int level = 2; level <= 5; level++) {
				out.i32(q.wire(q.level(0, level))).i32((int) q.levelVolume(level));
				out.i32(q.wire(q.level(1, level))).i32((int) q.levelVolume(level));
			}
			// the lot: a Hong Kong stock's board lot of 100 shares as in the lists (72), an option's
			// contract unit; then the settlement price: none for a Hong Kong stock, an option's last
			// one, the previous close (the list's 昨结算, field 77)
			out.i32(category == 0x2000 ? 100 : category == 0x7000 ? unit : 0);
			if (category == 0x2000 || category == 0x7000) {
				out.i32(category == 0x7000 ? q.wire(q.prevClose) : 0);
			}
			return;
		}
		out.i32(u32(q.amount)).i32(q.wire(q.level(0, 1))).i32(q.wire(q.level(1, 1)));
		out.i32(q.wire(q.level(1, 1))).i32((int) q.levelVolume(1)).i32((int) q.levelVolume(1)).i32((int) q.levelVolume(1));
		out.i32(q.wire(q.level(0, 2))).i32(q.wire(q.level(1, 2))).i32((int) q.levelVolume(2)).i32((int) q.levelVolume(2));
		out.i32(q.wire(q.level(0, 3))).i32(q.wire(q.level(1, 3))).i32(112).i32(0);
	}

	/**
	 * The field query (HoldingMessage: the securities, then the field keys), answered as RecordSet
	 * reads it: the key count at 16, the keys from 18, then each security with its values.
	 */
	static byte[] fields(JSONObject data, byte[] body, int count, int keyCount) throws Exception {
		List<QuoteData> found = new ArrayList<QuoteData>();
		for (int i = 0; i < count; i++) {
			QuoteData q = find(data, read(body).getShort(20 + 8 * i) & 0xffff, code(body, 20 + 8 * i));
			if (q != null) {
				found.add(q);
			}
		}
		if (found.isEmpty()) {
			return null;
		}
		byte[] keys = Arrays.copyOfRange(body, 20 + 8 * count, 20 + 8 * count + keyCount);
		LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(1039, found.get(0).market, found.get(0).wire, 0).toBytes(), 16));
		out.i8(keys.length).i8(0).bytes(keys);
		for (QuoteData q : found) {
			security(out, q.market, q.wire);
			for (byte key : keys) {
				value(out, q, key);
			}
		}
		return out.toBytes();
	}

	/**
	 * The trend (ExtendedFile): the minute count at 16, RecordHeader at 20, the snapshot at 44
	 * (112 bytes), then from 156 each minute's price and the volume up to it.
	 */
	static byte[] trend(JSONObject data, QuoteData q) throws Exception {
		if (q == null) {
			return null;
		}
		LeBytes out = header(769, q.market, q.wire, q.prices.length);
		counts(out, q);
		LeBytes snapshot = new LeBytes();
		snapshot(data, snapshot, q);
		out.bytes(Arrays.copyOf(snapshot.toBytes(), 112));
		long volume = 0;
		for (int m = 0; m < q.prices.length; m++) {
			volume += q.volumes[m];
			out.i32(q.wire(q.prices[m])).i32(u32(volume));
		}
		return out.toBytes();
	}

	/**
	 * A day's trend (SnapshotFile: the date and 0 at 16, the day's snapshot at 24, from
	 * 140 each minute of 20 bytes: its price, the volume up to it, the price as a float, its
	 * volume and amount). Today is the security's own day; a day before it is made by the minute
	 * rule from the close of the day before, with the drift that brings it to its own close (the
	 * data file's "dayTrend"). Null for a day without a bar.
	 */
	static byte[] dayTrend(JSONObject data, QuoteData q, int date) throws Exception {
		if (q == null) {
			return null;
		}
		List<double[]> days = q.days(data.getJSONObject("quoteRules").getInt("days"));
		QuoteData day = null;
		for (int d = 1; d < days.size(); d++) {
			if ((int) days.get(d)[0] == date) {
				JSONObject stock = new JSONObject(q.stock.toString());
				double before = days.get(d - 1)[4];
				stock.put("prevClose", before).put("drift", d == days.size() - 1 ? q.stock.optDouble("drift", 0) : days.get(d)[4] / before - 1);
				day = new QuoteData(data, stock);
			}
		}
		if (day == null) {
			return null;
		}
		LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(772, q.market, q.wire, 0).toBytes(), 16)).i32(date).i32(0);
		LeBytes snapshot = new LeBytes();
		snapshot(data, snapshot, day);
		out.bytes(Arrays.copyOf(snapshot.toBytes(), 116));
		long volume = 0;
		for (int m = 0; m < day.prices.length; m++) {
			volume += day.volumes[m];
			out.i32(day.wire(day.prices[m])).i32(u32(volume)).f32(day.prices[m]).i32((int) day.volumes[m]).i32(u32(day.volumes[m] * day.prices[m]));
		}
		return out.toBytes();
	}

	/**
	 * K-lines (KLinePacket, of a stock 1026 and of a futures contract 1041: the count at 16, bars of 36 bytes from 20: date, time, open, high,
	 * low, close, volume, amount, average) of the period asked (16 days, 128 weeks, 144 months;
	 * 192, 48, 64, 80 and 96 today's minutes by 1, 5, 15, 30 and 60), the latest skip bars left
	 * out, at most the data file's "days" of them.
	 */
	static byte[] kLine(int function, QuoteData q, int period, int skip) throws Exception {
		if (q == null) {
			return null;
		}
		List<double[]> bars = new ArrayList<double[]>();
		int minutes = period == 192 ? 1 : period == 48 ? 5 : period == 64 ? 15 : period == 80 ? 30 : period == 96 ? 60 : 0;
		if (minutes > 0) {
			List<double[]> days = q.days(1);
			for (int m = 0; m < q.prices.length; m += minutes) {
				double[] bar = null;
				for (int k = m; k < Math.min(m + minutes, q.prices.length); k++) {
					double[] one = { days.get(0)[0], q.prices[k], q.prices[k], q.prices[k], q.prices[k], q.volumes[k], q.volumes[k] * q.prices[k] };
					bar = merge(bar, one);
					bar[7] = hhmm(q.times[k]);
				}
				bars.add(bar);
			}
		} else {
			Calendar day = Calendar.getInstance();
			double[] bar = null;
			int group = -1;
			for (double[] one : q.days(((JSONObject) q.data.get("quoteRules")).getInt("days"))) {
				day.set((int) one[0] / 10000, (int) one[0] / 100 % 100 - 1, (int) one[0] % 100);
				int g = period == 128 ? day.get(Calendar.YEAR) * 100 + day.get(Calendar.WEEK_OF_YEAR)
						: period == 144 ? (int) one[0] / 100 : (int) one[0];
				if (g != group && bar != null) {
					bars.add(bar);
					bar = null;
				}
				group = g;
				bar = merge(bar, one);
			}
			bars.add(bar);
		}
		bars = bars.subList(0, Math.max(0, bars.size() - Math.max(skip, 0)));
		LeBytes out = header(function, q.market, q.wire, bars.size());
		for (double[] bar : bars) {
			out.i32((int) bar[0]).i32((int) bar[7]).i32(q.wire((float) bar[1])).i32(q.wire((float) bar[2]))
					.i32(q.wire((float) bar[3])).i32(q.wire((float) bar[4])).i32(u32(bar[5])).i32(u32(bar[6] / 1000))
					.i32(q.wire((float) (bar[5] == 0 ? bar[4] : bar[6] / bar[5])));
		}
		return out.toBytes();
	}

	/** The mean close of the five days up to day d. */
	static double mean(List<double[]> days, int d) {
		double sum = 0;
		for (int k = d - 4; k <= d; k++) {
			sum += days.get(k)[4];
		}
		return sum / 5;
	}

	/** Adds a later bar {date, open, high, low, close, volume, amount} to one that spans it. */
	private static double[] merge(double[] bar, double[] later) {
		if (bar == null) {
			return Arrays.copyOf(later, 8);
		}
		bar[0] = later[0];
		bar[2] = Math.max(bar[2], later[2]);
		bar[3] = Math.min(bar[3], later[3]);
		bar[4] = later[4];
		bar[5] += later[5];
		bar[6] += later[6];
		return bar;
	}

	static ByteBuffer read(byte[] body) {
		return ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** The security of 8 bytes at pos: its market and code, as FieldId reads it. */
	static String code(byte[] body, int pos) {
		if ((read(body).getShort(pos) & 0xf000) == 0x7000) {
			return String.valueOf(read(body).getInt(pos + 2));
		}
		return new String(body, pos + 2, 6, StandardCharsets.US_ASCII).replaceFirst("\u0000.*$", "");
	}

	/** The security as FieldId reads it: a code of 6 characters, or an integer for type 0x7nnn. */
	static void security(LeBytes out, int market, String code) {
		if ((market & 0xf000) == 0x7000) {
			out.i16(market).i32(code.isEmpty() ? 0 : Integer.parseInt(code)).i16(0);
			return;
		}
		out.i16(market).text(code, 6, "US-ASCII");
	}

	/** The 20 bytes that every reply opens with: function, security, count. */
	static LeBytes header(int function, int market, String code, int count) {
		LeBytes out = new LeBytes().i16(function).i16(0);
		security(out, market, code);
		return out.i32(0).i16(count).i16(0);
	}

	/**
	 * Whether a list of this id holds a security of that market (0x13nn: both Shanghai and Shenzhen;
	 * 0x7000, the options: each options market, 0x7100 Shanghai).
	 */
	static boolean inList(int list, int market) {
		if (list == market || list == 0x7000 && (market & 0xf000) == 0x7000) {
			return true;
		}
		return (list & 0xff00) == 0x1300 && (market & 0xff) == (list & 0xff)
				&& ((market & 0xff00) == 0x1100 || (market & 0xff00) == 0x1200);
	}

	static List<QuoteData> stocks(JSONObject data) throws Exception {
		List<QuoteData> all = new ArrayList<QuoteData>();
		JSONArray stocks = data.getJSONArray("stocks");
		for (int i = 0; i < stocks.length(); i++) {
			all.add(new QuoteData(data, stocks.getJSONObject(i)));
		}
		// the funds, found as the stocks are: each a security of its market at its net value all day
		JSONArray funds = data.getJSONArray("funds");
		for (int i = 0; i < funds.length(); i++) {
			JSONObject fund = funds.getJSONObject(i);
			all.add(new QuoteData(data, new JSONObject().put("code", fund.getString("code")).put("name", fund.getString("name"))
					.put("market", fund.getInt("market")).put("prevClose", fund.getDouble("nav")).put("lots", 0)));
		}
		return all;
	}

	/** The data file's security of this market (any, for 0) and code or wire code; null when none. */
	static QuoteData find(JSONObject data, int market, String code) throws Exception {
		for (QuoteData q : stocks(data)) {
			if ((market == 0 || q.market == market) && (q.code.equals(code) || q.wire.equals(code))) {
				return q;
			}
		}
		return null;
	}

	/**
	 * The list query: HoldingFrame after the 20-byte request header (list id, first row, row
	 * count, sort direction, sort field, the securities asked, the field keys), answered with
	 * the rows in the sort asked, each with the keys' values in FieldDecoder's widths.
	 */
	static byte[] list(JSONObject data, byte[] body) throws Exception {
		ByteBuffer in = read(body);
		int listId = in.getShort(20) & 0xffff;
		int start = in.getShort(22);
		int count = in.getShort(24);
		int descending = body[26];
		int sortField = in.getInt(30);
		int asked = in.getShort(34);
		int keysAt = 36 + asked * 8;
		byte[] keys = new byte[in.getShort(keysAt)];
		System.arraycopy(body, keysAt + 2, keys, 0, keys.length);
		List<QuoteData> rows = new ArrayList<QuoteData>();
		JSONObject board = asked == 1 ? board(data, in.getShort(36) & 0xffff, code(body, 36)) : null;
		if (board != null) {
			JSONArray members = board.getJSONArray("members");
			for (int m = 0; m < members.length(); m++) {
				rows.add(find(data, 0, members.getString(m)));
			}
			sort(rows, sortField, descending != 0);
		} else if (asked > 0) {
			// each security asked gets its row, one the data file doesn't hold an empty one; in the
			// sort asked (none for field 0) when the data file holds them all
			for (int i = 0; i < asked; i++) {
				rows.add(find(data, in.getShort(36 + i * 8) & 0xffff, code(body, 36 + i * 8)));
			}
			if (sortField != 0 && !rows.contains(null)) {
				sort(rows, sortField, descending != 0);
			}
		} else {
			for (QuoteData q : stocks(data)) {
				if (inList(listId, q.market)) {
					rows.add(q);
				}
			}
			sort(rows, sortField, descending != 0);
		}
		int from = Math.min(Math.max(start, 0), rows.size());
		rows = rows.subList(from, count <= 0 ? rows.size() : Math.min(rows.size(), from + count));
		LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(5009, 0, "", rows.size()).toBytes(), 16));
		out.i16(rows.size()).i16(0).i16(keys.length).bytes(keys);
		for (int r = 0; r < rows.size(); r++) {
			QuoteData q = rows.get(r);
			if (q == null) {
				security(out, in.getShort(36 + (from + r) * 8) & 0xffff, code(body, 36 + (from + r) * 8));
				for (byte key : keys) {
					// every value zero, every text empty
					out.bytes(new byte[FieldDecoder.sizeOf(key, new byte[8], 0)]);
				}
			} else {
				security(out, q.market, q.wire);
				for (byte key : keys) {
					value(out, q, key);
				}
			}
			out.i32(0);
		}
		return out.toBytes();
	}

	/** The data file's board of this group (its "market") and code, null when none. */
	static JSONObject board(JSONObject data, int group, String code) throws Exception {
		JSONArray boards = data.getJSONArray("boards");
		for (int i = 0; i < boards.length(); i++) {
			JSONObject board = boards.getJSONObject(i);
			if (board.getInt("market") == group && board.getString("code").equals(code)) {
				return board;
			}
		}
		return null;
	}

	/**
	 * The board list of the group asked (the HoldingFrame's list id, or its one security's
	 * market), or the boards that hold the one security asked when it is a stock, each board a row of the keys asked as FieldDecoder reads them: 113 its name, 114
	 * its code, 112 its members' mean change (a fraction), 108 and 116 the leading riser and its
	 * name, 110 its change in tenths of a percent, 109, 119 and 111 the leading faller, 115 one (a board
	 * of stocks).
	 */
	static byte[] boards(JSONObject data, byte[] body, int function) throws Exception {
		ByteBuffer in = read(body);
		int asked = in.getShort(34);
		int group = asked > 0 ? in.getShort(36) & 0xffff : in.getShort(20) & 0xffff;
		QuoteData member = asked > 0 ? find(data, group, code(body, 36)) : null;
		int keysAt = 36 + asked * 8;
		byte[] keys = Arrays.copyOfRange(body, keysAt + 2, keysAt + 2 + in.getShort(keysAt));
		JSONArray boards = data.getJSONArray("boards");
		LeBytes rows = new LeBytes();
		int count = 0;
		for (int i = 0; i < boards.length(); i++) {
			JSONObject board = boards.getJSONObject(i);
			if (member == null ? board.getInt("market") != group : !board.getJSONArray("members").toString().contains("\"" + member.code + "\"")) {
				continue;
			}
			List<QuoteData> members = new ArrayList<QuoteData>();
			float mean = 0;
			for (int m = 0; m < board.getJSONArray("members").length(); m++) {
				QuoteData q = find(data, 0, board.getJSONArray("members").getString(m));
				members.add(q);
				mean += q.percent() / 100 / board.getJSONArray("members").length();
			}
			sort(members, 10057, true);
			QuoteData riser = members.get(0);
			QuoteData faller = members.get(members.size() - 1);
			security(rows, board.getInt("market"), board.getString("code"));
			for (byte key : keys) {
				switch (key) {
				case 113:
					rows.shortText(board.getString("name"));
					break;
				case 114:
					rows.shortText(board.getString("code"));
					break;
				case 116:
				case 119:
					rows.shortText((key == 116 ? riser : faller).stock.getString("name"));
					break;
				case 108:
				case 109:
					security(rows, (key == 108 ? riser : faller).market, (key == 108 ? riser : faller).wire);
					break;
				case 110:
				case 111:
					rows.i32(Math.round((key == 110 ? riser : faller).percent() * 10));
					break;
				case 112:
					rows.f32(mean);
					break;
				case 115:
					rows.i32(1);
					break;
				default:
					value(rows, riser, key);
					break;
				}
			}
			rows.i32(0);
			count++;
		}
		LeBytes out = new LeBytes().bytes(Arrays.copyOf(header(function, 0, "", count).toBytes(), 16));
		return out.i16(count).i16(0).i16(keys.length).bytes(keys).bytes(rows.toBytes()).toBytes();
	}

	/** The sort fields that the ranking pages ask for (10000 and the column). */
	static float sortValue(QuoteData q, int field) {
		switch (field) {
		case 10049:
			return q.price;
		case 10050:
			return q.change();
		case 10059:
			return q.prevClose;
		case 10067:
			return (float) q.amount;
		case 10053:
			return q.high;
		case 10054:
			return q.low;
		case 10070:
			return q.amplitude();
		// the DDE list's columns: the day's DDE, three days', their difference (104), the inflow
		case 11000:
			return q.ddx(1);
		case 11001:
			return q.ddx(3);
		case 11002:
			return q.ddx(1) - q.ddx(3);
		case 11003:
			return (float) q.inflow();
		default:
			return q.percent();
		}
	}

	static void sort(List<QuoteData> rows, final int field, boolean descending) {
		Comparator<QuoteData> order = new Comparator<QuoteData>() {
			@Override
			public int compare(QuoteData a, QuoteData b) {
				return Float.compare(sortValue(a, field), sortValue(b, field));
			}
		};
		Collections.sort(rows, descending ? Collections.reverseOrder(order) : order);
	}

	/** The listing's terms under the keys -3 to -7, as the 电子报价 list (0x3203) reads them (-4 none). */
	static final String[] LISTING = { "deposit", "", "listed", "listingEnd", "fillingEnd" };

	/**
	 * One value of a row by its key, in the width and type that FieldDecoder reads: 1 the name,
	 * 2 the previous close, 46 open, 47 high, 48 low, 49 last (prices times the scale), 50 volume,
	 * 51 amount, 52 to 61 the bids (price and volume, level 5 first), 62 to 71 the asks, 72 the
	 * lot, 77 the base price, 78 the average price, 3 the average day's volume in lots and
	 * 93 the minutes traded (the volume ratio: the day's
	 * own volume stands for the average), 102 and 103 the DDE of the day and of three days, 104
	 * their difference, 105 the day's net inflow in ten thousands, 106 the last five minutes' change
	 * in percent, -1 the last price in whole yuan (a listed product's price, as its pages read it:
	 * 1-6-7's 最新价, 报价买单's 投标价格), -2 the listing's price times the scale, -3 the deposit ratio in
	 * millionths of a percent, -5 the listing date, -6 and -7 the listing's and the top-up's deadlines
	 * (LISTING), -8 the time of the last quote (yyyymmddhhmmss), 4 and 5 the day's upper and lower
	 * limits (times the scale), 98 and 84 a futures contract's open interest now and the day before,
	 * 8 the total and 12 and 14 the floating shares in ten thousands (the
	 * data file's "shares" of a stock), 117 the contract (the data file's "contract" of an option); others zero.
	 */
	static void value(LeBytes out, QuoteData q, byte key) throws Exception {
		switch (key) {
		case 1:
			out.shortText(q.stock.optString("name"));
			return;
		case 120:
		case 121:
			out.shortText("");
			return;
		case 117: {
			JSONObject terms = q.stock.optJSONObject("contract");
			LeBytes contract = new LeBytes().shortText(q.stock.optString("name")).shortText(q.code);
			if (terms == null) {
				contract.i32((int) q.lot).i32(q.wire(q.prevClose)).i32(0).i32(0);
			} else {
				contract.i32(terms.getInt("unit")).i32(q.wire((float) terms.getDouble("strike"))).i32(terms.getInt("start")).i32(terms.getInt("end"));
			}
			out.i16(contract.size()).bytes(contract.toBytes());
			return;
		}
		case -16:
			out.i8(0);
			return;
		case 93:
			out.i16(q.prices.length);
			return;
		}
		if (key <= -3 && key >= -8) {
			// a listed product's terms, from the data file's "listing" of the security
			long term = key == -8 ? (long) q.days(1).get(0)[0] * 1000000 + hhmm(q.times[q.prices.length - 1]) * 100
					: q.stock.has("listing") ? q.stock.getJSONObject("listing").optLong(LISTING[-3 - key], 0) * (key == -3 ? 1000000 : 1) : 0;
			out.i32((int) term);
			if (FieldDecoder.sizeOf(key, new byte[8], 0) == 8) {
				out.i32((int) (term >> 32));
			}
			return;
		}
		double v = 0;
		if (key >= 52 && key <= 71) {
			int side = key < 62 ? 0 : 1;
			int level = 5 - (key - (side == 0 ? 52 : 62)) / 2;
			v = key % 2 == 0 ? q.wire(q.level(side, level)) : q.levelVolume(level);
		} else {
			switch (key) {
			case 2:
			case 77:
				v = q.wire(q.prevClose);
				break;
			case 46:
				v = q.wire(q.open);
				break;
			case 47:
				v = q.wire(q.high);
				break;
			case 48:
				v = q.wire(q.low);
				break;
			case 49:
				v = q.wire(q.price);
				break;
			case 50:
				v = q.volume;
				break;
			case 51:
				// an index's amount goes in hundreds, as the list pages read it
				v = (q.market & 0xf0ff) == 0x1000 ? q.amount / 100 : q.amount;
				break;
			case 4:
				v = q.wire(q.limit(1));
				break;
			case 5:
				v = q.wire(q.limit(-1));
				break;
			case 8:
				v = q.shares("total");
				break;
			case 12:
			case 14:
				v = q.shares("float");
				break;
			case 72:
				v = 100;
				break;
			case 98:
			case 84:
				// a futures contract's open interest, now and the day before (the 期货 list's 持仓
				// and, 98 less 84, 日增)
				v = q.stock.optInt(key == 98 ? "openInterest" : "prevOpenInterest");
				break;
			case 78:
				v = q.volume == 0 ? 0 : q.amount / q.volume * q.scale;
				break;
			case 3:
				v = q.volume / 100;
				break;
			case -1:
				v = Math.round(q.price);
				break;
			case -2:
				v = q.stock.has("listing") ? q.wire((float) q.stock.getJSONObject("listing").getDouble("price")) : 0;
				break;
			case 102:
				v = q.ddx(1);
				break;
			case 103:
				v = q.ddx(3);
				break;
			case 104:
				v = Math.round((q.ddx(1) - q.ddx(3)) * 100) / 100.0;
				break;
			case 105:
				v = Math.round(q.inflow() / 100) / 100.0;
				break;
			case 106: {
				float before = q.prices[Math.max(0, q.prices.length - 6)];
				v = before == 0 ? 0 : Math.round((q.price - before) / before * 10000) / 100.0;
				break;
			}
			default:
				break;
			}
		}
		int size = FieldDecoder.sizeOf(key, new byte[8], 0);
		if (size == 8) {
			out.i32((int) v).i32(v < 0 ? -1 : 0);
		} else if (size == 4 && key != 6 && FieldDecoder.decode(key, new byte[8], 0) instanceof Float) {
			out.f32((float) v);
		} else if (size == 4) {
			out.i32((int) v);
		}
	}
}
