/*
 * Wraps a native HTTP object, handed to the objects that fetch through it.
 */
package com.elvatra;

public class CkHttp {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkHttp(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkHttp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkHttp(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkHttp() {
		this(chilkatJNI.new_CkHttp(), true);
	}

}
