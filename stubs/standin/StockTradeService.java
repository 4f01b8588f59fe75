package standin;

/** Stand-in for the broker's servers: stock trading (login, accounts, funds, holdings, entrusts, deals, cancels). */
final class StockTradeService {
	private StockTradeService() {
	}

	static void register(StandinServer server) {
	}
}
