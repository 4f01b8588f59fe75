/*
 * Combines the field, record and dataset accessor interfaces into one type and adds a String type
 * get/set pair.
 */
package com.wellebex.sdk.message.core.packet.access;

import com.wellebex.sdk.message.core.packet.access.field.FieldAccessor;
import com.wellebex.sdk.message.core.packet.access.record.RecordAccessor;

public abstract interface MessageAccessor extends FieldAccessor, RecordAccessor, DatasetAccessor
{
  public abstract String getType();

  public abstract void setType(String type);
}
