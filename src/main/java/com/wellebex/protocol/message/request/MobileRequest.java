/*
 * Builds request 20453 carrying up to two mobile numbers and a fixed action flag. Each setter adds
 * its column and makes sure one row exists before writing.
 */
package com.wellebex.protocol.message.request;

/**
 * 手机号码请求
 */
public final class MobileRequest extends FunctionRequest {

    public MobileRequest() {
        super(20453);
    }

    public final void setMobileTel(String mobileTel) {
        if (dataSet == null) {
            return;
        }
        dataSet.addColumn("vc_mobile_tel");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("vc_mobile_tel", mobileTel);
    }

    public final void setMobileTel2(String mobileTel2) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("vc_mobile_tel2");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();      
        dataSet.putString("vc_mobile_tel2", mobileTel2);
    }

    @Override
    public final String getErrorInfo() {
        // Error text comes straight from the dataset's error_info and bypasses any value passed to
        // setErrorInfo; the result is empty when there is no dataset.
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }

        return "";
    }

    public final void setActionIn() {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("l_action_in");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();    
        // The action flag is always written as 1.
        dataSet.putLong("l_action_in", 1L);
    }
}
