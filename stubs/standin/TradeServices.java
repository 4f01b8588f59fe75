package standin;

/** Stand-in for the broker's servers: the other trade services (funds, margin, refinancing, futures, repurchase, ...). */
final class TradeServices {
	private TradeServices() {
	}

	static void register(StandinServer server) {
	}
}
