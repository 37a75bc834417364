/*
 * Hosts the viewer page in a WebView and feeds it one document at a time. newInstance stores the
 * document's settings as a JSON string in the fragment arguments. onCreateView sets up the
 * WebView, registers the callbacks built over this fragment's controllers and tools, sets up JsCmd
 * with the command templates and then loads the page. When the page finishes, loadDocument sends
 * the model through JsCmd. changeModel swaps the model and reloads at once only if the page has
 * already loaded. mPageLoaded and the cached mModel are what tie these calls together.
 */
package com.evrinex.lmv.bridge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.InteractionsController;
import com.evrinex.lmv.bridge.control.LayersController;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ModelTreeController;
import com.evrinex.lmv.bridge.control.NavigationController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.PropertiesController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;
import com.evrinex.lmv.bridge.functionalities.VisibilityFunctionality;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;
import com.evrinex.lmv.bridge.tools.AnimationTool;
import com.evrinex.lmv.bridge.tools.CalibrationTool;
import com.evrinex.lmv.bridge.tools.CalloutTool;
import com.evrinex.lmv.bridge.tools.CompareTool;
import com.evrinex.lmv.bridge.tools.FirstPersonTool;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hosts the JavaScript viewer in a WebView. It owns the controllers and tools the app drives,
 * registers {@link LmvJsCallbacks} as the page's JavaScript interface, loads the viewer page and
 * builds {@link JsCmd} with the command templates, then asks the page to load the document.
 */
public class LmvWebFragment extends Fragment {

    /** Name under which the page finds the callbacks object. */
    public static final String JS_INTERFACE_NAME = "LmvJsCallbacks";
    /** Page the WebView loads; the viewer stand-in is packed as an asset. */
    public static final String VIEWER_PAGE_URL = "file:///android_asset/lmv/viewer.html";

    /**
     * Read only in onCreateView, so changing it affects views created afterwards; it drives both
     * the process-wide WebView debugging switch and JsCmd's command logging.
     */
    public static boolean DEBUG = false;

    /**
     * The model goes into the Bundle as a JSON string, since a Gson JsonObject cannot be put there
     * directly; loadDocument parses it back.
     */
    private static final String ARG_MODEL = "model";
    private static final String ARG_VIEWER_DIR = "viewer_dir";
    private static final String ARG_VIEWER_ENV = "viewer_env";

    /**
     * Created with the fragment, so callers can reach them before the view exists; createCallbacks
     * passes these same instances to LmvJsCallbacks, so the page's calls land on the objects that
     * callers hold.
     */
    public final ProgressController progressController = new ProgressController();
    public final ModelTreeController modelTreeController = new ModelTreeController();
    public final LevelsController levelsController = new LevelsController();
    public final LayersController layersController = new LayersController();
    public final SheetsController sheetsController = new SheetsController();
    public final PropertiesController propertiesController = new PropertiesController();
    public final InteractionsController interactionsController = new InteractionsController();
    public final NavigationController navigationController = new NavigationController();
    public final ErrorHandler errorHandler = new ErrorHandler();
    public final AnimationTool animationTool = new AnimationTool();
    public final PushpinsTool pushpinsTool = new PushpinsTool();
    public final MarkupTool markupTool = new MarkupTool();
    public final CalloutTool calloutTool = new CalloutTool();
    public final SelectionFunctionality selectionFunctionality = new SelectionFunctionality();
    public final VisibilityFunctionality visibilityFunctionality = new VisibilityFunctionality();
    public final CalibrationTool calibrationTool = new CalibrationTool();
    public final MeasureTool measureTool = new MeasureTool();
    public final FirstPersonTool firstPersonTool = new FirstPersonTool();
    public final CompareTool compareTool = new CompareTool();
    public final SectionTool sectionTool = new SectionTool();

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private WebView mWebView;
    /**
     * Set once the page has finished loading and cleared with the view; changeModel uses it to
     * decide whether to reload now or leave that to onPageFinished.
     */
    private boolean mPageLoaded;
    /**
     * Parsed lazily from the arguments by loadDocument, or set by changeModel; it is kept across
     * view recreation, so a new view opens the latest model.
     */
    private JsonObject mModel;

    /**
     * Keeps what the page needs to open a document. The path is a viewable URN online, or the
     * local bubble.json when the document was downloaded. backendUrl is the configured API base
     * URL and accessToken the session's access token, which the page sends when it reads the
     * document from the backend.
     */
    public static LmvWebFragment newInstance(String path, String sheetGuid, String projectId,
                                             String fileId, String authProfile, String acmHeader,
                                             boolean showToolbar, boolean showNavigation,
                                             String viewerDirectory, String viewerEnv,
                                             boolean offline, String sheetPath, String locale,
                                             String regionCode, boolean canEdit, boolean isAdmin,
                                             String userId, int latestVersion, int selectedVersion,
                                             int fileVersion, JsonObject loadOptions,
                                             String nextDocument, String prevDocument,
                                             String backendUrl, String accessToken) {
        LmvWebFragment fragment = new LmvWebFragment();
        Bundle args = new Bundle();
        // Storing the string in the arguments lets a recreated fragment rebuild the same model.
        args.putString(ARG_MODEL, buildModel(path, sheetGuid, projectId, fileId, authProfile,
                acmHeader, showToolbar, showNavigation, offline, sheetPath, locale, regionCode,
                canEdit, isAdmin, userId, latestVersion, selectedVersion, fileVersion, loadOptions,
                nextDocument, prevDocument, backendUrl, accessToken).toString());
        args.putString(ARG_VIEWER_DIR, viewerDirectory);
        args.putString(ARG_VIEWER_ENV, viewerEnv);
        fragment.setArguments(args);
        return fragment;
    }

    /** Opens another document in the page that is already loaded. */
    public void changeModel(String path, String sheetGuid, String projectId, String fileId,
                            String authProfile, String acmHeader, boolean showToolbar,
                            boolean showNavigation, boolean offline, String sheetPath,
                            String locale, String regionCode, boolean canEdit, boolean isAdmin,
                            String userId, int latestVersion, int selectedVersion,
                            int fileVersion, JsonObject loadOptions, String nextDocument,
                            String prevDocument, String backendUrl, String accessToken) {
        mModel = buildModel(path, sheetGuid, projectId, fileId, authProfile, acmHeader,
                showToolbar, showNavigation, offline, sheetPath, locale, regionCode, canEdit,
                isAdmin, userId, latestVersion, selectedVersion, fileVersion, loadOptions,
                nextDocument, prevDocument, backendUrl, accessToken);
        // The arguments are updated as well, so a fragment recreated from them opens this document
        // and not the one it was first given.
        if (getArguments() != null) {
            getArguments().putString(ARG_MODEL, mModel.toString());
        }
        // Before the page has loaded, nothing more is needed: onPageFinished calls loadDocument,
        // which picks up the mModel just set. After it has loaded, the current document is
        // unloaded first and then the new one is loaded.
        if (mPageLoaded) {
            JsCmd.unload();
            loadDocument();
        }
    }

    /**
     * With Gson, a null string argument is stored as JSON null rather than left out, so the page
     * receives every key; loadDocument turns a null path into "".
     */
    private static JsonObject buildModel(String path, String sheetGuid, String projectId,
                                         String fileId, String authProfile, String acmHeader,
                                         boolean showToolbar, boolean showNavigation,
                                         boolean offline, String sheetPath, String locale,
                                         String regionCode, boolean canEdit, boolean isAdmin,
                                         String userId, int latestVersion, int selectedVersion,
                                         int fileVersion, JsonObject loadOptions,
                                         String nextDocument, String prevDocument,
                                         String backendUrl, String accessToken) {
        JsonObject model = new JsonObject();
        model.addProperty("path", path);
        model.addProperty("sheetGuid", sheetGuid);
        model.addProperty("projectId", projectId);
        model.addProperty("fileId", fileId);
        model.addProperty("authProfile", authProfile);
        model.addProperty("acmHeader", acmHeader);
        model.addProperty("showToolbar", showToolbar);
        model.addProperty("showNavigation", showNavigation);
        model.addProperty("offline", offline);
        model.addProperty("sheetPath", sheetPath);
        model.addProperty("locale", locale);
        // The page reads this under the key "region", not regionCode.
        model.addProperty("region", regionCode);
        model.addProperty("canEdit", canEdit);
        model.addProperty("isAdmin", isAdmin);
        model.addProperty("userId", userId);
        model.addProperty("latestVersion", latestVersion);
        model.addProperty("selectedVersion", selectedVersion);
        model.addProperty("fileVersion", fileVersion);
        // Added as a nested object, not as a string; a null loadOptions also becomes JSON null.
        model.add("loadOptions", loadOptions);
        model.addProperty("nextDocument", nextDocument);
        model.addProperty("prevDocument", prevDocument);
        // Online, the page reads the document's manifest from this base URL with the token as
        // bearer; offline it reads the local bubble.json at path.
        model.addProperty("backendUrl", backendUrl);
        model.addProperty("accessToken", accessToken);
        return model;
    }

    @Nullable
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // The page is a JavaScript app, so scripting and DOM storage must be on for it to run at
        // all.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // A static switch: it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(DEBUG);
        JsCmd.LOG_COMMANDS = DEBUG;

        // Registered before loadUrl, because an interface added with addJavascriptInterface is
        // visible only to pages loaded after the call.
        mWebView.addJavascriptInterface(createCallbacks(), JS_INTERFACE_NAME);
        // JsCmd is set up for this WebView with the template text before the page loads, so the
        // static JsCmd calls in loadDocument and changeModel run after it; the returned instance
        // is not kept here.
        JsCmd.getInstance(mWebView, readCommands());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is set before loading the document, so any changeModel that runs from
                // here on reloads right away.
                mPageLoaded = true;
                loadDocument();
            }
        });
        // Loaded last, once the interface, JsCmd and the client are all in place, so the first
        // onPageFinished finds everything ready.
        mWebView.loadUrl(VIEWER_PAGE_URL);
        return mWebView;
    }

    /** The callbacks the page calls; also used by tests to play the page's side. */
    public LmvJsCallbacks createCallbacks() {
        // requireContext throws if the fragment is not attached, so this can be called only while
        // it is attached, as it is during onCreateView.
        return new LmvJsCallbacks(requireContext(), progressController, modelTreeController,
                levelsController, layersController, sheetsController, propertiesController,
                interactionsController, errorHandler, animationTool, pushpinsTool, markupTool,
                calloutTool, selectionFunctionality, calibrationTool, measureTool,
                visibilityFunctionality, firstPersonTool, compareTool);
    }

    private void loadDocument() {
        // On the first load after creation mModel is still null and is parsed from the arguments;
        // a missing key parses "{}" to an empty object and sends path "". Without arguments mModel
        // stays null and nothing is sent.
        if (mModel == null && getArguments() != null) {
            mModel = com.google.gson.JsonParser.parseString(
                    getArguments().getString(ARG_MODEL, "{}")).getAsJsonObject();
        }
        if (mModel == null) {
            return;
        }
        // Example: {"path": null} or no "path" key at all gives "", while {"path": "urn:x"} gives
        // "urn:x".
        String path = mModel.has("path") && !mModel.get("path").isJsonNull()
                ? mModel.get("path").getAsString() : "";
        // The viewer directory comes only from the arguments set by newInstance; changeModel does
        // not change it. It is added to the model again on every load, overwriting the earlier
        // value.
        String viewerDir = getArguments() != null ? getArguments().getString(ARG_VIEWER_DIR) : null;
        mModel.addProperty("viewerDirectory", viewerDir);
        JsCmd.loadDocument(path, mModel.toString());
    }

    /** Reads the command templates that JsCmd parses into JsCmd.Commands. */
    private String readCommands() {
        // try-with-resources closes the raw resource stream even when a read fails.
        try (InputStream in = getResources().openRawResource(R.raw.lmv_commands)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoded only after all bytes are collected, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Rethrown unchecked, so onCreateView fails outright rather than loading the page
            // without any commands.
            throw new IllegalStateException("Cannot read the viewer commands", e);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The interface is removed before destroy, and the field is nulled so that nothing
            // uses the destroyed WebView.
            mWebView.removeJavascriptInterface(JS_INTERFACE_NAME);
            mWebView.destroy();
            mWebView = null;
        }
        // Reset so that a changeModel call between views only stores the model; the next view's
        // onPageFinished then loads it.
        mPageLoaded = false;
        super.onDestroyView();
    }
}
