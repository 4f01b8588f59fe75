/*
 * Passes a pushed quote to the cultural index view's static showQuote. The view's stockData is
 * read when the task runs, not when it is built.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.PushMessage;

final class ColligateCulturalIndexRefreshTask implements Runnable {

	/**外部类实例**/
	final ColligateCulturalIndexDetailDownView view;
	
	/**推送行情**/
	final PushMessage detail;
	
	ColligateCulturalIndexRefreshTask(ColligateCulturalIndexDetailDownView view, PushMessage detail) {
		this.view=view;
		this.detail = detail;
	}

	@Override
	public final void run() {
		ColligateCulturalIndexDetailDownView.showQuote(view, view.stockData, detail);
	}

}
