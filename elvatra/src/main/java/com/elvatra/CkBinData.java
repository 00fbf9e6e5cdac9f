/*
 * Wraps a native byte buffer that carries binary data in and results out.
 */
package com.elvatra;

/**
 * Holds a native byte buffer by address and releases it through delete, which finalize also calls.
 */
public class CkBinData {
	/**
	 * Address of the native buffer; 0 means none or already released, and getCPtr passes 0 for a
	 * null wrapper.
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkBinData(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkBinData obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Synchronized so a finalizer and an explicit call cannot both free the buffer; the ownership
	 * flag is cleared before the native delete, and the address is zeroed even when another owner
	 * frees it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkBinData(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkBinData() {
		this(chilkatJNI.new_CkBinData(), true);
	}

	public boolean LoadFile(String path) {
		return chilkatJNI.CkBinData_LoadFile(swigCPtr, this, path);
	}

	public boolean WriteFile(String path) {
		return chilkatJNI.CkBinData_WriteFile(swigCPtr, this, path);
	}

}
