/*
 * Wraps a native task: an Async call that Run starts in the background and Wait waits for.
 */
package com.elvatra;

public class CkTask {
	private transient long swigCPtr;
	/**
	 * When true, delete frees the native task; the public constructor sets it.
	 */
	protected transient boolean swigCMemOwn;

	protected CkTask(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkTask obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Synchronized and guarded by the zeroed address, so the task is released once at most.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkTask(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkTask() {
		this(chilkatJNI.new_CkTask(), true);
	}

	/**
	 * Starts the task; tests chain Run, then Wait, then GetResultBool, and treat a false from any
	 * step as failure.
	 */
	public boolean Run() {
		return chilkatJNI.CkTask_Run(swigCPtr, this);
	}

	/**
	 * Blocks up to maxWaitMs milliseconds, such as 5000 in the tests, and returns the native flag.
	 */
	public boolean Wait(int maxWaitMs) {
		return chilkatJNI.CkTask_Wait(swigCPtr, this, maxWaitMs);
	}

	/**
	 * Returns the boolean result of the action the task ran, the same value the synchronous call
	 * would return.
	 */
	public boolean GetResultBool() {
		return chilkatJNI.CkTask_GetResultBool(swigCPtr, this);
	}

}
