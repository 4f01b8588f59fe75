package com.wellebex.fund;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Base of the packets built with code 104. Setters in subclasses add the
 * column, create the first row when the dataset is still empty and then
 * write the value.
 */
public class FundBase extends DatasetPacket {

    public FundBase(int functionId) {
        super(104, functionId);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public FundBase(byte[] data) {
        // After decoding, the function id is set to 104 to match the other constructor.
        super(data);
        setFunctionId(104);
    }

}
