/*
 * Requests ex-rights data for securities and looks it up in the reply. setPacket adds a FieldId as
 * both a request part and a record. The byte[] constructor parses through setRawData into a
 * BlockTable, which getExRights searches with findBlock.
 */
package com.wellebex.chart.indicator;

import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockEntry;
import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockTable;
import com.wellebex.core.packet.FieldId;

public final class ExRightsResponse extends QuoteMessage {

    private BlockTable table;

    public ExRightsResponse() {
        super(0x40d, 0x40d);
    }

    public ExRightsResponse(byte[] data) {
        super(data);
        setReturnCode(0x40d);
        setRawData(data);
    }

    /**
     * A null FieldId is ignored.
     */
    public final void setPacket(FieldId fieldId) {
        if(fieldId == null) {
            return;
        } else {
            addRequestPart(fieldId);
            addRecord(fieldId);
            return;
        }
    }

    @Override
    public final boolean setRawData(byte[] data) {
        try {
            packet = new BlockTable(data);
            // table is set only after BlockTable parses, so after a failed parse on a new object
            // getExRights keeps returning null.
            table = (BlockTable)packet;
            selectCurrentRow();
            return true;
        } catch (Exception exception) {
            setErrorInfo("\u7b80\u5316\u9664\u6743\u6570\u636e\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
            exception.printStackTrace();
        }
        return false;
    }

    public final BlockEntry getExRights(FieldId fieldId) {
        if(table == null) {
            return null;
        } else {
            return table.findBlock(fieldId);
        }
    }
}
