/*
 * Wraps a native event callback object, held by the objects it is given to.
 */
package com.elvatra;

public class CkBaseProgress {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkBaseProgress(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkBaseProgress obj) {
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
				chilkatJNI.delete_CkBaseProgress(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkBaseProgress() {
		this(chilkatJNI.new_CkBaseProgress(), true);
	}

}
