/*
 * Builds request 20056 carrying passwords, user number and department number. Each value is
 * written by a setter that adds the column and appends a row only if the dataset has none, so all
 * three values share a single-row request.
 */
package com.wellebex.protocol.message.request;

/**
 * 密码请求
 */
public final class PasswordRequest extends FunctionRequest {

    public PasswordRequest() {
        super(20056);
    }

    public PasswordRequest(byte[] data) {
        super(data);
        setReturnCode(20056);
    }

    public final void setPasswords(String passwords) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("vc_passwords");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("vc_passwords", passwords);
    }

    public final void setUserNo(String user_no) {
        if (dataSet == null) {
            return;
        }
        dataSet.addColumn("vc_user_no");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("vc_user_no", user_no);
    }

    public final void setDepartNo(String depart_no) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("l_depart_no");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("l_depart_no", depart_no);
    }

    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }

        return "";
    }
}
