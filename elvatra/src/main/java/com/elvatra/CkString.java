/*
 * Wraps a native string that actions fill with a result.
 */
package com.elvatra;

public class CkString {
	/**
	 * Only an owning wrapper frees its native string; a borrowed one just drops its address.
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkString(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkString obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Clearing the flag first means a second call, even from the finalizer, cannot free the string
	 * again.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkString(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkString() {
		this(chilkatJNI.new_CkString(), true);
	}

	/**
	 * Returns the text a native call last placed in this string; tests reuse one instance across
	 * calls.
	 */
	public String getString() {
		return chilkatJNI.CkString_getString(swigCPtr, this);
	}

}
