package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: the risk questionnaires of the adequacy pages (28339 the
 * questions, 28340 the answers, 240 a level picked by hand) and of the fund pages (28308 the
 * questions, 28307 the answers, 7425 a level set without answers), and the evaluation status
 * that both read (7424). The questions, their choices' scores and the levels that the total
 * score gives are the data file's ("risk"); the level and score that the answers give are kept
 * there in memory. The agreements that a buy of a delisting or risk warning stock asks (262, 264)
 * are taken as an entrust.
 */
final class TradeServicesRisk {
	private TradeServicesRisk() {
	}

	static void register(final StandinServer server) {
		final JSONObject data = server.data;
		server.on(28339, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				TradeServices.answer(data, call, questions(data, "question_no", "question_text", "question_kind",
						"question_choice", "choice_text", "choice_score"));
			}
		});
		server.on(28308, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				TradeServices.answer(data, call, questions(data, "qu_code", "qu_text", "question_kind",
						"qu_choice", "choice_text", "choice_score"));
			}
		});
		server.on(28340, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				grade(data, call, call.get("batch_entrust_info"));
			}
		});
		server.on(28307, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				grade(data, call, call.get("CommBatchEntrustInfo"));
			}
		});
		server.on(240, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				setLevel(data, call, call.get("corp_risk_level"));
			}
		});
		server.on(7425, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				setLevel(data, call, call.get("client_risklevel"));
			}
		});
		server.on(7424, new StandinServer.Handler() {
			@Override
			public void handle(Call call) throws Exception {
				synchronized (data) {
					call.answer(status(data.getJSONObject("risk")));
				}
			}
		});
		// the agreements that a buy of a delisting (262) or risk warning (264) stock signs first, for
		// the shareholder account of batch_info ("exchange_type,stock_account")
		for (final String number : new String[] { "262", "264" }) {
			server.on(Integer.parseInt(number), new StandinServer.Handler() {
				@Override
				public void handle(Call call) throws Exception {
					TradeServices.entrust(data, call, new String[] { number, "-", "batch_info" }, null);
				}
			});
		}
	}

	/** One record for each choice of each question, under the names that the page reads. */
	private static List<Map<String, String>> questions(JSONObject data, String... names) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JSONArray questions = data.getJSONObject("risk").getJSONArray("questions");
		for (int q = 0; q < questions.length(); q++) {
			JSONObject question = questions.getJSONObject(q);
			JSONArray choices = question.getJSONArray("choices");
			for (int c = 0; c < choices.length(); c++) {
				JSONObject choice = choices.getJSONObject(c);
				Map<String, String> row = Datasets.record(names[0], question.getString("no"), names[1],
						question.getString("text"), names[2], question.getString("kind"), names[3],
						choice.getString("choice"), names[4], choice.getString("text"), names[5],
						String.valueOf(choice.getInt("score")));
				row.put("choice_flag", "0");
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * Scores the answers ("question,choice,...;" each) by the data file's choices, keeps them
	 * with the level that the total gives, and answers with the score, the level and its advice.
	 */
	private static void grade(JSONObject data, Call call, String answers) throws Exception {
		synchronized (data) {
			JSONObject risk = data.getJSONObject("risk");
			int total = 0;
			for (String answer : answers.split(";")) {
				if (answer.trim().isEmpty()) {
					continue;
				}
				String[] parts = answer.split(",");
				JSONObject choice = parts.length < 2 ? null : choice(risk, parts[0], parts[1]);
				if (choice == null) {
					call.refuse(-1, "无效答案 " + answer);
					return;
				}
				total += choice.getInt("score");
			}
			JSONObject level = null;
			JSONArray levels = risk.getJSONArray("levels");
			for (int i = 0; i < levels.length(); i++) {
				if (total >= levels.getJSONObject(i).getInt("from")) {
					level = levels.getJSONObject(i);
				}
			}
			risk.put("answers", answers).put("total_score", total).put("level", level.getString("level"));
			Map<String, String> result = status(risk);
			result.put("total_score", String.valueOf(total));
			result.put("invest_advice", level.getString("advice"));
			call.answer(result);
		}
	}

	private static JSONObject choice(JSONObject risk, String questionNo, String choiceNo) throws Exception {
		JSONArray questions = risk.getJSONArray("questions");
		for (int q = 0; q < questions.length(); q++) {
			if (questions.getJSONObject(q).getString("no").equals(questionNo)) {
				JSONArray choices = questions.getJSONObject(q).getJSONArray("choices");
				for (int c = 0; c < choices.length(); c++) {
					if (choices.getJSONObject(c).getString("choice").equals(choiceNo)) {
						return choices.getJSONObject(c);
					}
				}
			}
		}
		return null;
	}

	private static void setLevel(JSONObject data, Call call, String level) throws Exception {
		synchronized (data) {
			JSONObject risk = data.getJSONObject("risk");
			if (name(risk, level).isEmpty()) {
				call.refuse(-1, "无效风险等级 " + level);
				return;
			}
			risk.put("level", level);
			call.answer(status(risk));
		}
	}

	private static String name(JSONObject risk, String level) throws Exception {
		JSONArray levels = risk.getJSONArray("levels");
		for (int i = 0; i < levels.length(); i++) {
			if (levels.getJSONObject(i).getString("level").equals(level)) {
				return levels.getJSONObject(i).getString("name");
			}
		}
		return "";
	}

	/** The evaluation's status: valid with its level once answered or set, else not done. */
	static Map<String, String> status(JSONObject risk) throws Exception {
		String level = risk.optString("level", "");
		String name = name(risk, level);
		return Datasets.record("error_no", "0", "client_risklevel", level, "client_risklevel_name", name,
				"corp_risk_level", level, "corp_risk_level_name", name, "valid_flag", level.isEmpty() ? "0" : "1",
				"valid_date", level.isEmpty() ? "" : risk.getString("valid_date"),
				"total_score", String.valueOf(risk.optInt("total_score", 0)));
	}
}
