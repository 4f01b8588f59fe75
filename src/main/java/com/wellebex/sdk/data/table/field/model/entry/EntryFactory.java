package com.wellebex.sdk.data.table.field.model.entry;

import com.wellebex.sdk.data.table.field.meta.EntryDescriptor;

/**
 * Makes the records (FieldEntry) of a dataset, as its EntryDescriptor describes them.
 */
public class EntryFactory {
	private final EntryDescriptor descriptor;

	private EntryFactory(EntryDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public static EntryFactory create(EntryDescriptor descriptor) {
		return new EntryFactory(descriptor);
	}

	/** A copy of source when it is a record, else an empty record. */
	public FieldEntry createEntry(Object source) {
		return source instanceof FieldEntry ? ((FieldEntry) source).copy() : new FieldEntry();
	}
}
