/*
 * Owns the shared task queue and one worker thread, both created when the class is first loaded.
 * Dequeued items run unless the queue reports their action canceled. postDelayed instead runs an
 * action on a new Timer.
 */
package com.wellebex.core.task;

import java.util.Timer;

public final class TaskScheduler {
	private static Thread workerThread;
	// lock shared with the worker thread
	public static byte[] EMPTY = new byte[0];
	static TaskQueue taskQueue;

	TaskFilter filter;

	static {
		if (taskQueue == null) {
			taskQueue = new TaskQueue();
		}
		if (workerThread == null) {
			workerThread = new QueueWorker();
			workerThread.start();
		}
	}
	
	
	
	public final void dispatch(QueueItem data) {
		if (!taskQueue.isCanceled(data.action)) {
			if (data.action != null) {
				data.action.run();
			}else{
				if(filter!=null&&filter.isEnabled()){ 
					
				}
			}
			
		}
	}

	/**
	 * Each call creates its own Timer and thread, and the delay is in milliseconds.
	 */
	public final void postDelayed(Runnable action, long delay) {
		Timer timer = new Timer();
		timer.schedule(new DelayedRunnable(this, action), delay);
	}
	
	
}
