/*
 * Runs background work through a single lazily created scheduler. execute wraps each command with
 * its priority and hands it to the medium pool, which has five fixed threads and an unbounded
 * priority queue; commands start at once while a thread is free, and only those waiting in the
 * queue are ordered, higher priority first.
 */
package com.qualelio.pdlplayer.util;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

	private final int corePoolSize = 5;
	private final int lowPoolSize = 3;
	private final int maxPoolSize = 10;

	private Comparator<PrioritizedTask> priorityComparator = new PriorityComparator(
			this);

	/**
	 * The number passed is only the queue's initial capacity; priority queues grow without a
	 * limit.
	 */
	private PriorityBlockingQueue lowQueue = new PriorityBlockingQueue(
			lowPoolSize, priorityComparator);

	private PriorityBlockingQueue mediumQueue = new PriorityBlockingQueue(
			corePoolSize, priorityComparator);

	private PriorityBlockingQueue highQueue = new PriorityBlockingQueue(
			maxPoolSize / 3, priorityComparator);

	private ThreadPoolExecutor lowExecutor = new ThreadPoolExecutor(
			lowPoolSize, lowPoolSize, 0, TimeUnit.MILLISECONDS, lowQueue);

	private ThreadPoolExecutor mediumExecutor = new ThreadPoolExecutor(
			corePoolSize, corePoolSize, 0, TimeUnit.MILLISECONDS, mediumQueue);

	private ThreadPoolExecutor highExecutor = new ThreadPoolExecutor(
			maxPoolSize, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, highQueue);

	private static TaskScheduler instance;

	/**
	 * The first call creates the instance and later calls return the same one.
	 */
	public static TaskScheduler getInstance() {
		if (instance == null) {
			instance = new TaskScheduler();
		}
		return instance;
	}

	private TaskScheduler() {

	}

	public void execute(Runnable command, int priority) {

		// Once that executor is shut down, the command is dropped without running and no error is
		// raised.
		if (!mediumExecutor.isShutdown())
			mediumExecutor.execute(new PrioritizedTask(this, priority, command));

	}
}
