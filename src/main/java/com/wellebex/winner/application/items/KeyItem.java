/*
 * One search result row for the soft keyboard; label and code start as empty strings, and stock
 * stays null until a handler sets them.
 */
package com.wellebex.winner.application.items;

import com.wellebex.core.packet.FieldId;

/**
 * 键盘数据项
 */
final class KeyItem {
    final MySoftKeyBoard board;
    /**
     * 显示标签
     */
    String label;
    String code;
    FieldId stock;

    KeyItem(MySoftKeyBoard board) {
        this.board = board;
        this.label = "";
        this.code = "";
    }
}
