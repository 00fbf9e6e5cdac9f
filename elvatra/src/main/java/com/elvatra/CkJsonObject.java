/*
 * Wraps a native JSON object that carries options in and results out.
 */
package com.elvatra;

public class CkJsonObject {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkJsonObject(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Turns a wrapper into the address other wrappers pass to native calls; a null object becomes
	 * 0.
	 */
	protected static long getCPtr(CkJsonObject obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Once the address is 0, a second delete or a later finalize does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkJsonObject(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Creates a new native object and owns it, so delete or finalization frees it.
	 */
	public CkJsonObject() {
		this(chilkatJNI.new_CkJsonObject(), true);
	}

	public boolean Load(String json) {
		return chilkatJNI.CkJsonObject_Load(swigCPtr, this, json);
	}

	/**
	 * Returns the current native content as JSON text, which the tests parse with org.json.
	 */
	public String emit() {
		return chilkatJNI.CkJsonObject_emit(swigCPtr, this);
	}

}
