package com.wellebex.market;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Base of the packets built with code 100. Setters in subclasses add the
 * column, create the first row when the dataset is still empty and then
 * write the value.
 */
public class MarketBase extends DatasetPacket {

    public MarketBase(int functionId) {
        super(100, functionId);
    }

    /**
     * After decoding, the function id is set to 100, the same code the other constructor passes.
     */
    public MarketBase(byte[] data) {
        super(data);
        setFunctionId(100);
    }

    /**
     * Only inserts. Subclasses that need the column created first override this.
     */
    public void setPositionStr(String positionStr) {
        if (dataSet != null) {
            dataSet.putString("vc_position_str", positionStr);
        }
    }

    public final void setRequestNum(int requestNum) {
        if (dataSet != null) {
            dataSet.putInt("l_request_num", requestNum);
        }
    }

}
