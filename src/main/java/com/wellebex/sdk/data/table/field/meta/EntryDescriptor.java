package com.wellebex.sdk.data.table.field.meta;

/**
 * Describes the records an EntryFactory makes: plain records of a dataset, whose columns are
 * filled in by name after creation.
 */
public class EntryDescriptor {
}
