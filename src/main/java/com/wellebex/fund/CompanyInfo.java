/*
 * Company lookup packet that uses 202 as its function id when built and as its return code when
 * parsed from reply bytes. Callers build a request by setting a type and a company id, or they
 * parse a reply and read the branch id and name.
 */
package com.wellebex.fund;

public final class CompanyInfo extends FundBase {
    /**
     * 构造函数
     */
    public CompanyInfo() {
        super(202);
    }

    /**
     * 构造函数
     * @param data 后台返回数据
     */
    public CompanyInfo(byte[] data) {
        super(data);
        setReturnCode(202);
    }

    public final void setType(String type) {
        if (dataSet != null) {
            dataSet.addColumn("type");
            // The row is created only once, so whichever setter runs second reuses the row that
            // the first one appended.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("type", type);
        }
    }

    /**
     * 设置公司ID
     */
    public final void setCompanyId() {
        if (dataSet != null) {
            dataSet.addColumn("company_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            // Always writes 0, because the method takes no argument.
            dataSet.putLong("company_id", (long) 0);
        }
    }

    /**
     * 获取分支ID
     * @return 分支ID
     */
    public final String getBranchId() {
        // Stays empty when there is no dataset.
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("branch_id");
        }
        return result;
    }

    /**
     * 获取名称
     * @return 名称
     */
    public final String getName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("name");
        }
        return result;
    }
}
