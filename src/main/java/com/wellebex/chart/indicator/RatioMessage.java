package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.Record;
import com.wellebex.core.packet.RecordPacket;
import com.wellebex.cache.bytes.ByteConverter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 昨收精简数据
 */
public final class RatioMessage extends QuoteMessage {
    private List<Record> items;
    private Record current;
    private FieldId query;
	private DecimalFormat format;

	/**
	 * Both ids passed to the base are 1035, the same function number MessageFactory uses to create
	 * this class.
	 */
	public RatioMessage() {
        super(1035, 1035);
        format = new DecimalFormat();
    }

    public RatioMessage(byte[] data) {
        super(data);
        format = new DecimalFormat();
        // The function number is forced to 1035 whatever the header says, and only then is the
        // body parsed.
        setReturnCode(1035);
        setRawData(data);
    }

    public final void setRecord(FieldId id) {
        if (id == null) {
            return;
        }
        addRequestPart(id);
        addRecord(id);
    }

    @Override
    public final boolean setRawData(byte[] data) {
        try {
            this.packet = new RecordPacket(data);
            this.items = ((RecordPacket) this.packet).getRecords();
            selectCurrentRow();
            return true;
        } catch (Exception e) {
            setErrorInfo("昨收精简数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    public final boolean loadRecord(FieldId id) {
        // query is stored even when id is null. The method returns true for any non-null id,
        // whatever findRecord yields.
        this.query = id;
        if (id != null) {
            this.current = ((RecordPacket) this.packet).findRecord(id);
            // Switches formatting to the precision that StockInfoMessage chooses for this id.
            this.format = StockInfoMessage.formatFor(id);
            return true;
        }
        return false;
    }

    @Override
    public final void selectRow(int row) {
        // row must be in 0..getItemCount()-1. priceScale is replaced only when a current row, its
        // id, the StockInfoMessage instance and its info entry all exist; otherwise the previous scale stays.
        this.current = this.items.get(row);
        if (this.current != null && StockInfoMessage.getInstance() != null && this.current.fieldId != null
                && StockInfoMessage.getInstance().infoById(this.current.fieldId.getType()) != null) {
            this.priceScale = StockInfoMessage.getInstance().infoById(this.current.fieldId.getType()).scale;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Object getData() {
        return this.items;
    }
    
    /**
     * The record's ratios are little-endian ints one after another; a record too short for the
     * i-th one gives 0.
     */
    private int value(int i) {
        return this.current.data.length < 4 * i + 4 ? 0 : ByteConverter.readIntLe(this.current.data, 4 * i);
    }

    /**
     * Without a selected row this gives 0; otherwise it is the raw value divided by priceScale.
     */
    public final float getFirstRatio() {
    	return this.current == null ? (0.0F) : value(0) / this.priceScale;
    }

    public final String formatFirstRatio() {
    	return format.format(getFirstRatio());
    }
    
    public final float getSecondRatio() {
    	return this.current == null ? (0.0F) : value(1) / this.priceScale;
    }

    public final String formatSecondRatio() {
    	return format.format(getSecondRatio());
    }
    
    public final float getThirdRatio() {
    	return this.current == null ? (0.0F) : value(2) / this.priceScale;
    }

    public final String formatThirdRatio() {
    	return format.format(getThirdRatio());
    }    

    /** The day's upper price limit, the record's second value. */
    public final float getUpLimit() {
    	return getSecondRatio();
    }

    /** The day's lower price limit, the record's third value. */
    public final float getDownLimit() {
    	return getThirdRatio();
    }
}
