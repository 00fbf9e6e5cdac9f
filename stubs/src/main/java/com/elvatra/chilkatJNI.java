/*
 * Stand-in for the native library that the com.elvatra wrappers were written for: the JNI bridge
 * class they forward every call to, written in Java. Each member takes the handle of the wrapped
 * object (a key into the table in Native) and hands the work to Java packages: DNS to the JDK's own
 * provider, barcodes to ZXing, PDF to PDFBox and Bouncy Castle, AI requests to an HTTP server at
 * BaseUrl (for tests, the stand-in AiServer).
 */
package com.elvatra;

import static com.elvatra.Native.*;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class chilkatJNI {
	public static boolean CkAi_Ask(long h, Object w, String prompt) { return act(h, () -> Ai.of(h).ask(prompt)); }
	public static long CkAi_AskAsync(long h, Object w, String prompt) { return task(() -> CkAi_Ask(h, w, prompt)); }
	public static boolean CkAi_DeleteConvo(long h, Object w, String name) { return act(h, () -> Ai.of(h).convos.remove(name, Ai.of(h).convo(name))); }
	public static boolean CkAi_ExportConvo(long h, Object w, String name, long jsonOutH, Object jsonOut) { return act(h, () -> out(jsonOutH, Ai.of(h).imported(Ai.of(h).convo(name)))); }
	public static void CkAi_GetLastJsonData(long h, Object w, long jsonH, Object json) { out(jsonH, Ai.of(h).last); }
	public static boolean CkAi_GetModels(long h, Object w, long strsH, Object strs) { return act(h, () -> out(strsH, Ai.of(h).call("/models", null).getJSONArray("models").toList())); }
	public static long CkAi_GetModelsAsync(long h, Object w, long strsH, Object strs) { return task(() -> CkAi_GetModels(h, w, strsH, strs)); }
	public static boolean CkAi_GetOutputText(long h, Object w, long strH, Object str) { return act(h, () -> out(strH, Ai.of(h).output())); }
	public static boolean CkAi_GetOutputTextSb(long h, Object w, long sbH, Object sb) { return act(h, () -> out(sbH, Ai.of(h).output())); }
	public static boolean CkAi_ImportConvo(long h, Object w, String name, long jsonInH, Object jsonIn) { return act(h, () -> Ai.of(h).convos.put(name, Ai.of(h).imported(json(jsonInH)))); }
	public static boolean CkAi_InputAddFileData(long h, Object w, String filename, long bdH, Object bd, String mimeType) { return act(h, () -> Ai.of(h).input("type", "file", "filename", filename, "mimeType", mimeType, "data", Base64.getEncoder().encodeToString(bytes(bdH)))); }
	public static boolean CkAi_InputAddFileUrl(long h, Object w, String filename, String url) { return act(h, () -> Ai.of(h).input("type", "fileUrl", "filename", filename, "url", url)); }
	public static boolean CkAi_InputAddImageData(long h, Object w, long bdH, Object bd, String mimeType) { return act(h, () -> Ai.of(h).input("type", "image", "mimeType", mimeType, "data", Base64.getEncoder().encodeToString(bytes(bdH)))); }
	public static boolean CkAi_InputAddImageUrl(long h, Object w, String url, String detail) { return act(h, () -> Ai.of(h).input("type", "imageUrl", "url", url, "detail", detail)); }
	public static boolean CkAi_InputAddText(long h, Object w, String text) { return act(h, () -> Ai.of(h).input("type", "text", "text", text)); }
	public static boolean CkAi_InputAddTextSb(long h, Object w, long sbH, Object sb) { return act(h, () -> Ai.of(h).input("type", "text", "text", text(sbH))); }
	public static void CkAi_InputClear(long h, Object w) { act(h, () -> Ai.of(h).inputs = new JSONArray()); }
	public static void CkAi_LastErrorHtml(long h, Object w, long strH, Object str) { out(strH, html(h)); }
	public static void CkAi_LastErrorText(long h, Object w, long strH, Object str) { out(strH, s(h, "LastErrorText")); }
	public static void CkAi_LastErrorXml(long h, Object w, long strH, Object str) { out(strH, xml(h)); }
	public static boolean CkAi_ListConvos(long h, Object w, long strsH, Object strs) { return act(h, () -> out(strsH, Ai.of(h).convos.keySet())); }
	public static boolean CkAi_NewConvo(long h, Object w, String projectName, String model, String provider) { return act(h, () -> Ai.of(h).newConvo(projectName, model, provider)); }
	public static boolean CkAi_NextAiEvent(long h, Object w, int timeoutMs, long outEventTypeH, Object outEventType, long outEventDataH, Object outEventData) { return act(h, () -> Ai.of(h).nextEvent(timeoutMs, outEventTypeH, outEventDataH)); }
	public static int CkAi_PollAi(long h, Object w, boolean clearLog) { return get(h, () -> { int n = Ai.of(h).events.size(); if (clearLog) Ai.of(h).events.clear(); return n; }, 0); }
	public static boolean CkAi_SetAskParams(long h, Object w, long params_jsonH, Object params_json) { return act(h, () -> Ai.of(h).askParams = new JSONObject(json(params_jsonH).toString())); }
	public static boolean CkAi_SetConnectionSettings(long h, Object w, long cksockH, Object cksock) { return act(h, () -> set(h, "ConnectionSettings", cksock)); }
	public static boolean CkAi_SetProviderParams(long h, Object w, long jsonH, Object json) { return act(h, () -> Ai.of(h).providerParams = new JSONObject(json(jsonH).toString())); }
	public static void CkAi_SleepMs(long h, Object w, int ms) { act(h, () -> Thread.sleep(ms)); }
	public static String CkAi_apiKey(long h, Object w) { return s(h, "ApiKey"); }
	public static String CkAi_apiKeyHeader(long h, Object w) { return s(h, "ApiKeyHeader"); }
	public static String CkAi_apiSpec(long h, Object w) { return s(h, "ApiSpec"); }
	public static String CkAi_baseUrl(long h, Object w) { return s(h, "BaseUrl"); }
	public static String CkAi_debugLogFilePath(long h, Object w) { return s(h, "DebugLogFilePath"); }
	public static String CkAi_getOutputText(long h, Object w) { return get(h, () -> Ai.of(h).output(), null); }
	public static void CkAi_get_ApiKey(long h, Object w, long strH, Object str) { out(strH, s(h, "ApiKey")); }
	public static void CkAi_get_ApiKeyHeader(long h, Object w, long strH, Object str) { out(strH, s(h, "ApiKeyHeader")); }
	public static void CkAi_get_ApiSpec(long h, Object w, long strH, Object str) { out(strH, s(h, "ApiSpec")); }
	public static void CkAi_get_BaseUrl(long h, Object w, long strH, Object str) { out(strH, s(h, "BaseUrl")); }
	public static void CkAi_get_DebugLogFilePath(long h, Object w, long strH, Object str) { out(strH, s(h, "DebugLogFilePath")); }
	public static boolean CkAi_get_FullTranscript(long h, Object w) { return b(h, "FullTranscript"); }
	public static int CkAi_get_HeartbeatMs(long h, Object w) { return i(h, "HeartbeatMs"); }
	public static boolean CkAi_get_HostedConvo(long h, Object w) { return b(h, "HostedConvo"); }
	public static int CkAi_get_IdleTimeoutMs(long h, Object w) { return i(h, "IdleTimeoutMs"); }
	public static void CkAi_get_LastErrorHtml(long h, Object w, long strH, Object str) { out(strH, html(h)); }
	public static void CkAi_get_LastErrorText(long h, Object w, long strH, Object str) { out(strH, s(h, "LastErrorText")); }
	public static void CkAi_get_LastErrorXml(long h, Object w, long strH, Object str) { out(strH, xml(h)); }
	public static boolean CkAi_get_LastMethodSuccess(long h, Object w) { return b(h, "LastMethodSuccess"); }
	public static void CkAi_get_Model(long h, Object w, long strH, Object str) { out(strH, s(h, "Model")); }
	public static void CkAi_get_Provider(long h, Object w, long strH, Object str) { out(strH, s(h, "Provider")); }
	public static int CkAi_get_ResponseStatusCode(long h, Object w) { return i(h, "ResponseStatusCode"); }
	public static void CkAi_get_SelectedConvo(long h, Object w, long strH, Object str) { out(strH, s(h, "SelectedConvo")); }
	public static boolean CkAi_get_Streaming(long h, Object w) { return b(h, "Streaming"); }
	public static void CkAi_get_UncommonOptions(long h, Object w, long strH, Object str) { out(strH, s(h, "UncommonOptions")); }
	public static boolean CkAi_get_VerboseLogging(long h, Object w) { return b(h, "VerboseLogging"); }
	public static void CkAi_get_Version(long h, Object w, long strH, Object str) { out(strH, s(h, "Version")); }
	public static String CkAi_lastErrorHtml(long h, Object w) { return html(h); }
	public static String CkAi_lastErrorText(long h, Object w) { return s(h, "LastErrorText"); }
	public static String CkAi_lastErrorXml(long h, Object w) { return xml(h); }
	public static String CkAi_model(long h, Object w) { return s(h, "Model"); }
	public static String CkAi_outputText(long h, Object w) { return get(h, () -> Ai.of(h).output(), null); }
	public static String CkAi_provider(long h, Object w) { return s(h, "Provider"); }
	public static void CkAi_put_ApiKey(long h, Object w, String newVal) { set(h, "ApiKey", newVal); }
	public static void CkAi_put_ApiKeyHeader(long h, Object w, String newVal) { set(h, "ApiKeyHeader", newVal); }
	public static void CkAi_put_ApiSpec(long h, Object w, String newVal) { set(h, "ApiSpec", newVal); }
	public static void CkAi_put_BaseUrl(long h, Object w, String newVal) { set(h, "BaseUrl", newVal); }
	public static void CkAi_put_DebugLogFilePath(long h, Object w, String newVal) { set(h, "DebugLogFilePath", newVal); }
	public static void CkAi_put_EventCallbackObject(long h, Object w, long valH, Object val) { set(h, "EventCallbackObject", val); }
	public static void CkAi_put_FullTranscript(long h, Object w, boolean newVal) { set(h, "FullTranscript", newVal); }
	public static void CkAi_put_HeartbeatMs(long h, Object w, int newVal) { set(h, "HeartbeatMs", newVal); }
	public static void CkAi_put_HostedConvo(long h, Object w, boolean newVal) { set(h, "HostedConvo", newVal); }
	public static void CkAi_put_IdleTimeoutMs(long h, Object w, int newVal) { set(h, "IdleTimeoutMs", newVal); }
	public static void CkAi_put_LastMethodSuccess(long h, Object w, boolean newVal) { set(h, "LastMethodSuccess", newVal); }
	public static void CkAi_put_Model(long h, Object w, String newVal) { set(h, "Model", newVal); }
	public static void CkAi_put_Provider(long h, Object w, String newVal) { set(h, "Provider", newVal); }
	public static void CkAi_put_SelectedConvo(long h, Object w, String newVal) { set(h, "SelectedConvo", newVal); }
	public static void CkAi_put_Streaming(long h, Object w, boolean newVal) { set(h, "Streaming", newVal); }
	public static void CkAi_put_UncommonOptions(long h, Object w, String newVal) { set(h, "UncommonOptions", newVal); }
	public static void CkAi_put_VerboseLogging(long h, Object w, boolean newVal) { set(h, "VerboseLogging", newVal); }
	public static String CkAi_selectedConvo(long h, Object w) { return s(h, "SelectedConvo"); }
	public static String CkAi_uncommonOptions(long h, Object w) { return s(h, "UncommonOptions"); }
	public static String CkAi_version(long h, Object w) { return s(h, "Version"); }
	public static void delete_CkAi(long h) { handles.remove(h); }
	public static long new_CkAi() { return add(new Ai()); }
	public static void delete_CkBaseProgress(long h) { handles.remove(h); }
	/**
	 * A CkBaseProgress here is a plain Object with no callback methods. The library's progress
	 * class is one whose event methods a program overrides to receive callbacks.
	 */
	public static long new_CkBaseProgress() { return add(new Object()); }
	public static boolean CkBinData_LoadFile(long h, Object w, String path) { return plain(() -> ((Bytes) of(h)).b = Files.readAllBytes(Path.of(path))); }
	public static boolean CkBinData_WriteFile(long h, Object w, String path) { return plain(() -> Files.write(Path.of(path), bytes(h))); }
	public static void delete_CkBinData(long h) { handles.remove(h); }
	public static long new_CkBinData() { return add(new Bytes()); }
	public static boolean CkCert_LoadPfxFile(long h, Object w, String path, String password) { return plain(() -> loadPfx(of(h), path, password)); }
	public static String CkCert_subjectDN(long h, Object w) { Cert c = of(h); return c.cert == null ? null : c.cert.getSubjectX500Principal().getName(); }
	public static void delete_CkCert(long h) { handles.remove(h); }
	public static long new_CkCert() { return add(new Cert()); }
	public static void CkDns_AddDefaultNameservers(long h, Object w) { act(h, () -> Dns.of(h).addDefaults()); }
	public static void CkDns_AddNameserver(long h, Object w, String nameServer, boolean bIgnoreFailures) { act(h, () -> Dns.of(h).servers.add(new Object[] {nameServer, bIgnoreFailures})); }
	public static boolean CkDns_GetNameserver(long h, Object w, int index, long outNameServerH, Object outNameServer) { return act(h, () -> out(outNameServerH, Dns.of(h).get(index))); }
	public static void CkDns_LastErrorHtml(long h, Object w, long retvalH, Object retval) { out(retvalH, html(h)); }
	public static void CkDns_LastErrorText(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "LastErrorText")); }
	public static void CkDns_LastErrorXml(long h, Object w, long retvalH, Object retval) { out(retvalH, xml(h)); }
	public static boolean CkDns_Query(long h, Object w, String hostname, String recordTypes, long outResponsesH, Object outResponses) { return act(h, () -> out(outResponsesH, Dns.of(h).query(hostname, recordTypes, i(h, "MaxWaitMs")))); }
	public static long CkDns_QueryAsync(long h, Object w, String hostname, String recordTypes, long outResponsesH, Object outResponses) { return task(() -> CkDns_Query(h, w, hostname, recordTypes, outResponsesH, outResponses)); }
	public static void CkDns_RemoveAllNameservers(long h, Object w) { act(h, () -> Dns.of(h).servers.clear()); }
	public static void CkDns_RemoveNameserver(long h, Object w, String nameServer) { act(h, () -> Dns.of(h).servers.removeIf(s -> s[0].equals(nameServer))); }
	public static String CkDns_debugLogFilePath(long h, Object w) { return s(h, "DebugLogFilePath"); }
	public static String CkDns_getNameserver(long h, Object w, int index) { return get(h, () -> Dns.of(h).get(index), null); }
	public static void CkDns_get_DebugLogFilePath(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "DebugLogFilePath")); }
	public static int CkDns_get_HeartbeatMs(long h, Object w) { return i(h, "HeartbeatMs"); }
	public static void CkDns_get_LastErrorHtml(long h, Object w, long retvalH, Object retval) { out(retvalH, html(h)); }
	public static void CkDns_get_LastErrorText(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "LastErrorText")); }
	public static void CkDns_get_LastErrorXml(long h, Object w, long retvalH, Object retval) { out(retvalH, xml(h)); }
	public static boolean CkDns_get_LastMethodSuccess(long h, Object w) { return b(h, "LastMethodSuccess"); }
	public static int CkDns_get_MaxWaitMs(long h, Object w) { return i(h, "MaxWaitMs"); }
	public static int CkDns_get_NumNameservers(long h, Object w) { return Dns.of(h).servers.size(); }
	public static int CkDns_get_TlsPref(long h, Object w) { return i(h, "TlsPref"); }
	public static void CkDns_get_UncommonOptions(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "UncommonOptions")); }
	public static boolean CkDns_get_VerboseLogging(long h, Object w) { return b(h, "VerboseLogging"); }
	public static void CkDns_get_Version(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "Version")); }
	public static String CkDns_lastErrorHtml(long h, Object w) { return html(h); }
	public static String CkDns_lastErrorText(long h, Object w) { return s(h, "LastErrorText"); }
	public static String CkDns_lastErrorXml(long h, Object w) { return xml(h); }
	public static String CkDns_nameserver(long h, Object w, int index) { return get(h, () -> Dns.of(h).get(index), null); }
	public static void CkDns_put_DebugLogFilePath(long h, Object w, String newVal) { set(h, "DebugLogFilePath", newVal); }
	public static void CkDns_put_EventCallbackObject(long h, Object w, long cbH, Object cb) { set(h, "EventCallbackObject", cb); }
	public static void CkDns_put_HeartbeatMs(long h, Object w, int newVal) { set(h, "HeartbeatMs", newVal); }
	public static void CkDns_put_LastMethodSuccess(long h, Object w, boolean newVal) { set(h, "LastMethodSuccess", newVal); }
	public static void CkDns_put_MaxWaitMs(long h, Object w, int newVal) { set(h, "MaxWaitMs", newVal); }
	public static void CkDns_put_TlsPref(long h, Object w, int newVal) { set(h, "TlsPref", newVal); }
	public static void CkDns_put_UncommonOptions(long h, Object w, String newVal) { set(h, "UncommonOptions", newVal); }
	public static void CkDns_put_VerboseLogging(long h, Object w, boolean newVal) { set(h, "VerboseLogging", newVal); }
	public static String CkDns_uncommonOptions(long h, Object w) { return s(h, "UncommonOptions"); }
	public static String CkDns_version(long h, Object w) { return s(h, "Version"); }
	public static void delete_CkDns(long h) { handles.remove(h); }
	public static long new_CkDns() { return add(new Dns()); }
	public static boolean CkFormats_Barcode(long h, Object w, String barcodeImageFormat, long optionsH, Object options, long outImageH, Object outImage) { return act(h, () -> out(outImageH, Formats.image(barcodeImageFormat, json(optionsH), false))); }
	public static void CkFormats_LastErrorHtml(long h, Object w, long retvalH, Object retval) { out(retvalH, html(h)); }
	public static void CkFormats_LastErrorText(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "LastErrorText")); }
	public static void CkFormats_LastErrorXml(long h, Object w, long retvalH, Object retval) { out(retvalH, xml(h)); }
	public static boolean CkFormats_QrCode(long h, Object w, String imageFormat, long optionsH, Object options, long outImageH, Object outImage) { return act(h, () -> out(outImageH, Formats.image(imageFormat, json(optionsH), true))); }
	public static String CkFormats_debugLogFilePath(long h, Object w) { return s(h, "DebugLogFilePath"); }
	public static void CkFormats_get_DebugLogFilePath(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "DebugLogFilePath")); }
	public static void CkFormats_get_LastErrorHtml(long h, Object w, long retvalH, Object retval) { out(retvalH, html(h)); }
	public static void CkFormats_get_LastErrorText(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "LastErrorText")); }
	public static void CkFormats_get_LastErrorXml(long h, Object w, long retvalH, Object retval) { out(retvalH, xml(h)); }
	public static boolean CkFormats_get_LastMethodSuccess(long h, Object w) { return b(h, "LastMethodSuccess"); }
	public static boolean CkFormats_get_VerboseLogging(long h, Object w) { return b(h, "VerboseLogging"); }
	public static void CkFormats_get_Version(long h, Object w, long retvalH, Object retval) { out(retvalH, s(h, "Version")); }
	public static String CkFormats_lastErrorHtml(long h, Object w) { return html(h); }
	public static String CkFormats_lastErrorText(long h, Object w) { return s(h, "LastErrorText"); }
	public static String CkFormats_lastErrorXml(long h, Object w) { return xml(h); }
	public static void CkFormats_put_DebugLogFilePath(long h, Object w, String newVal) { set(h, "DebugLogFilePath", newVal); }
	public static void CkFormats_put_LastMethodSuccess(long h, Object w, boolean newVal) { set(h, "LastMethodSuccess", newVal); }
	public static void CkFormats_put_VerboseLogging(long h, Object w, boolean newVal) { set(h, "VerboseLogging", newVal); }
	public static String CkFormats_version(long h, Object w) { return s(h, "Version"); }
	public static void delete_CkFormats(long h) { handles.remove(h); }
	public static long new_CkFormats() { return add(new Obj()); }
	public static void delete_CkHttp(long h) { handles.remove(h); }
	/**
	 * A CkHttp here is a plain Object, with no HTTP client behind the handle. It holds no settings
	 * and can send no requests, unlike the library's HTTP object.
	 */
	public static long new_CkHttp() { return add(new Object()); }
	public static boolean CkJsonObject_Load(long h, Object w, String json) { return plain(() -> out(h, new JSONObject(json))); }
	public static String CkJsonObject_emit(long h, Object w) { return json(h).toString(); }
	public static void delete_CkJsonObject(long h) { handles.remove(h); }
	public static long new_CkJsonObject() { return add(new JSONObject()); }
	public static boolean CkPdf_AddEmbeddedFiles(long h, Object w, long jsonH, Object json, String baseDir) { return act(h, () -> Pdf.of(h).addEmbeddedFiles(json(jsonH), baseDir, null)); }
	public static boolean CkPdf_AddEmbeddedFiles2(long h, Object w, long jsonH, Object json) { return act(h, () -> Pdf.of(h).addEmbeddedFiles(json(jsonH), null, null)); }
	public static boolean CkPdf_AddEmbeddedFilesBd(long h, Object w, long jsonH, Object json, long bdH, Object bd) { return act(h, () -> Pdf.of(h).addEmbeddedFiles(json(jsonH), null, of(bdH))); }
	public static boolean CkPdf_AddEncryptCert(long h, Object w, long certH, Object cert) { return act(h, () -> Pdf.of(h).encryptFor.add(((Cert) of(certH)).cert)); }
	public static boolean CkPdf_AddSigningCert(long h, Object w, long certH, Object cert) { return act(h, () -> Pdf.of(h).signer = of(certH)); }
	public static boolean CkPdf_AddVerificationInfo(long h, Object w, long jsonH, Object json, String baseDir) { return act(h, () -> Pdf.of(h).addVerificationInfo(baseDir)); }
	public static boolean CkPdf_AddVerificationInfo2(long h, Object w, long jsonH, Object json) { return act(h, () -> Pdf.of(h).addVerificationInfo(null)); }
	public static long CkPdf_AddVerificationInfoAsync(long h, Object w, long jsonH, Object json, String baseDir) { return task(() -> CkPdf_AddVerificationInfo(h, w, jsonH, json, baseDir)); }
	public static void CkPdf_ClearEncryptCerts(long h, Object w) { act(h, () -> Pdf.of(h).encryptFor.clear()); }
	public static boolean CkPdf_ExtractText(long h, Object w, String baseDir, long jsonH, Object json, long jsonOutH, Object jsonOut) { return act(h, () -> Pdf.of(h).extractText(json(jsonH), jsonOutH)); }
	public static boolean CkPdf_ExtractTextSb(long h, Object w, String baseDir, long jsonH, Object json, long sbH, Object sb, long jsonOutH, Object jsonOut) { return act(h, () -> out(sbH, Pdf.of(h).extractText(json(jsonH), jsonOutH))); }
	public static boolean CkPdf_GetDss(long h, Object w, long jsonH, Object json) { return act(h, () -> out(jsonH, Pdf.of(h).dss())); }
	public static boolean CkPdf_GetEmbeddedFileBd(long h, Object w, int index, long binDataH, Object binData) { return act(h, () -> out(binDataH, Pdf.of(h).file(index).getEmbeddedFile().toByteArray())); }
	public static boolean CkPdf_GetEmbeddedFileInfo(long h, Object w, int index, long jsonH, Object json) { return act(h, () -> out(jsonH, Pdf.of(h).fileInfo(index))); }
	public static void CkPdf_GetLastJsonData(long h, Object w, long jsonH, Object json) { out(jsonH, Pdf.of(h).last); }
	public static boolean CkPdf_GetMetadata(long h, Object w, long outMetaDataH, Object outMetaData) { return act(h, () -> out(outMetaDataH, Pdf.of(h).metadata())); }
	public static boolean CkPdf_GetSignatureContent(long h, Object w, int index, long bdH, Object bd) { return act(h, () -> out(bdH, Pdf.of(h).cms(index).getEncoded())); }
	public static boolean CkPdf_GetSignerCert(long h, Object w, int index, long retCertH, Object retCert) { return act(h, () -> Pdf.of(h).signerCert(index, of(retCertH))); }
	public static boolean CkPdf_GetUnsignedSigFields(long h, Object w, long jsonH, Object json) { return act(h, () -> out(jsonH, Pdf.of(h).unsignedFields())); }
	public static void CkPdf_LastErrorHtml(long h, Object w, long strH, Object str) { out(strH, html(h)); }
	public static void CkPdf_LastErrorText(long h, Object w, long strH, Object str) { out(strH, s(h, "LastErrorText")); }
	public static void CkPdf_LastErrorXml(long h, Object w, long strH, Object str) { out(strH, xml(h)); }
	public static long CkPdf_LastJsonData(long h, Object w) { return add(new JSONObject(Pdf.of(h).last.toString())); }
	public static boolean CkPdf_LoadBd(long h, Object w, long binDataH, Object binData) { return act(h, () -> Pdf.of(h).load(bytes(binDataH))); }
	public static boolean CkPdf_LoadFile(long h, Object w, String path) { return act(h, () -> Pdf.of(h).load(Files.readAllBytes(Path.of(path)))); }
	public static boolean CkPdf_Optimize(long h, Object w, String baseDir, long jsonH, Object json, long jsonOutH, Object jsonOut) { return act(h, () -> Pdf.of(h).optimize(jsonOutH)); }
	public static boolean CkPdf_PreLoadCheck(long h, Object w, String printAuthToken, long printPolicyH, Object printPolicy) { return act(h, () -> Pdf.of(h).preLoadCheck(printAuthToken, json(printPolicyH))); }
	public static boolean CkPdf_PreLoadCheckBd(long h, Object w, long printAuthTokenH, Object printAuthToken, long printPolicyH, Object printPolicy) { return act(h, () -> Pdf.of(h).preLoadCheck(new String(bytes(printAuthTokenH), UTF_8), json(printPolicyH))); }
	public static boolean CkPdf_Protection(long h, Object w, String baseDir, long jsonH, Object json, long jsonOutH, Object jsonOut) { return act(h, () -> Pdf.of(h).protect(json(jsonH), jsonOutH)); }
	public static boolean CkPdf_SetDecryptCert(long h, Object w, long certH, Object cert) { return act(h, () -> Pdf.of(h).decrypt = of(certH)); }
	/**
	 * The HTTP object is only stored as a property, and Pdf never reads it. So signing and
	 * AddVerificationInfo make no network requests through it, unlike the library, which uses the
	 * object given here for its online lookups.
	 */
	public static void CkPdf_SetHttpObj(long h, Object w, long httpH, Object http) { act(h, () -> set(h, "HttpObj", http)); }
	public static boolean CkPdf_SetSignatureJpeg(long h, Object w, long bdH, Object bd) { return act(h, () -> Pdf.of(h).jpeg = bytes(bdH)); }
	public static boolean CkPdf_SetSigningCert(long h, Object w, long certH, Object cert) { return act(h, () -> Pdf.of(h).signer = of(certH)); }
	public static boolean CkPdf_SetSigningCert2(long h, Object w, long certH, Object cert, long privKeyH, Object privKey) { return act(h, () -> { Cert c = new Cert(); c.cert = ((Cert) of(certH)).cert; c.key = ((Cert) of(privKeyH)).key; Pdf.of(h).signer = c; }); }
	public static boolean CkPdf_SignPdf(long h, Object w, long jsonH, Object json, String baseDir) { return act(h, () -> Pdf.of(h).sign(json(jsonH), baseDir, null)); }
	public static boolean CkPdf_SignPdf2(long h, Object w, long jsonH, Object json) { return act(h, () -> Pdf.of(h).sign(json(jsonH), null, null)); }
	public static long CkPdf_SignPdfAsync(long h, Object w, long jsonH, Object json, String baseDir) { return task(() -> CkPdf_SignPdf(h, w, jsonH, json, baseDir)); }
	public static boolean CkPdf_SignPdfBd(long h, Object w, long jsonH, Object json, long bdH, Object bd) { return act(h, () -> Pdf.of(h).sign(json(jsonH), null, of(bdH))); }
	public static long CkPdf_SignPdfBdAsync(long h, Object w, long jsonH, Object json, long binDataH, Object binData) { return task(() -> CkPdf_SignPdfBd(h, w, jsonH, json, binDataH, binData)); }
	public static boolean CkPdf_TextReplace(long h, Object w, String baseDir, long jsonH, Object json, long jsonOutH, Object jsonOut) { return act(h, () -> Pdf.of(h).textReplace(json(jsonH), jsonOutH)); }
	public static boolean CkPdf_UpdateMetadata(long h, Object w, long metaDataH, Object metaData, String baseDir) { return act(h, () -> Pdf.of(h).updateMetadata(text(metaDataH), baseDir, null)); }
	public static boolean CkPdf_UpdateMetadata2(long h, Object w, long metaDataH, Object metaData) { return act(h, () -> Pdf.of(h).updateMetadata(text(metaDataH), null, null)); }
	public static boolean CkPdf_UpdateMetadataBd(long h, Object w, long metaDataH, Object metaData, long binDataH, Object binData) { return act(h, () -> Pdf.of(h).updateMetadata(text(metaDataH), null, of(binDataH))); }
	public static boolean CkPdf_VerifySignature(long h, Object w, int index, long jsonH, Object json) { return act(h, () -> Pdf.of(h).verify(index, jsonH)); }
	public static boolean CkPdf_Watermark(long h, Object w, String baseDir, long jsonH, Object json, long jsonOutH, Object jsonOut) { return act(h, () -> Pdf.of(h).watermark(json(jsonH), jsonOutH)); }
	public static boolean CkPdf_WriteBd(long h, Object w, long bdH, Object bd) { return act(h, () -> out(bdH, Pdf.of(h).write())); }
	public static boolean CkPdf_WriteFile(long h, Object w, String path) { return act(h, () -> Files.write(Path.of(path), Pdf.of(h).write())); }
	public static String CkPdf_debugLogFilePath(long h, Object w) { return s(h, "DebugLogFilePath"); }
	public static void CkPdf_get_DebugLogFilePath(long h, Object w, long strH, Object str) { out(strH, s(h, "DebugLogFilePath")); }
	public static boolean CkPdf_get_HasCertificationSig(long h, Object w) { return Pdf.of(h).doc != null && Pdf.of(h).certified(); }
	public static void CkPdf_get_LastErrorHtml(long h, Object w, long strH, Object str) { out(strH, html(h)); }
	public static void CkPdf_get_LastErrorText(long h, Object w, long strH, Object str) { out(strH, s(h, "LastErrorText")); }
	public static void CkPdf_get_LastErrorXml(long h, Object w, long strH, Object str) { out(strH, xml(h)); }
	public static boolean CkPdf_get_LastMethodSuccess(long h, Object w) { return b(h, "LastMethodSuccess"); }
	public static int CkPdf_get_NumEmbeddedFiles(long h, Object w) { try { return Pdf.of(h).files().size(); } catch (Exception e) { return 0; } }
	public static int CkPdf_get_NumPages(long h, Object w) { return Pdf.of(h).doc == null ? 0 : Pdf.of(h).doc.getNumberOfPages(); }
	public static int CkPdf_get_NumSignatures(long h, Object w) { return Pdf.of(h).doc == null ? 0 : Pdf.of(h).doc.getSignatureDictionaries().size(); }
	public static void CkPdf_get_OwnerPassword(long h, Object w, long strH, Object str) { out(strH, s(h, "OwnerPassword")); }
	public static boolean CkPdf_get_PreserveSignatures(long h, Object w) { return b(h, "PreserveSignatures"); }
	public static int CkPdf_get_SigAllocateSize(long h, Object w) { return i(h, "SigAllocateSize"); }
	public static void CkPdf_get_UncommonOptions(long h, Object w, long strH, Object str) { out(strH, s(h, "UncommonOptions")); }
	public static void CkPdf_get_UserPassword(long h, Object w, long strH, Object str) { out(strH, s(h, "UserPassword")); }
	public static boolean CkPdf_get_VerboseLogging(long h, Object w) { return b(h, "VerboseLogging"); }
	public static void CkPdf_get_Version(long h, Object w, long strH, Object str) { out(strH, s(h, "Version")); }
	public static String CkPdf_lastErrorHtml(long h, Object w) { return html(h); }
	public static String CkPdf_lastErrorText(long h, Object w) { return s(h, "LastErrorText"); }
	public static String CkPdf_lastErrorXml(long h, Object w) { return xml(h); }
	public static String CkPdf_ownerPassword(long h, Object w) { return s(h, "OwnerPassword"); }
	public static void CkPdf_put_DebugLogFilePath(long h, Object w, String newVal) { set(h, "DebugLogFilePath", newVal); }
	public static void CkPdf_put_EventCallbackObject(long h, Object w, long upCbH, Object upCb) { set(h, "EventCallbackObject", upCb); }
	public static void CkPdf_put_LastMethodSuccess(long h, Object w, boolean newVal) { set(h, "LastMethodSuccess", newVal); }
	public static void CkPdf_put_OwnerPassword(long h, Object w, String newVal) { set(h, "OwnerPassword", newVal); }
	public static void CkPdf_put_PreserveSignatures(long h, Object w, boolean newVal) { set(h, "PreserveSignatures", newVal); }
	public static void CkPdf_put_SigAllocateSize(long h, Object w, int newVal) { set(h, "SigAllocateSize", newVal); }
	public static void CkPdf_put_UncommonOptions(long h, Object w, String newVal) { set(h, "UncommonOptions", newVal); }
	public static void CkPdf_put_UserPassword(long h, Object w, String newVal) { set(h, "UserPassword", newVal); }
	public static void CkPdf_put_VerboseLogging(long h, Object w, boolean newVal) { set(h, "VerboseLogging", newVal); }
	public static String CkPdf_uncommonOptions(long h, Object w) { return s(h, "UncommonOptions"); }
	public static String CkPdf_userPassword(long h, Object w) { return s(h, "UserPassword"); }
	public static String CkPdf_version(long h, Object w) { return s(h, "Version"); }
	public static void delete_CkPdf(long h) { handles.remove(h); }
	public static long new_CkPdf() { return add(new Pdf()); }
	public static boolean CkPrivateKey_LoadPemFile(long h, Object w, String path) { return plain(() -> loadPem(of(h), path)); }
	public static void delete_CkPrivateKey(long h) { handles.remove(h); }
	public static long new_CkPrivateKey() { return add(new Cert()); }
	public static void delete_CkSocket(long h) { handles.remove(h); }
	/**
	 * A CkSocket here is a plain Object with no connection or settings behind it.
	 * CkAi_SetConnectionSettings only stores it.
	 */
	public static long new_CkSocket() { return add(new Object()); }
	public static String CkString_getString(long h, Object w) { return text(h); }
	public static void delete_CkString(long h) { handles.remove(h); }
	public static long new_CkString() { return add(new StringBuilder()); }
	public static boolean CkStringBuilder_Append(long h, Object w, String value) { ((StringBuilder) of(h)).append(value); return true; }
	public static String CkStringBuilder_getAsString(long h, Object w) { return text(h); }
	public static void delete_CkStringBuilder(long h) { handles.remove(h); }
	public static long new_CkStringBuilder() { return add(new StringBuilder()); }
	public static int CkStringTable_get_Count(long h, Object w) { return ((List<?>) of(h)).size(); }
	public static String CkStringTable_stringAt(long h, Object w, int index) { return ((List<String>) of(h)).get(index); }
	public static void delete_CkStringTable(long h) { handles.remove(h); }
	public static long new_CkStringTable() { return add(new ArrayList<String>()); }
	public static boolean CkTask_GetResultBool(long h, Object w) { return ((Task) of(h)).result; }
	public static boolean CkTask_Run(long h, Object w) { return ((Task) of(h)).run(); }
	public static boolean CkTask_Wait(long h, Object w, int maxWaitMs) { return ((Task) of(h)).await(maxWaitMs); }
	public static void delete_CkTask(long h) { handles.remove(h); }
	public static long new_CkTask() { return add(new Task(null)); }
}
