/*
 * Declares an empty, package-private final class that has no fields or methods.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class OppnoFieldSwitchMap {
}
