/*
 * Adapts a Runnable to TimerTask so postDelayed can run it once on the Timer's own thread, outside
 * the worker queue and its canceled check.
 */
package com.wellebex.core.task;

import java.util.TimerTask;

final class DelayedRunnable extends TimerTask {
	private Runnable action;
	final TaskScheduler owner;
	
	 public DelayedRunnable(TaskScheduler owner,final Runnable action) { 
		 super();
		 this.owner = owner;
		  this.action=action;
	    }
	
	
	@Override
	public final void run() {
		
			action.run();
		
	}

}
