/*
 * Wraps a native socket object whose connection settings others take.
 */
package com.elvatra;

public class CkSocket {
	private transient long swigCPtr;
	/**
	 * Decides whether delete frees the native socket or only forgets its address.
	 */
	protected transient boolean swigCMemOwn;

	protected CkSocket(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkSocket obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Zeroes the address in both cases, so a repeated call is a no-op.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkSocket(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Builds a fresh native socket owned by this wrapper, which tests pass to
	 * SetConnectionSettings.
	 */
	public CkSocket() {
		this(chilkatJNI.new_CkSocket(), true);
	}

}
