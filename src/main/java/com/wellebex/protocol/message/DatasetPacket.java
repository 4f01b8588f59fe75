/*
 * Wraps a message dataset that is either built empty for an outgoing request or decoded from
 * received bytes, and sends field access, record copying and cursor moves through it. The dataSet
 * field is the only shared state. Every accessor returns early or gives a default when it is null,
 * which happens when the byte constructor receives null. getData encodes the current dataset
 * afresh instead of returning the bytes the packet was built from.
 */
package com.wellebex.protocol.message;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.message.core.packet.message.SessionSource;
import com.wellebex.framework.data.impl.dataset.codec.PacketDecoder;
import com.wellebex.cache.table.PageCache;
import com.wellebex.core.data.cache.local.dataset.DatasetFactory;
import com.wellebex.framework.data.impl.dataset.record.ResultSet;
import com.wellebex.net.NetworkManager;
import com.wellebex.sdk.net.debug.Log;

/**
 * 基于数据集的报文基类
 */
public class DatasetPacket extends BasePacket {

    protected MessageAccessor dataSet;

    public DatasetPacket(int functionId, int returnCode) {
        super(functionId, returnCode);
        // The factory is initialized before each create, and setRawData repeats the same pair when
        // decoding fails.
        DatasetFactory.initialize();
        this.dataSet = DatasetFactory.create();
    }

    public DatasetPacket(byte[] data) {
        super(data);
        // This call runs the decoding override below, which fills dataSet; the base constructor
        // only stored the bytes.
        this.setRawData(data); 
    }

    public final void putString(String key, String value) {
        if (dataSet == null) {
            return;
        }

        dataSet.putStringIfAbsent(key, value);
    }

    public final boolean copyRecordsFrom(final DatasetPacket packet) {
        if (dataSet == null || !(packet.dataSet instanceof ResultSet) || packet.dataSet == null)
            return false;

        // The source cursor is reset and walked to the end, so it is left past its last record
        // after copying, and each record is added here in source order.
        packet.dataSet.reset();
        while (packet.dataSet.hasNext()) {
            packet.dataSet.next();
            dataSet.addRecord(((ResultSet) packet.dataSet).currentRecord());
        }
        return true;
    }

    @Override
    public final boolean setRawData(byte[] data) {
        if (data == null)
            return false;

        // Only the first decoded session is kept, cast to ResultSet. If nothing decodes, dataSet
        // is replaced by a new empty dataset and false is returned. Null input returns false and
        // leaves dataSet unchanged.
        SessionSource sessions = PacketDecoder.decode(data, "UTF8");
        if (sessions != null && sessions.size() > 0) {
            dataSet = (ResultSet)sessions.getSession(0);
        	if( NetworkManager.getInstance().isKeepAlive())
			{
				Log.record("response", this, false);
			}
            return true;
        }
        DatasetFactory.initialize();
        dataSet = DatasetFactory.create();
        return false;
    }

    public final String getString(String key) {
        if (dataSet == null) {
            return null;
        }
        return dataSet.getString(key);
    }

    public void setIndex(int index) {
        if (dataSet == null) {
            return;
        }
        dataSet.setIndex(index);
    }

    public boolean seek(int index) {
        if (dataSet == null) {
            return false;
        }
        return dataSet.containsIndex(index);
    }

    @Override
    public final byte[] getData() {
        SessionSource session = new PageCache("UTF8");
        session.setSession(dataSet);
        return session.getData();
    }

    @Override
    public String getErrorInfo() {
        String sError = super.getErrorInfo();
        // An error set through setErrorInfo takes priority; otherwise the dataset's error_info
        // field is read, and an empty string is returned when there is no dataset.
        if (sError == null) {
            if (dataSet == null) {
                sError = "";
            } else {
                sError = dataSet.getString("error_info");
            }
        }
        return sError;
    }

    public final MessageAccessor getDataSet() {
        return dataSet;
    }

    public int getRecordCount() {
        if (this.dataSet == null) {
            return 0;
        }

        return dataSet.getRowCount();
    }

    public void clearRecords() {
        if (dataSet == null) {
            return;
        }

        dataSet.reset();
    }

    public final boolean deleteLastRecord() {
        // The index only steps back by one and nothing else in the dataset is touched; an index of
        // 0 or below returns false.
        if (dataSet == null || dataSet.getIndex() <= 0) {
            return false;
        }

        dataSet.setIndex(dataSet.getIndex() - 1);
        return true;
    }

    public boolean moveNext() {
        if (this.dataSet == null || !dataSet.hasNext()) {
            return false;
        }

        dataSet.next();
        return true;
    }

    public final Object asObject() {
        return dataSet;
    }
}
