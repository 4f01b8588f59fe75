/*
 * Builds a request whose code 20027 is passed to FunctionRequest and fills it through setters that
 * each add one column. Reads region, address, department name and telephone from the reply, and
 * each getter returns an empty string when there is no dataset.
 */
package com.wellebex.protocol.message.request;

/**
 * 查询全称审计部信息请求
 */
public final class AuditRequest extends FunctionRequest {

    public AuditRequest() {
        super(20027);
    }

    public AuditRequest(byte[] data) {
        super(data);
        setReturnCode(20027);
    }

    public final void setAuditNo(String auditNo) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("vc_audit_no");
        // A row is appended only when none exists, so calling several setters never adds more than
        // one row.
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("vc_audit_no", auditNo);
    }
    public final void setAuditDepart() {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("vc_audit_depart");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        // The department value is always the constant 10000.
        dataSet.putLong("vc_audit_depart", 10000L);
    }

    public final String getRegionNo() {
        if (dataSet != null) {
            return dataSet.getString("vc_region_no");
        }

        return "";
    }

    public final String getAddress() {
        if (dataSet != null) {
            return dataSet.getString("vc_address");
        }

        return "";
    }

    public final String getDepartName() {
        if (dataSet != null) {
            return dataSet.getString("vc_depart_name");
        }

        return "";
    }

    public final String getTelNo() {
        if (dataSet != null) {
            return dataSet.getString("vc_tel_no");
        }

        return "";
    }
}
