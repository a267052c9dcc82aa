/*
 * Orders prioritized tasks so the higher priority comes first.
 */
package com.qualelio.pdlplayer.util;

import java.util.Comparator;

public class PriorityComparator implements Comparator {

	final TaskScheduler scheduler;

	public PriorityComparator(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public int comparePriority(PrioritizedTask x, PrioritizedTask y) {
		// Descending order: a task with priority 10 against one with 3 gives 3 - 10 = -7, so the
		// 10 sorts first.
		return y.getPriority() - x.getPriority();
	}

	@Override
	public int compare(Object o1, Object o2) {
		return comparePriority((PrioritizedTask) o1, (PrioritizedTask) o2);
	}
}
