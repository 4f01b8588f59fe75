/*
 * Declares read access to a message's fields. Values are looked up by String name as String, long
 * or byte[], or by int index and index range as String, alongside size, capacity, emptiness,
 * truncate, reset and clear operations.
 */
package com.wellebex.sdk.message.core.packet.access.field;

public abstract interface FieldAccessor
{
  public abstract boolean isEmpty();

  public abstract int capacity();

  public abstract void reset();

  public abstract int size();

  public abstract int indexOf(String name);

  public abstract String getStringAt(int index);

  public abstract String getStringRange(int start, int end);

  public abstract byte[] getBytes(String name);

  public abstract void truncate(int length);

  public abstract long getLong(String name);

  public abstract void clear();

  public abstract String getValue(String name);
}
