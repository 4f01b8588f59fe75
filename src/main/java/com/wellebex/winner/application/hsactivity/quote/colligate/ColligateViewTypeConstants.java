/*
 * Defines the two int view-type codes for shared use: TYPE_FIRST is 1 and TYPE_SECOND is 2.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

public final class ColligateViewTypeConstants {
    public static final int   TYPE_FIRST = 1;
    public static final int   TYPE_SECOND = 2;

    private final static int[] TYPES = { TYPE_FIRST, TYPE_SECOND };

    protected ColligateViewTypeConstants() {
    }

}
