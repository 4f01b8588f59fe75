/*
 * A spinner row for the exercise contract list whose string form is the option code.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import java.util.HashMap;

final class OptionCodeMap extends HashMap<String, String> {
    final OptionExercise exercise;

    OptionCodeMap(OptionExercise optionExercise) {
        // The map starts with a capacity of 2, while OptionExercise puts three keys into it.
        super(2);
        exercise = optionExercise;
    }

    /**
     * Returns null when option_code was never put.
     */
    public final String toString() {
        return get("option_code");
    }
}
