/*
 * Download lookup tagged 501. The request gives a file code, and the reply provides the length,
 * offset, file path and title. Its length, offset and path columns match the ones FileChunk
 * writes.
 */
package com.wellebex.fund;

public final class FileDownload extends FundBase {

    public FileDownload() {
        super(501);
    }

    public FileDownload(byte[] data) {
        super(data);
        setReturnCode(501);
    }

    public final void setCode(String code) {
        if (dataSet != null) {
            dataSet.addColumn("vc_code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_code", code);
        }
    }

    public final long getLength() {
        // Returns 0 when there is no dataset, which cannot be told apart from a real zero length.
        long result = 0;
        if (dataSet != null) {
            result = dataSet.getLong("l_length");
        }
        return result;
    }

    public final long getOffset() {
        long result = 0;
        if (dataSet != null) {
            result = dataSet.getLong("l_offset");
        }
        return result;
    }

    public final String getFilepath() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_filepath");
        }
        return result;
    }

    public final String getTitle() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_title");
        }
        return result;
    }

}
