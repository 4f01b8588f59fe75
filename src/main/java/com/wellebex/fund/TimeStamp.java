package com.wellebex.fund;

/**
 * Code 203. No request fields are set; only time_stamp is read back.
 */
public final class TimeStamp extends FundBase {

    public TimeStamp() {
        super(203);
    }

    public TimeStamp(byte[] data) {
        super(data);
        setReturnCode(203);
    }

    public final String getTimeStamp() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("time_stamp");
        }
        return result;
    }

}
