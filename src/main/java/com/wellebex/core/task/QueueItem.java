/*
 * Pairs an action with the TaskScheduler whose dispatch runs it.
 */
package com.wellebex.core.task;

/**
 * 队列实体 一个QueueItem 对象只能执行一个 Action
 * 
 */
public final class QueueItem {
	private TaskScheduler owner;
	public Runnable action;
	
	
	public final TaskScheduler getOwner() {
		return owner;
	}
}
