package com.wellebex.winner.application.hsactivity.base.spec;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * Told when the value of a NumberSpinner changes.
 */
public interface SpinnerListener {
	void onSpinnerValueChanged(NumberSpinner spinner);
}
