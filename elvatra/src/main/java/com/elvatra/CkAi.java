/*
 * Holds the address of a native object in swigCPtr and forwards each public method to a static
 * method on chilkatJNI, passing that address together with the Java object. The public constructor
 * allocates a native object and marks this wrapper as its owner. delete, finalize and swigRelease
 * give the object up, leaving swigCPtr at zero. Most string properties come in three forms: get_X
 * fills a caller-supplied CkString, a lowercase method returns a Java String, and put_X sets the
 * value. The async methods wrap a returned native address in an owning CkTask.
 */
package com.elvatra;

public class CkAi {
  /**
   * Native address of the wrapped object; zero means this wrapper no longer refers to one, either
   * because it was deleted or because ownership was released.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; delete checks it so that a wrapper
   * built with false detaches without calling delete_CkAi.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; cMemoryOwn decides whether a later delete frees it or only
   * forgets it.
   */
  protected CkAi(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to zero so that a missing wrapper argument reaches the native layer as a zero
   * address instead of causing a NullPointerException.
   */
  protected static long getCPtr(CkAi obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands ownership to a caller and returns the address, or 0 for null; it throws if this wrapper
   * does not own the object.
   */
  protected static long swigRelease(CkAi obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // The flag is cleared before delete runs, so delete only zeroes swigCPtr and does not free.
      // For example, an owned wrapper at address A returns A and is left holding 0 with no
      // ownership.
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  /**
   * Frees the native object at garbage collection if it is still owned; after an explicit delete,
   * swigCPtr is 0, so this does nothing.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two callers, such as the finalizer and user code, cannot both see a
   * nonzero pointer and free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so a repeat call can never reach
        // delete_CkAi a second time for the same object.
        swigCMemOwn = false;
        chilkatJNI.delete_CkAi(swigCPtr);
      }
      // Zeroed whether or not this wrapper owned the object, so a non-owning wrapper also stops
      // referring to it.
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native object and passes true, so this wrapper is responsible for freeing
   * it.
   */
  public CkAi() {
    this(chilkatJNI.new_CkAi(), true);
  }

  /**
   * The CkString is passed both as its native address and as an object; the result is written into
   * it rather than returned.
   */
  public void LastErrorXml(CkString str) {
    chilkatJNI.CkAi_LastErrorXml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public void LastErrorHtml(CkString str) {
    chilkatJNI.CkAi_LastErrorHtml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public void LastErrorText(CkString str) {
    chilkatJNI.CkAi_LastErrorText(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public void put_EventCallbackObject(CkBaseProgress val) {
    chilkatJNI.CkAi_put_EventCallbackObject(swigCPtr, this, CkBaseProgress.getCPtr(val), val);
  }

  /**
   * Fills str; apiKey below returns the same property as a Java String instead.
   */
  public void get_ApiKey(CkString str) {
    chilkatJNI.CkAi_get_ApiKey(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String apiKey() {
    return chilkatJNI.CkAi_apiKey(swigCPtr, this);
  }

  public void put_ApiKey(String newVal) {
    chilkatJNI.CkAi_put_ApiKey(swigCPtr, this, newVal);
  }

  public void get_ApiKeyHeader(CkString str) {
    chilkatJNI.CkAi_get_ApiKeyHeader(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String apiKeyHeader() {
    return chilkatJNI.CkAi_apiKeyHeader(swigCPtr, this);
  }

  public void put_ApiKeyHeader(String newVal) {
    chilkatJNI.CkAi_put_ApiKeyHeader(swigCPtr, this, newVal);
  }

  public void get_ApiSpec(CkString str) {
    chilkatJNI.CkAi_get_ApiSpec(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String apiSpec() {
    return chilkatJNI.CkAi_apiSpec(swigCPtr, this);
  }

  public void put_ApiSpec(String newVal) {
    chilkatJNI.CkAi_put_ApiSpec(swigCPtr, this, newVal);
  }

  public void get_BaseUrl(CkString str) {
    chilkatJNI.CkAi_get_BaseUrl(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String baseUrl() {
    return chilkatJNI.CkAi_baseUrl(swigCPtr, this);
  }

  public void put_BaseUrl(String newVal) {
    chilkatJNI.CkAi_put_BaseUrl(swigCPtr, this, newVal);
  }

  public void get_DebugLogFilePath(CkString str) {
    chilkatJNI.CkAi_get_DebugLogFilePath(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String debugLogFilePath() {
    return chilkatJNI.CkAi_debugLogFilePath(swigCPtr, this);
  }

  public void put_DebugLogFilePath(String newVal) {
    chilkatJNI.CkAi_put_DebugLogFilePath(swigCPtr, this, newVal);
  }

  /**
   * Boolean and int properties are read and written directly through chilkatJNI, with no
   * caller-supplied holder object.
   */
  public boolean get_FullTranscript() {
    return chilkatJNI.CkAi_get_FullTranscript(swigCPtr, this);
  }

  public void put_FullTranscript(boolean newVal) {
    chilkatJNI.CkAi_put_FullTranscript(swigCPtr, this, newVal);
  }

  public int get_HeartbeatMs() {
    return chilkatJNI.CkAi_get_HeartbeatMs(swigCPtr, this);
  }

  public void put_HeartbeatMs(int newVal) {
    chilkatJNI.CkAi_put_HeartbeatMs(swigCPtr, this, newVal);
  }

  public boolean get_HostedConvo() {
    return chilkatJNI.CkAi_get_HostedConvo(swigCPtr, this);
  }

  public void put_HostedConvo(boolean newVal) {
    chilkatJNI.CkAi_put_HostedConvo(swigCPtr, this, newVal);
  }

  public int get_IdleTimeoutMs() {
    return chilkatJNI.CkAi_get_IdleTimeoutMs(swigCPtr, this);
  }

  public void put_IdleTimeoutMs(int newVal) {
    chilkatJNI.CkAi_put_IdleTimeoutMs(swigCPtr, this, newVal);
  }

  public void get_LastErrorHtml(CkString str) {
    chilkatJNI.CkAi_get_LastErrorHtml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorHtml() {
    return chilkatJNI.CkAi_lastErrorHtml(swigCPtr, this);
  }

  public void get_LastErrorText(CkString str) {
    chilkatJNI.CkAi_get_LastErrorText(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorText() {
    return chilkatJNI.CkAi_lastErrorText(swigCPtr, this);
  }

  public void get_LastErrorXml(CkString str) {
    chilkatJNI.CkAi_get_LastErrorXml(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String lastErrorXml() {
    return chilkatJNI.CkAi_lastErrorXml(swigCPtr, this);
  }

  /**
   * Has a setter as well as a getter, so callers can overwrite this flag directly.
   */
  public boolean get_LastMethodSuccess() {
    return chilkatJNI.CkAi_get_LastMethodSuccess(swigCPtr, this);
  }

  public void put_LastMethodSuccess(boolean newVal) {
    chilkatJNI.CkAi_put_LastMethodSuccess(swigCPtr, this, newVal);
  }

  public void get_Model(CkString str) {
    chilkatJNI.CkAi_get_Model(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String model() {
    return chilkatJNI.CkAi_model(swigCPtr, this);
  }

  public void put_Model(String newVal) {
    chilkatJNI.CkAi_put_Model(swigCPtr, this, newVal);
  }

  public void get_Provider(CkString str) {
    chilkatJNI.CkAi_get_Provider(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String provider() {
    return chilkatJNI.CkAi_provider(swigCPtr, this);
  }

  public void put_Provider(String newVal) {
    chilkatJNI.CkAi_put_Provider(swigCPtr, this, newVal);
  }

  /**
   * Read-only here, because no matching put method exists in this class.
   */
  public int get_ResponseStatusCode() {
    return chilkatJNI.CkAi_get_ResponseStatusCode(swigCPtr, this);
  }

  public void get_SelectedConvo(CkString str) {
    chilkatJNI.CkAi_get_SelectedConvo(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String selectedConvo() {
    return chilkatJNI.CkAi_selectedConvo(swigCPtr, this);
  }

  public void put_SelectedConvo(String newVal) {
    chilkatJNI.CkAi_put_SelectedConvo(swigCPtr, this, newVal);
  }

  public boolean get_Streaming() {
    return chilkatJNI.CkAi_get_Streaming(swigCPtr, this);
  }

  public void put_Streaming(boolean newVal) {
    chilkatJNI.CkAi_put_Streaming(swigCPtr, this, newVal);
  }

  public void get_UncommonOptions(CkString str) {
    chilkatJNI.CkAi_get_UncommonOptions(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String uncommonOptions() {
    return chilkatJNI.CkAi_uncommonOptions(swigCPtr, this);
  }

  public void put_UncommonOptions(String newVal) {
    chilkatJNI.CkAi_put_UncommonOptions(swigCPtr, this, newVal);
  }

  public boolean get_VerboseLogging() {
    return chilkatJNI.CkAi_get_VerboseLogging(swigCPtr, this);
  }

  public void put_VerboseLogging(boolean newVal) {
    chilkatJNI.CkAi_put_VerboseLogging(swigCPtr, this, newVal);
  }

  public void get_Version(CkString str) {
    chilkatJNI.CkAi_get_Version(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String version() {
    return chilkatJNI.CkAi_version(swigCPtr, this);
  }

  /**
   * Returns the native boolean result unchanged.
   */
  public boolean Ask(String prompt) {
    return chilkatJNI.CkAi_Ask(swigCPtr, this, prompt);
  }

  public CkTask AskAsync(String prompt) {
    // A zero address from the native layer becomes null; any other address is wrapped in a CkTask
    // that owns it.
    long cPtr = chilkatJNI.CkAi_AskAsync(swigCPtr, this, prompt);
    return (cPtr == 0) ? null : new CkTask(cPtr, true);
  }

  public boolean DeleteConvo(String name) {
    return chilkatJNI.CkAi_DeleteConvo(swigCPtr, this, name);
  }

  public boolean ExportConvo(String name, CkJsonObject jsonOut) {
    return chilkatJNI.CkAi_ExportConvo(swigCPtr, this, name, CkJsonObject.getCPtr(jsonOut), jsonOut);
  }

  public void GetLastJsonData(CkJsonObject json) {
    chilkatJNI.CkAi_GetLastJsonData(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  public boolean GetModels(CkStringTable strs) {
    return chilkatJNI.CkAi_GetModels(swigCPtr, this, CkStringTable.getCPtr(strs), strs);
  }

  public CkTask GetModelsAsync(CkStringTable strs) {
    // Follows the same zero-to-null rule as AskAsync, with strs forwarded by address.
    long cPtr = chilkatJNI.CkAi_GetModelsAsync(swigCPtr, this, CkStringTable.getCPtr(strs), strs);
    return (cPtr == 0) ? null : new CkTask(cPtr, true);
  }

  /**
   * Output text can be read three ways: this method fills a CkString and returns a boolean, while
   * getOutputText and outputText each return a String.
   */
  public boolean GetOutputText(CkString str) {
    return chilkatJNI.CkAi_GetOutputText(swigCPtr, this, CkString.getCPtr(str), str);
  }

  public String getOutputText() {
    return chilkatJNI.CkAi_getOutputText(swigCPtr, this);
  }

  public String outputText() {
    return chilkatJNI.CkAi_outputText(swigCPtr, this);
  }

  /**
   * Writes into the caller's CkStringBuilder; a null sb reaches the native call as address 0
   * through getCPtr.
   */
  public boolean GetOutputTextSb(CkStringBuilder sb) {
    return chilkatJNI.CkAi_GetOutputTextSb(swigCPtr, this, CkStringBuilder.getCPtr(sb), sb);
  }

  public boolean ImportConvo(String name, CkJsonObject jsonIn) {
    return chilkatJNI.CkAi_ImportConvo(swigCPtr, this, name, CkJsonObject.getCPtr(jsonIn), jsonIn);
  }

  /**
   * The file bytes are passed as the CkBinData native address together with the object, along with
   * the filename and mimeType strings.
   */
  public boolean InputAddFileData(String filename, CkBinData bd, String mimeType) {
    return chilkatJNI.CkAi_InputAddFileData(swigCPtr, this, filename, CkBinData.getCPtr(bd), bd, mimeType);
  }

  public boolean InputAddFileUrl(String filename, String url) {
    return chilkatJNI.CkAi_InputAddFileUrl(swigCPtr, this, filename, url);
  }

  public boolean InputAddImageData(CkBinData bd, String mimeType) {
    return chilkatJNI.CkAi_InputAddImageData(swigCPtr, this, CkBinData.getCPtr(bd), bd, mimeType);
  }

  public boolean InputAddImageUrl(String url, String detail) {
    return chilkatJNI.CkAi_InputAddImageUrl(swigCPtr, this, url, detail);
  }

  public boolean InputAddText(String text) {
    return chilkatJNI.CkAi_InputAddText(swigCPtr, this, text);
  }

  public boolean InputAddTextSb(CkStringBuilder sb) {
    return chilkatJNI.CkAi_InputAddTextSb(swigCPtr, this, CkStringBuilder.getCPtr(sb), sb);
  }

  /**
   * Takes no arguments and returns nothing, so there is no result to check here.
   */
  public void InputClear() {
    chilkatJNI.CkAi_InputClear(swigCPtr, this);
  }

  public boolean ListConvos(CkStringTable strs) {
    return chilkatJNI.CkAi_ListConvos(swigCPtr, this, CkStringTable.getCPtr(strs), strs);
  }

  public boolean NewConvo(String projectName, String model, String provider) {
    return chilkatJNI.CkAi_NewConvo(swigCPtr, this, projectName, model, provider);
  }

  /**
   * Results come back through the two caller-supplied builders, and the boolean return value is
   * passed through unchanged.
   */
  public boolean NextAiEvent(int timeoutMs, CkStringBuilder outEventType, CkStringBuilder outEventData) {
    return chilkatJNI.CkAi_NextAiEvent(swigCPtr, this, timeoutMs, CkStringBuilder.getCPtr(outEventType), outEventType, CkStringBuilder.getCPtr(outEventData), outEventData);
  }

  /**
   * Returns the native int unchanged, passing clearLog straight through.
   */
  public int PollAi(boolean clearLog) {
    return chilkatJNI.CkAi_PollAi(swigCPtr, this, clearLog);
  }

  public boolean SetAskParams(CkJsonObject params_json) {
    return chilkatJNI.CkAi_SetAskParams(swigCPtr, this, CkJsonObject.getCPtr(params_json), params_json);
  }

  /**
   * Passes the CkSocket by its native address, so a null socket arrives as 0.
   */
  public boolean SetConnectionSettings(CkSocket cksock) {
    return chilkatJNI.CkAi_SetConnectionSettings(swigCPtr, this, CkSocket.getCPtr(cksock), cksock);
  }

  public boolean SetProviderParams(CkJsonObject json) {
    return chilkatJNI.CkAi_SetProviderParams(swigCPtr, this, CkJsonObject.getCPtr(json), json);
  }

  /**
   * Forwards ms directly to the native layer through this object's address.
   */
  public void SleepMs(int ms) {
    chilkatJNI.CkAi_SleepMs(swigCPtr, this, ms);
  }

}
