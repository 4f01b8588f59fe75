/*
 * Holds the header values a Packet exposes, namely function id, return code, record count and
 * attributes, together with error text and the packet's bytes. Subclasses override setRawData and
 * getData to decode and encode those bytes.
 */
package com.wellebex.protocol.message;

import com.wellebex.sdk.net.api.packet.Packet;

import java.util.Map;

/**
 * 基本报文基类
 */
public class BasePacket implements Packet {

    private int count = 0;
    private int functionId = 0;
    private int returnCode = 0;
    private String errorInfo;
    private Map<String, String> attributes = null;
    private byte[] rawData;
    
    public BasePacket() {
    }

    protected BasePacket(int functionId, int returnCode) {
        this.functionId = functionId;
        this.returnCode = returnCode;
    }

    public BasePacket(byte[] data) {
        // The field is written directly rather than through setRawData, so a subclass override of
        // setRawData does not run here and the subclass constructor has to call it itself.
        rawData = data;
    }

    @Override
    public final int getReturnCode() {
        return returnCode;
    }

    public final void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public final void setErrorInfo(String errorInfo) {
    	this.errorInfo = errorInfo;
    }

    public boolean setRawData(byte[] data) {
        this.rawData = data;
        return true;
    }

    @Override
    public final int getFunctionId() {
        return this.functionId;
    }

    public final void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public final Map<String, String> getAttributes() {
        return attributes;
    }
    
    @Override
    public byte[] getData() {
        return rawData;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
