/*
 * Wraps a native formatting object through JNI, exposing logging and error-text properties plus
 * two image-producing actions. Barcode and QrCode each take an output format string and an options
 * CkJsonObject, and write the generated image into outImage, returning success as a boolean.
 * Ownership of the native object follows the same flag-and-pointer pattern used by the other
 * wrappers, where delete frees only when owned and always zeroes the address.
 */
package com.elvatra;

public class CkFormats {
	/**
	 * Native address of the wrapped object, which is 0 after delete.
	 */
	private transient long swigCPtr;
	/**
	 * Decides whether delete frees the native object or only drops the address.
	 */
	protected transient boolean swigCMemOwn;

	protected CkFormats(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkFormats obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Clearing the ownership flag before delete leaves the native object alive for the caller, who
	 * receives its address. Passing null returns 0, and a wrapper that does not own its object
	 * throws.
	 */
	protected static long swigRelease(CkFormats obj) {
		long ptr = 0;
		if (obj != null) {
			if (!obj.swigCMemOwn) {
				throw new RuntimeException("Cannot release ownership as memory is not owned");
			}
			ptr = obj.swigCPtr;
			obj.swigCMemOwn = false;
			obj.delete();
		}
		return ptr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Idempotent and synchronized, so repeated or concurrent calls, including the one from
	 * finalize, free the native object at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkFormats(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Allocates a new native object owned by this wrapper.
	 */
	public CkFormats() {
		this(chilkatJNI.new_CkFormats(), true);
	}

	public void LastErrorXml(CkString retval) {
		chilkatJNI.CkFormats_LastErrorXml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public void LastErrorHtml(CkString retval) {
		chilkatJNI.CkFormats_LastErrorHtml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public void LastErrorText(CkString retval) {
		chilkatJNI.CkFormats_LastErrorText(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public void get_DebugLogFilePath(CkString retval) {
		chilkatJNI.CkFormats_get_DebugLogFilePath(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String debugLogFilePath() {
		return chilkatJNI.CkFormats_debugLogFilePath(swigCPtr, this);
	}

	public void put_DebugLogFilePath(String newVal) { 
		chilkatJNI.CkFormats_put_DebugLogFilePath(swigCPtr, this, newVal);
	}

	public void get_LastErrorHtml(CkString retval) {
		chilkatJNI.CkFormats_get_LastErrorHtml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorHtml() {
		return chilkatJNI.CkFormats_lastErrorHtml(swigCPtr, this);
	}

	public void get_LastErrorText(CkString retval) {
		chilkatJNI.CkFormats_get_LastErrorText(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorText() {
		return chilkatJNI.CkFormats_lastErrorText(swigCPtr, this);
	}

	public void get_LastErrorXml(CkString retval) {
		chilkatJNI.CkFormats_get_LastErrorXml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorXml() {
		return chilkatJNI.CkFormats_lastErrorXml(swigCPtr, this);
	}

	public boolean get_LastMethodSuccess() {
		return chilkatJNI.CkFormats_get_LastMethodSuccess(swigCPtr, this);
	}

	public void put_LastMethodSuccess(boolean newVal) { 
		chilkatJNI.CkFormats_put_LastMethodSuccess(swigCPtr, this, newVal);
	}

	public boolean get_VerboseLogging() {
		return chilkatJNI.CkFormats_get_VerboseLogging(swigCPtr, this);
	}

	public void put_VerboseLogging(boolean newVal) { 
		chilkatJNI.CkFormats_put_VerboseLogging(swigCPtr, this, newVal);
	}

	public void get_Version(CkString retval) {
		chilkatJNI.CkFormats_get_Version(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String version() {
		return chilkatJNI.CkFormats_version(swigCPtr, this);
	}

	/**
	 * Both JSON objects are passed as native addresses, so a null options or outImage reaches
	 * native code as 0.
	 */
	public boolean Barcode(String barcodeImageFormat, CkJsonObject options, CkJsonObject outImage) {
		return chilkatJNI.CkFormats_Barcode(swigCPtr, this, barcodeImageFormat, CkJsonObject.getCPtr(options), options, CkJsonObject.getCPtr(outImage), outImage);
	}

	/**
	 * Mirrors Barcode, producing a QR code in imageFormat into outImage and returning whether
	 * generation succeeded.
	 */
	public boolean QrCode(String imageFormat, CkJsonObject options, CkJsonObject outImage) {
		return chilkatJNI.CkFormats_QrCode(swigCPtr, this, imageFormat, CkJsonObject.getCPtr(options), options, CkJsonObject.getCPtr(outImage), outImage);
	}

}
