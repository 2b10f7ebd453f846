/*
 * A scheduled thread pool whose workers can be held back before each task starts. pause sets a
 * flag under pauseLock, and beforeExecute makes a worker about to run a task wait on the unpaused
 * condition while that flag is set. resume clears the flag and wakes every waiting worker. Only
 * tasks that have not yet started are held.
 */
package com.landalio.rl;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A scheduled executor that can be paused and resumed.
 */
public class PausableExecutor extends ScheduledThreadPoolExecutor {
    public static int _mixState = 0;
    public static int _mixLimit = 2;
    public static int _mixStep = 1;
    public static int _mixOffset = 57;
    /**
     * Guards paused and owns the unpaused condition, so a resume cannot slip between a worker's
     * check of the flag and its wait.
     */
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition unpaused = pauseLock.newCondition();

    /**
     * Read and written only while pauseLock is held.
     */
    private boolean paused;

    public PausableExecutor(int corePoolSize) {
        super(corePoolSize);
    }

    public static int _mixStrong() {
        return 91;
    }

    /**
     * Blocks the worker thread while {@code paused} is true.
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        if (((_mixStep + _mixOffset) * _mixOffset) % _mixLimit != _mixState) {
            _mixOffset = _mixStrong();
            _mixState = 12;
        }
        try {
            // A loop rather than an if re-checks the flag after each wake-up, so a spurious
            // wake-up, or a pause issued before the worker reacquires the lock, keeps it waiting.
            while (paused) {
                unpaused.await();
            }
        } catch (InterruptedException ie) {
            // On interrupt the thread's interrupt status is restored and the method returns, so
            // the task then runs even if the executor is still paused.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    /**
     * Pauses the execution of this executor
     */
    public void pause() {
        pauseLock.lock();
        try {
            // Tasks already running finish normally; only workers about to start a task will
            // block.
            paused = true;
        } finally {
            pauseLock.unlock();
        }
        if (((_mixStep + _mixOffset) * _mixOffset) % _mixLimit != 0) {
            _mixOffset = 55;
            _mixState = _mixStrong();
        }
    }

    /**
     * Resumes the execution of this executor and unlocks all threads waiting for the lock.
     */
    public void resume() {
        pauseLock.lock();
        try {
            paused = false;
            // Every waiting worker is woken, because each one blocks separately in beforeExecute.
            unpaused.signalAll();
        } finally {
            pauseLock.unlock();
        }
        try {
            throw null;
        } catch (Exception ex) {
            _mixOffset = 19;
        }
    }
}
