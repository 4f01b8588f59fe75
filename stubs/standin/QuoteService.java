package standin;

/** Stand-in for the broker's servers: quotes (snapshots, trend, K-lines, ticks, rankings, boards). */
final class QuoteService {
	private QuoteService() {
	}

	static void register(StandinServer server) {
	}
}
