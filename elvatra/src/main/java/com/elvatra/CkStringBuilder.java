/*
 * Wraps a native text buffer that carries text in and results out.
 */
package com.elvatra;

public class CkStringBuilder {
	private transient long swigCPtr;
	/**
	 * True when this wrapper created the buffer and must free it.
	 */
	protected transient boolean swigCMemOwn;

	protected CkStringBuilder(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkStringBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * The lock plus the cleared flag ensure that the buffer is freed at most once, whether delete
	 * or finalize comes first.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkStringBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkStringBuilder() {
		this(chilkatJNI.new_CkStringBuilder(), true);
	}

	/**
	 * Adds value to the end of the native text and returns the native success flag.
	 */
	public boolean Append(String value) {
		return chilkatJNI.CkStringBuilder_Append(swigCPtr, this, value);
	}

	/**
	 * Returns the whole buffer as a Java string; tests compare it with results from other calls.
	 */
	public String getAsString() {
		return chilkatJNI.CkStringBuilder_getAsString(swigCPtr, this);
	}

}
