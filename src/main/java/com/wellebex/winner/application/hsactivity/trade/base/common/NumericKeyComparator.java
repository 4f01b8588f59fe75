/*
 * Orders keys by their integer value, so 9 sorts before 10; a key that is not integer text makes
 * parseInt throw NumberFormatException.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import java.util.Comparator;

final class NumericKeyComparator implements Comparator {
    final OptionChain owner;

    NumericKeyComparator(OptionChain optionChain) {
        owner = optionChain;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        String o1 = (String) obj;
        String o2 = (String) obj1;
        return Integer.parseInt(o1) - Integer.parseInt(o2);
    }
}
