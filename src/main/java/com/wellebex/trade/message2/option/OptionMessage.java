/*
 * Fixes function id 18 for each option message and forwards the subclass's code to TradeRequest.
 */
package com.wellebex.trade.message2.option;

import com.wellebex.trade.message2.TradeRequest;

public class OptionMessage extends TradeRequest {

    public OptionMessage(int returnCode) {
        super(18, returnCode);
    }

    public OptionMessage(byte[] data) {
        super(data);
        setFunctionId(18);
    }
}
