/*
 * Base for the futures requests. It passes the fixed value 118 and each subclass's function number
 * to DatasetPacket, and packets parsed from bytes get function id 118.
 */
package com.wellebex.a.c.a.a.i.futures;

import com.wellebex.protocol.message.DatasetPacket;

public class FuturesBaseRequest extends DatasetPacket {
    public FuturesBaseRequest(int functionId) {
        super(118, functionId);
    }

    public FuturesBaseRequest(byte[] bytes) {
        super(bytes);
        setFunctionId(118);
    }
}
