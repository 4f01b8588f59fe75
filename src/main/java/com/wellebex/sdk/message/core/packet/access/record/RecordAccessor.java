/*
 * Declares the write side of FieldAccessor. Setters are addressed by index for String and byte[]
 * values or by name for int, long and String values, and bulk setters take a List of FieldEntry,
 * one of them at an index. It also declares conditional and replacing setters, field removal and
 * presence queries, so one type serves both reads and writes.
 */
package com.wellebex.sdk.message.core.packet.access.record;

import com.wellebex.sdk.message.core.packet.access.field.FieldAccessor;
import com.wellebex.sdk.data.table.field.model.entry.FieldEntry;

import java.util.List;

public abstract interface RecordAccessor extends FieldAccessor
{
  public abstract void putStringAt(int index, String value);

  public abstract void putBytesAt(int index, byte[] value);

  public abstract void putInt(String name, int value);

  public abstract void putLong(String name, long value);

  public abstract void putString(String name, String value);

  public abstract void putFields(List<FieldEntry> fields);

  public abstract void putFieldsAt(List<FieldEntry> fields, int index);

  public abstract void putIntIfAbsent(String name, int value);

  public abstract void putStringIfAbsent(String name, String value);

  public abstract void replaceInt(String name, int value);

  public abstract void removeField(String name);

  public abstract boolean containsIndex(int index);

  public abstract boolean hasData();

  public abstract void clearFields();
}
