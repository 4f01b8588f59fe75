/*
 * File content packet tagged 303. A request names a file, and a reply returns that name together
 * with the file's content, both as strings.
 */
package com.wellebex.fund;

public final class FileContent extends FundBase {

    public FileContent() {
        super(303);
    }

    public FileContent(byte[] data) {
        super(data);
        setReturnCode(303);
    }

    public final void setFileName(String fileName) {
        if (dataSet != null) {
            dataSet.addColumn("vc_file_name");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_file_name", fileName);
        }
    }

    /**
     * Reads the same column the setter writes, so on a request just built it returns the name that
     * was set, or an empty string without a dataset.
     */
    public final String getFileName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_file_name");
        }
        return result;
    }

    public final String getFileContent() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_file_content");
        }
        return result;
    }

}
