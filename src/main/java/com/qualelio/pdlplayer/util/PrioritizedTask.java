/*
 * Wraps a runnable with a priority so a priority queue can order it.
 */
package com.qualelio.pdlplayer.util;

public class PrioritizedTask implements Runnable {

	final TaskScheduler scheduler;

	private int priority;

	private Runnable task;

	public PrioritizedTask(TaskScheduler scheduler, int p, Runnable r) {
		this.scheduler = scheduler;
		priority = p;
		task = r;
	}

	public int getPriority() {
		return priority;
	}

	@Override
	public void run() {
		// A null task makes running this wrapper do nothing.
		if (task != null)
			task.run();
	}
}
