/*
 * Wraps one native object and forwards every property read, property write and operation to a
 * static method on chilkatJNI, passing the stored pointer swigCPtr along with this wrapper.
 * swigCMemOwn decides whether delete frees the native object, and swigCPtr is zeroed once dropped
 * so that a second delete does nothing. String properties come in two forms: one fills a
 * caller-supplied CkString, and the other returns a Java String. Operations report their outcome
 * as a boolean, and the Async variants return a CkTask that owns its native task, or null when the
 * native call hands back a zero pointer.
 */
package com.elvatra;

public class CkPdf {
  /**
   * Native address of the wrapped object; 0 means there is none, either because it was never set
   * or because delete has run. No method checks it before forwarding, so after delete every call
   * passes 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object. delete and swigRelease
   * clear it before the pointer is dropped, so this wrapper frees the object at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Holds a Java reference to the last callback given to put_EventCallbackObject, so the callback
   * stays reachable for as long as this wrapper does, or until delete clears it.
   */
  private CkBaseProgress m_eventCallbackObject;

  /**
   * Adopts an existing native pointer; passing cMemoryOwn as true makes delete free it, while
   * false leaves freeing to whoever created it.
   */
  protected CkPdf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so callers can pass a missing object through to native code as a
   * null pointer.
   */
  protected static long getCPtr(CkPdf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Takes ownership of the native object away from the given wrapper and returns its pointer.
   * Throws if the wrapper does not own the native memory.
   */
  protected static long swigRelease(CkPdf obj) {
    // A null argument skips the ownership check and returns 0.
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // Ownership is cleared before delete, so delete only zeroes swigCPtr and drops the callback,
      // and the native object stays alive for the caller who receives ptr.
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // delete is idempotent: after an explicit delete, swigCPtr is already 0, so this call frees
    // nothing again.
    delete();
  }

  /**
   * Frees the native object if this wrapper owns it. Also called from finalize.
   */
  public synchronized void delete() {
    // synchronized so that a finalizer thread and an explicit delete cannot both pass the
    // ownership check and free the same pointer twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so even a re-entrant call sees the object as
        // no longer owned.
        swigCMemOwn = false;
        chilkatJNI.delete_CkPdf(swigCPtr);
      }
      // Zeroed whether or not the object was owned, so a wrapper around a borrowed pointer also
      // stops referring to it.
      swigCPtr = 0;
    }
    m_eventCallbackObject = null;
  }

  /**
   * Creates a fresh native object and takes ownership, so delete or finalize will free it.
   */
  public CkPdf() {
    this(chilkatJNI.new_CkPdf(), true);
  }

  /**
   * Each CkString-filling method passes both the string's pointer and the Java object; a null str
   * reaches native code as pointer 0.
   */
  public void LastErrorXml(CkString str) {
    chilkatJNI.CkPdf_LastErrorXml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public void LastErrorHtml(CkString str) {
    chilkatJNI.CkPdf_LastErrorHtml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public void LastErrorText(CkString str) {
    chilkatJNI.CkPdf_LastErrorText(swigCPtr, this, CkString.getCPtr(str), str);
  }

  /**
   * The reference is stored before the native call so it is already held by the time native code
   * receives it; null clears the field and passes pointer 0.
   */
  public void put_EventCallbackObject(CkBaseProgress upCb) {
    m_eventCallbackObject = upCb;
    chilkatJNI.CkPdf_put_EventCallbackObject(swigCPtr, this, CkBaseProgress.getCPtr(upCb), upCb);
  }

  public void get_DebugLogFilePath(CkString str) {
    chilkatJNI.CkPdf_get_DebugLogFilePath(swigCPtr, this, CkString.getCPtr(str), str);
  }

  /**
   * Returns the same property as get_DebugLogFilePath, as a Java String instead of filling a
   * CkString.
   */
  public String debugLogFilePath() {
    return chilkatJNI.CkPdf_debugLogFilePath(swigCPtr, this);
  }

  public void put_DebugLogFilePath(String newVal) {
    chilkatJNI.CkPdf_put_DebugLogFilePath(swigCPtr, this, newVal);
  }

  public boolean get_HasCertificationSig() {
    return chilkatJNI.CkPdf_get_HasCertificationSig(swigCPtr, this);
  }

  public void get_LastErrorHtml(CkString str) {
    chilkatJNI.CkPdf_get_LastErrorHtml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorHtml() {
    return chilkatJNI.CkPdf_lastErrorHtml(swigCPtr, this);
  }

  public void get_LastErrorText(CkString str) {
    chilkatJNI.CkPdf_get_LastErrorText(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorText() {
    return chilkatJNI.CkPdf_lastErrorText(swigCPtr, this);
  }

  public void get_LastErrorXml(CkString str) {
    chilkatJNI.CkPdf_get_LastErrorXml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorXml() {
    return chilkatJNI.CkPdf_lastErrorXml(swigCPtr, this);
  }

  /**
   * Reads a flag held on the native side; put_LastMethodSuccess writes the same flag directly.
   */
  public boolean get_LastMethodSuccess() {
    return chilkatJNI.CkPdf_get_LastMethodSuccess(swigCPtr, this);
  }

  public void put_LastMethodSuccess(boolean newVal) {
    chilkatJNI.CkPdf_put_LastMethodSuccess(swigCPtr, this, newVal);
  }

  /**
   * The three counters below are read from native state each time, with no caching on the Java
   * side.
   */
  public int get_NumEmbeddedFiles() {
    return chilkatJNI.CkPdf_get_NumEmbeddedFiles(swigCPtr, this);
  }

  public int get_NumPages() {
    return chilkatJNI.CkPdf_get_NumPages(swigCPtr, this);
  }

  public int get_NumSignatures() {
    return chilkatJNI.CkPdf_get_NumSignatures(swigCPtr, this);
  }

  /**
   * ownerPassword and put_OwnerPassword read and write the same native property; the same pattern
   * holds for the user password.
   */
  public void get_OwnerPassword(CkString str) {
    chilkatJNI.CkPdf_get_OwnerPassword(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String ownerPassword() {
    return chilkatJNI.CkPdf_ownerPassword(swigCPtr, this);
  }

  public void put_OwnerPassword(String newVal) {
    chilkatJNI.CkPdf_put_OwnerPassword(swigCPtr, this, newVal);
  }

  public boolean get_PreserveSignatures() {
    return chilkatJNI.CkPdf_get_PreserveSignatures(swigCPtr, this);
  }

  public void put_PreserveSignatures(boolean newVal) {
    chilkatJNI.CkPdf_put_PreserveSignatures(swigCPtr, this, newVal);
  }

  /**
   * Plain int pass-through with no range check on the Java side.
   */
  public int get_SigAllocateSize() {
    return chilkatJNI.CkPdf_get_SigAllocateSize(swigCPtr, this);
  }

  public void put_SigAllocateSize(int newVal) {
    chilkatJNI.CkPdf_put_SigAllocateSize(swigCPtr, this, newVal);
  }

  public void get_UncommonOptions(CkString str) {
    chilkatJNI.CkPdf_get_UncommonOptions(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String uncommonOptions() {
    return chilkatJNI.CkPdf_uncommonOptions(swigCPtr, this);
  }

  public void put_UncommonOptions(String newVal) {
    chilkatJNI.CkPdf_put_UncommonOptions(swigCPtr, this, newVal);
  }

  public void get_UserPassword(CkString str) {
    chilkatJNI.CkPdf_get_UserPassword(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String userPassword() {
    return chilkatJNI.CkPdf_userPassword(swigCPtr, this);
  }

  public void put_UserPassword(String newVal) {
    chilkatJNI.CkPdf_put_UserPassword(swigCPtr, this, newVal);
  }

  public boolean get_VerboseLogging() {
    return chilkatJNI.CkPdf_get_VerboseLogging(swigCPtr, this);
  }

  public void put_VerboseLogging(boolean newVal) {
    chilkatJNI.CkPdf_put_VerboseLogging(swigCPtr, this, newVal);
  }

  public void get_Version(CkString str) {
    chilkatJNI.CkPdf_get_Version(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String version() {
    return chilkatJNI.CkPdf_version(swigCPtr, this);
  }

  /**
   * The three AddEmbeddedFiles forms all take the same json argument and differ only in the extra
   * target: a baseDir string, nothing, or a CkBinData.
   */
  public boolean AddEmbeddedFiles(CkJsonObject json, String baseDir) {
    return chilkatJNI.CkPdf_AddEmbeddedFiles(swigCPtr, this, CkJsonObject.getCPtr(json), json, baseDir);
  }

  public boolean AddEmbeddedFiles2(CkJsonObject json) {
    return chilkatJNI.CkPdf_AddEmbeddedFiles2(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public boolean AddEmbeddedFilesBd(CkJsonObject json, CkBinData bd) {
    return chilkatJNI.CkPdf_AddEmbeddedFilesBd(swigCPtr, this, CkJsonObject.getCPtr(json), json, CkBinData.getCPtr(bd), bd);
  }

  public boolean AddEncryptCert(CkCert cert) {
    return chilkatJNI.CkPdf_AddEncryptCert(swigCPtr, this, CkCert.getCPtr(cert), cert);
  }

  public boolean AddSigningCert(CkCert cert) {
    return chilkatJNI.CkPdf_AddSigningCert(swigCPtr, this, CkCert.getCPtr(cert), cert);
  }

  public boolean AddVerificationInfo(CkJsonObject json, String baseDir) {
    return chilkatJNI.CkPdf_AddVerificationInfo(swigCPtr, this, CkJsonObject.getCPtr(json), json, baseDir);
  }

  public CkTask AddVerificationInfoAsync(CkJsonObject json, String baseDir) {
    // cPtr is a newly returned native task pointer; 0 means no task was produced.
    long cPtr = chilkatJNI.CkPdf_AddVerificationInfoAsync(swigCPtr, this, CkJsonObject.getCPtr(json), json, baseDir);
    // Passing true gives the CkTask ownership, so the task is freed through that wrapper, not
    // through this one.
    return (cPtr == 0) ? null : new CkTask(cPtr, true);
  }

  public boolean AddVerificationInfo2(CkJsonObject json) {
    return chilkatJNI.CkPdf_AddVerificationInfo2(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public void ClearEncryptCerts() {
    chilkatJNI.CkPdf_ClearEncryptCerts(swigCPtr, this);
  }

  /**
   * json is passed in and jsonOut is filled by the native call; the boolean return is the only
   * success signal seen here.
   */
  public boolean ExtractText(String baseDir, CkJsonObject json, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_ExtractText(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  public boolean ExtractTextSb(String baseDir, CkJsonObject json, CkStringBuilder sb, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_ExtractTextSb(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkStringBuilder.getCPtr(sb), sb, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  public boolean GetDss(CkJsonObject json) {
    return chilkatJNI.CkPdf_GetDss(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  /**
   * index is forwarded unchanged, with no bounds check against get_NumEmbeddedFiles on the Java
   * side.
   */
  public boolean GetEmbeddedFileBd(int index, CkBinData binData) {
    return chilkatJNI.CkPdf_GetEmbeddedFileBd(swigCPtr, this, index, CkBinData.getCPtr(binData), binData);
  }

  public boolean GetEmbeddedFileInfo(int index, CkJsonObject json) {
    return chilkatJNI.CkPdf_GetEmbeddedFileInfo(swigCPtr, this, index, CkJsonObject.getCPtr(json), json);
  }

  /**
   * Fills a caller-supplied object, whereas LastJsonData below allocates a new wrapper on each
   * call.
   */
  public void GetLastJsonData(CkJsonObject json) {
    chilkatJNI.CkPdf_GetLastJsonData(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public boolean GetMetadata(CkStringBuilder outMetaData) {
    return chilkatJNI.CkPdf_GetMetadata(swigCPtr, this, CkStringBuilder.getCPtr(outMetaData), outMetaData);
  }

  public boolean GetSignatureContent(int index, CkBinData bd) {
    return chilkatJNI.CkPdf_GetSignatureContent(swigCPtr, this, index, CkBinData.getCPtr(bd), bd);
  }

  public boolean GetSignerCert(int index, CkCert retCert) {
    return chilkatJNI.CkPdf_GetSignerCert(swigCPtr, this, index, CkCert.getCPtr(retCert), retCert);
  }

  public boolean GetUnsignedSigFields(CkJsonObject json) {
    return chilkatJNI.CkPdf_GetUnsignedSigFields(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public CkJsonObject LastJsonData() {
    // A zero pointer yields null instead of a wrapper around address 0.
    long cPtr = chilkatJNI.CkPdf_LastJsonData(swigCPtr, this);
    // The returned CkJsonObject owns its native object, so each call produces a separate wrapper
    // that must be freed independently.
    return (cPtr == 0) ? null : new CkJsonObject(cPtr, true);
  }

  /**
   * LoadBd and LoadFile differ only in the source they pass: a CkBinData or a path string.
   */
  public boolean LoadBd(CkBinData binData) {
    return chilkatJNI.CkPdf_LoadBd(swigCPtr, this, CkBinData.getCPtr(binData), binData);
  }

  public boolean LoadFile(String path) {
    return chilkatJNI.CkPdf_LoadFile(swigCPtr, this, path);
  }

  public boolean Optimize(String baseDir, CkJsonObject json, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_Optimize(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  /**
   * PreLoadCheck and PreLoadCheckBd take the same printPolicy and differ only in how
   * printAuthToken is supplied: as a String or as a CkBinData.
   */
  public boolean PreLoadCheck(String printAuthToken, CkJsonObject printPolicy) {
    return chilkatJNI.CkPdf_PreLoadCheck(swigCPtr, this, printAuthToken, CkJsonObject.getCPtr(printPolicy), printPolicy);
  }

  public boolean PreLoadCheckBd(CkBinData printAuthToken, CkJsonObject printPolicy) {
    return chilkatJNI.CkPdf_PreLoadCheckBd(swigCPtr, this, CkBinData.getCPtr(printAuthToken), printAuthToken, CkJsonObject.getCPtr(printPolicy), printPolicy);
  }

  public boolean Protection(String baseDir, CkJsonObject json, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_Protection(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  public boolean SetDecryptCert(CkCert cert) {
    return chilkatJNI.CkPdf_SetDecryptCert(swigCPtr, this, CkCert.getCPtr(cert), cert);
  }

  /**
   * Returns nothing, so this call reports no outcome to the caller.
   */
  public void SetHttpObj(CkHttp http) {
    chilkatJNI.CkPdf_SetHttpObj(swigCPtr, this, CkHttp.getCPtr(http), http);
  }

  public boolean SetSignatureJpeg(CkBinData bd) {
    return chilkatJNI.CkPdf_SetSignatureJpeg(swigCPtr, this, CkBinData.getCPtr(bd), bd);
  }

  public boolean SetSigningCert(CkCert cert) {
    return chilkatJNI.CkPdf_SetSigningCert(swigCPtr, this, CkCert.getCPtr(cert), cert);
  }

  /**
   * Takes the key as a separate CkPrivateKey, whereas SetSigningCert passes only the certificate.
   */
  public boolean SetSigningCert2(CkCert cert, CkPrivateKey privKey) {
    return chilkatJNI.CkPdf_SetSigningCert2(swigCPtr, this, CkCert.getCPtr(cert), cert, CkPrivateKey.getCPtr(privKey), privKey);
  }

  /**
   * The SignPdf family shares the json argument; the variants differ in destination (baseDir,
   * none, or a CkBinData) and in whether the call returns a CkTask instead of a boolean.
   */
  public boolean SignPdf(CkJsonObject json, String baseDir) {
    return chilkatJNI.CkPdf_SignPdf(swigCPtr, this, CkJsonObject.getCPtr(json), json, baseDir);
  }

  public CkTask SignPdfAsync(CkJsonObject json, String baseDir) {
    long cPtr = chilkatJNI.CkPdf_SignPdfAsync(swigCPtr, this, CkJsonObject.getCPtr(json), json, baseDir);
    return (cPtr == 0) ? null : new CkTask(cPtr, true);
  }

  public boolean SignPdf2(CkJsonObject json) {
    return chilkatJNI.CkPdf_SignPdf2(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public boolean SignPdfBd(CkJsonObject json, CkBinData bd) {
    return chilkatJNI.CkPdf_SignPdfBd(swigCPtr, this, CkJsonObject.getCPtr(json), json, CkBinData.getCPtr(bd), bd);
  }

  public CkTask SignPdfBdAsync(CkJsonObject json, CkBinData binData) {
    long cPtr = chilkatJNI.CkPdf_SignPdfBdAsync(swigCPtr, this, CkJsonObject.getCPtr(json), json, CkBinData.getCPtr(binData), binData);
    // As with the other async calls, a zero task pointer becomes null; otherwise the CkTask owns
    // the task.
    return (cPtr == 0) ? null : new CkTask(cPtr, true);
  }

  /**
   * Same json in, jsonOut out, boolean result shape as ExtractText, Optimize, Protection and
   * Watermark.
   */
  public boolean TextReplace(String baseDir, CkJsonObject json, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_TextReplace(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  /**
   * The three UpdateMetadata forms take the same metaData builder and differ only in destination:
   * a baseDir, none, or a CkBinData.
   */
  public boolean UpdateMetadata(CkStringBuilder metaData, String baseDir) {
    return chilkatJNI.CkPdf_UpdateMetadata(swigCPtr, this, CkStringBuilder.getCPtr(metaData), metaData, baseDir);
  }

  public boolean UpdateMetadata2(CkStringBuilder metaData) {
    return chilkatJNI.CkPdf_UpdateMetadata2(swigCPtr, this, CkStringBuilder.getCPtr(metaData), metaData);
  }

  public boolean UpdateMetadataBd(CkStringBuilder metaData, CkBinData binData) {
    return chilkatJNI.CkPdf_UpdateMetadataBd(swigCPtr, this, CkStringBuilder.getCPtr(metaData), metaData, CkBinData.getCPtr(binData), binData);
  }

  /**
   * index is forwarded unchecked; json is the object passed in for this signature call.
   */
  public boolean VerifySignature(int index, CkJsonObject json) {
    return chilkatJNI.CkPdf_VerifySignature(swigCPtr, this, index, CkJsonObject.getCPtr(json), json);
  }

  public boolean Watermark(String baseDir, CkJsonObject json, CkJsonObject jsonOut) {
    return chilkatJNI.CkPdf_Watermark(swigCPtr, this, baseDir, CkJsonObject.getCPtr(json), json, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  /**
   * WriteBd and WriteFile differ only in destination, a CkBinData or a path, and both return the
   * native success flag.
   */
  public boolean WriteBd(CkBinData bd) {
    return chilkatJNI.CkPdf_WriteBd(swigCPtr, this, CkBinData.getCPtr(bd), bd);
  }

  public boolean WriteFile(String path) {
    return chilkatJNI.CkPdf_WriteFile(swigCPtr, this, path);
  }

}
