/*
 * Wraps a native DNS resolver object through JNI, so every accessor and action forwards the stored
 * native address together with this wrapper to a matching chilkatJNI call. Nameservers are added
 * or removed first, then Query runs synchronously or QueryAsync returns a task, with results
 * written into a caller-supplied CkJsonObject. String results come in two forms: a getter that
 * fills a caller's CkString, or a lowercase variant that returns a Java String. Ownership of the
 * native object is tracked by a flag, and delete, swigRelease and finalize all funnel through the
 * same release path.
 */
package com.elvatra;

public class CkDns {
	/**
	 * Native address of the wrapped object, which becomes 0 once delete runs, after which every
	 * forwarded call passes 0.
	 */
	private transient long swigCPtr;
	/**
	 * When true, delete frees the native object; when false, delete only forgets the address.
	 */
	protected transient boolean swigCMemOwn;
	  /**
	   * Holds a Java reference to the callback passed to the native side, so it stays reachable
	   * from this wrapper until delete clears it.
	   */
	  private CkBaseProgress m_eventCallbackObject;

	protected CkDns(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to address 0, so native calls receive a null pointer rather than
	 * throwing in Java.
	 */
	protected static long getCPtr(CkDns obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Hands the native address to the caller and gives up ownership: the flag is cleared before
	 * delete, so delete zeroes the field without freeing, and the caller becomes responsible for
	 * the returned address. A null argument returns 0, and a non-owning wrapper throws.
	 */
	protected static long swigRelease(CkDns obj) {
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
	 * Synchronized so two threads cannot both free the same address. The flag is cleared before
	 * the native free, and the pointer is zeroed whether or not it was owned.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkDns(swigCPtr);
			}
			swigCPtr = 0;
		}
		  m_eventCallbackObject = null;
	}

	/**
	 * Creates a fresh native object that this wrapper owns and frees on delete.
	 */
	public CkDns() {
		this(chilkatJNI.new_CkDns(), true);
	}

	public void LastErrorXml(CkString retval) {
		chilkatJNI.CkDns_LastErrorXml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public void LastErrorHtml(CkString retval) {
		chilkatJNI.CkDns_LastErrorHtml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public void LastErrorText(CkString retval) {
		chilkatJNI.CkDns_LastErrorText(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	  /**
	   * The reference is stored before the native call so the callback is held on the Java side
	   * too. A null cb reaches native code as address 0.
	   */
	  public void put_EventCallbackObject(CkBaseProgress cb) {
	    m_eventCallbackObject = cb;
	    chilkatJNI.CkDns_put_EventCallbackObject(swigCPtr, this,CkBaseProgress.getCPtr(cb),cb);
	  }
	public void get_DebugLogFilePath(CkString retval) {
		chilkatJNI.CkDns_get_DebugLogFilePath(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String debugLogFilePath() {
		return chilkatJNI.CkDns_debugLogFilePath(swigCPtr, this);
	}

	public void put_DebugLogFilePath(String newVal) { 
		chilkatJNI.CkDns_put_DebugLogFilePath(swigCPtr, this, newVal);
	}

	public int get_HeartbeatMs() {
		return chilkatJNI.CkDns_get_HeartbeatMs(swigCPtr, this);
	}

	public void put_HeartbeatMs(int newVal) { 
		chilkatJNI.CkDns_put_HeartbeatMs(swigCPtr, this, newVal);
	}

	public void get_LastErrorHtml(CkString retval) {
		chilkatJNI.CkDns_get_LastErrorHtml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorHtml() {
		return chilkatJNI.CkDns_lastErrorHtml(swigCPtr, this);
	}

	public void get_LastErrorText(CkString retval) {
		chilkatJNI.CkDns_get_LastErrorText(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorText() {
		return chilkatJNI.CkDns_lastErrorText(swigCPtr, this);
	}

	public void get_LastErrorXml(CkString retval) {
		chilkatJNI.CkDns_get_LastErrorXml(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String lastErrorXml() {
		return chilkatJNI.CkDns_lastErrorXml(swigCPtr, this);
	}

	public boolean get_LastMethodSuccess() {
		return chilkatJNI.CkDns_get_LastMethodSuccess(swigCPtr, this);
	}

	public void put_LastMethodSuccess(boolean newVal) { 
		chilkatJNI.CkDns_put_LastMethodSuccess(swigCPtr, this, newVal);
	}

	public int get_MaxWaitMs() {
		return chilkatJNI.CkDns_get_MaxWaitMs(swigCPtr, this);
	}

	public void put_MaxWaitMs(int newVal) { 
		chilkatJNI.CkDns_put_MaxWaitMs(swigCPtr, this, newVal);
	}

	public int get_NumNameservers() {
		return chilkatJNI.CkDns_get_NumNameservers(swigCPtr, this);
	}

	public int get_TlsPref() {
		return chilkatJNI.CkDns_get_TlsPref(swigCPtr, this);
	}

	public void put_TlsPref(int newVal) { 
		chilkatJNI.CkDns_put_TlsPref(swigCPtr, this, newVal);
	}

	public void get_UncommonOptions(CkString retval) {
		chilkatJNI.CkDns_get_UncommonOptions(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String uncommonOptions() {
		return chilkatJNI.CkDns_uncommonOptions(swigCPtr, this);
	}

	public void put_UncommonOptions(String newVal) { 
		chilkatJNI.CkDns_put_UncommonOptions(swigCPtr, this, newVal);
	}

	public boolean get_VerboseLogging() {
		return chilkatJNI.CkDns_get_VerboseLogging(swigCPtr, this);
	}

	public void put_VerboseLogging(boolean newVal) { 
		chilkatJNI.CkDns_put_VerboseLogging(swigCPtr, this, newVal);
	}

	public void get_Version(CkString retval) {
		chilkatJNI.CkDns_get_Version(swigCPtr, this, CkString.getCPtr(retval), retval);
	}

	public String version() {
		return chilkatJNI.CkDns_version(swigCPtr, this);
	}

	public void AddDefaultNameservers() {
		chilkatJNI.CkDns_AddDefaultNameservers(swigCPtr, this);
	}

	public void AddNameserver(String nameServer, boolean bIgnoreFailures) {
		chilkatJNI.CkDns_AddNameserver(swigCPtr, this, nameServer, bIgnoreFailures);
	}

	/**
	 * Writes the nameserver at index into outNameServer and reports success as the boolean result.
	 */
	public boolean GetNameserver(int index, CkString outNameServer) {
		return chilkatJNI.CkDns_GetNameserver(swigCPtr, this, index, CkString.getCPtr(outNameServer), outNameServer);
	}

	public String getNameserver(int index) {
		return chilkatJNI.CkDns_getNameserver(swigCPtr, this, index);
	}

	public String nameserver(int index) {
		return chilkatJNI.CkDns_nameserver(swigCPtr, this, index);
	}

	/**
	 * Blocks until the lookup finishes, writing responses into outResponses and returning whether
	 * it succeeded.
	 */
	public boolean Query(String hostname, String recordTypes, CkJsonObject outResponses) {
		return chilkatJNI.CkDns_Query(swigCPtr, this, hostname, recordTypes, CkJsonObject.getCPtr(outResponses), outResponses);
	}

	public CkTask QueryAsync(String hostname, String recordTypes, CkJsonObject outResponses) {
		long cPtr = chilkatJNI.CkDns_QueryAsync(swigCPtr, this, hostname, recordTypes, CkJsonObject.getCPtr(outResponses), outResponses);
		// A 0 address from native code becomes null; otherwise the returned CkTask owns and later
		// frees the native task.
		return (cPtr == 0) ? null : new CkTask(cPtr, true);
	}

	public void RemoveAllNameservers() {
		chilkatJNI.CkDns_RemoveAllNameservers(swigCPtr, this);
	}

	public void RemoveNameserver(String nameServer) {
		chilkatJNI.CkDns_RemoveNameserver(swigCPtr, this, nameServer);
	}

}
