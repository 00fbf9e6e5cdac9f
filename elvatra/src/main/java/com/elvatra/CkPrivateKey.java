/*
 * Wraps a native private key.
 */
package com.elvatra;

public class CkPrivateKey {
	private transient long swigCPtr;
	/**
	 * Set to true by the public constructor; delete clears it before freeing so the key is
	 * released at most once.
	 */
	protected transient boolean swigCMemOwn;

	protected CkPrivateKey(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkPrivateKey obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Synchronized with the object's lock, so calls from the finalizer thread and from user code
	 * do not overlap.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkPrivateKey(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkPrivateKey() {
		this(chilkatJNI.new_CkPrivateKey(), true);
	}

	/**
	 * Reads a PEM file into this key and returns the native success flag.
	 */
	public boolean LoadPemFile(String path) {
		return chilkatJNI.CkPrivateKey_LoadPemFile(swigCPtr, this, path);
	}

}
