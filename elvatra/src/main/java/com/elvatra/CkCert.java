/*
 * Wraps a native certificate, with its private key when the file it came from holds one.
 */
package com.elvatra;

public class CkCert {
	private transient long swigCPtr;
	/**
	 * True only for a certificate this wrapper created; delete frees native memory only in that
	 * case.
	 */
	protected transient boolean swigCMemOwn;

	/**
	 * Wraps an existing native certificate; with bMemoryOwn false, delete just drops the address
	 * and leaves freeing to the owner.
	 */
	protected CkCert(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkCert obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Later calls find the address already 0 and do nothing, so an explicit delete followed by
	 * finalization frees the certificate once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkCert(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkCert() {
		this(chilkatJNI.new_CkCert(), true);
	}

	/**
	 * Reads the PFX file, opened with password, into this object and returns the native success
	 * flag.
	 */
	public boolean LoadPfxFile(String path, String password) {
		return chilkatJNI.CkCert_LoadPfxFile(swigCPtr, this, path, password);
	}

	public String subjectDN() {
		return chilkatJNI.CkCert_subjectDN(swigCPtr, this);
	}

}
