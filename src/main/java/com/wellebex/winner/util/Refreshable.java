/*
 * One-method interface that lets a caller ask any implementer to refresh without knowing its type.
 */
package com.wellebex.winner.util;

public interface Refreshable {
    void refresh();
}
