/*
 * Builds request 50203 with a branch and a province field, and reads city name and region number
 * from the reply; every getter returns an empty string when there is no dataset.
 */
package com.wellebex.protocol.message.request;

/**
 * 查询服务营业部信息请求
 */
public final class BranchRequest extends FunctionRequest {

    public BranchRequest() {
        super(50203);
    }

    public BranchRequest(byte[] data) {
        super(data);
        setReturnCode(50203);
    }

    public final void setBranch(String branch) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("c_branch");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("c_branch", branch);
    }

    @Override
    public final String getErrorInfo() {
        // Reads error_info from the dataset only, so any text given to setErrorInfo is ignored,
        // unlike the inherited version.
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }

        return "";
    }
    
    public final void setProvinceId() {
        if (dataSet == null) {
            return;
        }
        dataSet.addColumn("l_province_id");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        // The province id is always sent as 0.
        dataSet.putLong("l_province_id", 0L);
    }
    
    public final String getCityName() {
        if (dataSet != null) {
            return dataSet.getString("vc_city_name");
        }
        return "";
    }
    public final String getRegionNo() {
        if (dataSet != null) {
            return dataSet.getString("vc_region_no");
        }
        return "";
    }
}
