/*
 * Carries only function id 740 and adds no fields of its own.
 */
package com.wellebex.trade.message;

public final class SimpleRequest extends TradeMessage {
    /**
     * 构造方法
     *
     */
    public SimpleRequest() {
        super(740);
    }
}
