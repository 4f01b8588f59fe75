/*
 * Declares a message whose fields are read and written by String name as int, String, String[] or
 * byte[], with conversion to and from raw bytes and to text. In the client code, field names are
 * numeric strings such as "5" and "90", and response events are cast to this type.
 */
package com.wellebex.sdk.message.core.packet.message;

import com.wellebex.sdk.message.core.packet.access.PacketHeader;

import java.io.UnsupportedEncodingException;

public abstract interface Message2
{
  public abstract int getInt(String name);

  public abstract void setType(int type);

  public abstract void setInt(String name, int value);

  public abstract void setString(String name, String value);

  public abstract void setStrings(String name, String[] values);

  public abstract void setBytes(String name, byte[] value);

  public abstract void parse(byte[] data, int length)
    throws UnsupportedEncodingException;

  public abstract String toText();

  public abstract void setFlag(int flag);

  public abstract void addString(String name, String value);

  public abstract String[] getStrings(String name);

  public abstract int size();

  public abstract String getString(String name);

  public abstract int getCode();

  public abstract byte[] toBytes() throws UnsupportedEncodingException;

  public abstract PacketHeader getHeader();
}
