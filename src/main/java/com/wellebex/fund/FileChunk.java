/*
 * Request and reply for one piece of a file, tagged 502. A request names the file by code and path
 * and gives the offset and length to fetch. Each setter adds its column, and the first setter
 * called also appends the shared row. The reply's content comes back as a string. The length,
 * offset and path read from a FileDownload reply use the same column names as these setters, so
 * those values can be passed straight in.
 */
package com.wellebex.fund;

public final class FileChunk extends FundBase {

    public FileChunk() {
        super(502);
    }

    public FileChunk(byte[] data) {
        super(data);
        setReturnCode(502);
    }

    /**
     * Offset and length are stored as longs, so values beyond the int range are kept whole.
     */
    public final void setLength(long length) {
        if (dataSet != null) {
            dataSet.addColumn("l_length");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putLong("l_length", length);
        }
    }

    public final void setOffset(long offset) {
        if (dataSet != null) {
            dataSet.addColumn("l_offset");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putLong("l_offset", offset);
        }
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

    public final void setFilepath(String filePath) {
        if (dataSet != null) {
            dataSet.addColumn("vc_filepath");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_filepath", filePath);
        }
    }

    public final String getContent() {
        // Returns an empty string when there is no dataset.
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_content");
        }
        return result;
    }

}
