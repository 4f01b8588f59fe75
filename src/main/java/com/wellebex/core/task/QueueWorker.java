/*
 * Runs forever as the scheduler's single consumer. It polls the shared queue under the EMPTY
 * monitor and waits on that monitor while the queue is empty.
 */
package com.wellebex.core.task;

final class QueueWorker extends Thread {
	@Override
	public final void run() {

		while (true) {
			synchronized (TaskScheduler.EMPTY) {
				QueueItem data = TaskScheduler.taskQueue.poll();

				if (data == null) {
					try {
						TaskScheduler.EMPTY.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					TaskScheduler owner = data.getOwner();
					if (owner != null) {
						// The action runs while this thread still holds EMPTY, so other code
						// synchronizing on EMPTY waits.
						owner.dispatch(data);
					}
				}
			}
		}

	}
}
