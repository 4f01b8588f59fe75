/*
 * Caches a row's check box so recycled rows can skip findViewById.
 */
package com.wellebex.winner.application.widget;

import android.widget.CheckBox;

final class CheckBoxHolder {
    CheckBox checkBox;
}
