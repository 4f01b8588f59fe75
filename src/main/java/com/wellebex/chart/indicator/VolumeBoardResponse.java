/*
 * Builds a board query and parses the reply into a SeriesTable of Metrics rows. The no-arg
 * constructor creates a TrailerBlock and adds it as a request part, so setPacket and the setters
 * change it in place after that. The byte[] constructor never creates it, so on a parsed reply
 * every setter is a no-op. selectRow moves currentItem only for an index inside the table and
 * otherwise keeps the previous row.
 */
package com.wellebex.chart.indicator;

import com.wellebex.holding.msg.Metrics;
import com.wellebex.holding.msg.SeriesTable;
import com.wellebex.holding.msg.TrailerBlock;
import com.wellebex.core.packet.FieldId;

public final class VolumeBoardResponse extends QuoteMessage {

    private SeriesTable volumeEyeData;
    private Metrics currentItem;
    private TrailerBlock request;

    public VolumeBoardResponse() {
        super(5010, 5010);
        request = new TrailerBlock();
        addRequestPart(request);
    }

    public VolumeBoardResponse(byte[] abyte0) {
        super(abyte0);
        setReturnCode(5010);
        setRawData(abyte0);
    }

    public final void setPacket(FieldId fieldId) {
        if(request == null) {
            return;
        }
        // A null FieldId is ignored, leaving the request unchanged.
        if(fieldId != null) {
            request.setSecurity(fieldId);
            addRecord(fieldId);
        }
    }

    /**
     * Each setter writes one TrailerBlock field: sort field to setType, sort order to setSubType,
     * filter to setAmount and board type to setFlag.
     */
    public final void setSortField(short word0) {
        if(request == null) {
            return;
        } else {
            request.setType(word0);
            return;
        }
    }

    @Override
    public final boolean setRawData(byte[] abyte0) {
        try {
            packet = new SeriesTable(abyte0);
            // volumeEyeData is set only after SeriesTable parses, so on a new object a failed
            // parse leaves getItemCount at 0.
            volumeEyeData = (SeriesTable)packet;
            selectCurrentRow();
            return true;
        } catch (Exception exception) {
            setErrorInfo("\u91cf\u773c\u770b\u76d8\u6570\u636e\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
            exception.printStackTrace();
        }
        return false;
    }

    public final void setSortOrder(short word0) {
        if(request == null) {
            return;
        } else {
            request.setSubType(word0);
            return;
        }
    }

    @Override
    public final void selectRow(int i) {
        if(volumeEyeData == null) {
            return;
        }
        if(i < 0 || i >= volumeEyeData.getCount()) {
            return;
        } else {
            currentItem = volumeEyeData.getEntry(i);
            return;
        }
    }

    public final void setFilter(short word0) {
        if(request == null) {
            return;
        } else {
            request.setAmount(word0);
            return;
        }
    }

    public final void setBoardType(short word0) {
        if(request == null) {
            return;
        } else {
            request.setFlag(word0);
            return;
        }
    }

    @Override
    public final int getItemCount() {
        return volumeEyeData != null ? volumeEyeData.getCount() : 0;
    }

    public final Metrics getCurrentItem() {
        return currentItem;
    }

    public final SeriesTable getData2() {
        return volumeEyeData;
    }
}
