package com.wellebex.core.task;

/**
 * Decides whether a scheduler handles items that carry no action.
 */
public interface TaskFilter {
	boolean isEnabled();
}
