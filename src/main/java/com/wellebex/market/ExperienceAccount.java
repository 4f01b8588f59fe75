/*
 * Experience account packet tagged 710106. A request carries an app client id, an account number,
 * a password and a parent service number, and the reply reports a lock flag. Each setter adds its
 * column and creates the shared row only while the dataset is still empty, so the setters can be
 * called in any order.
 */
package com.wellebex.market;

public final class ExperienceAccount extends MarketBase {

    public ExperienceAccount() {
        super(710106);
    }

    public ExperienceAccount(byte[] data) {
        super(data);
        setReturnCode(710106);
    }

    public final void setAppClientId(String appClientId) {
        if (dataSet != null) {
            dataSet.addColumn("app_client_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("app_client_id", appClientId);
        }
    }

    public final void setExperienceNo(String experienceNo) {
        if (dataSet != null) {
            dataSet.addColumn("experience_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("experience_no", experienceNo);
        }
    }

    /**
     * The password is written as a plain string column, like every other field of this request.
     */
    public final void setExperiencePwd(String experiencePwd) {
        if (dataSet != null) {
            dataSet.addColumn("experience_pwd");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("experience_pwd", experiencePwd);
        }
    }

    public final void setParentServiceNo(String parentServiceNo) {
        if (dataSet != null) {
            dataSet.addColumn("parent_service_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("parent_service_no", parentServiceNo);
        }
    }

    public final String getLockFlag() {
        // Returns an empty string when there is no dataset, so an empty flag also covers that
        // case.
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("lock_flag");
        }
        return result;
    }

}
