/*
 * Request 8901, carrying no fields of its own beyond the code.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdEmptyRequest extends TradeRequest {

    public ProdEmptyRequest() {
        super(8901);
    }

}
