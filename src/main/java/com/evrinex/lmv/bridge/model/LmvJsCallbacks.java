/*
 * Receives the viewer page's JavaScript calls through a WebView JavaScript interface and hands
 * each one to the matching controller, tool or functionality on the main thread. Every annotated
 * method except hideLoadingView wraps its work in runOnUi, which posts a runnable to a Handler on
 * the context's main looper; the WebView calls these methods on a background thread of its own.
 * Most public methods then call a private dispatch method that makes the call and does light
 * conversion, such as packing push-pin coordinates into an array or turning a type string into an
 * enum. The page finds each public method by its Java name, so renaming one or changing its
 * parameter list breaks the matching JavaScript call. All collaborators are fixed in the
 * constructor, and the lazily created handler is the only state that changes.
 */
package com.evrinex.lmv.bridge.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.InteractionsController;
import com.evrinex.lmv.bridge.control.LayersController;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ModelTreeController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.PropertiesController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;
import com.evrinex.lmv.bridge.functionalities.VisibilityFunctionality;
import com.evrinex.lmv.bridge.tools.AnimationTool;
import com.evrinex.lmv.bridge.tools.CalibrationTool;
import com.evrinex.lmv.bridge.tools.CalloutTool;
import com.evrinex.lmv.bridge.tools.CompareTool;
import com.evrinex.lmv.bridge.tools.FirstPersonTool;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;

import java.util.Locale;

public class LmvJsCallbacks {

    /**
     * Used only to reach the main looper when the handler is first built.
     */
    private final Context mContext;

    /**
     * Required collaborators: their dispatch paths never check for null, and geometryLoaded and
     * objectTreeCreated bind the progress and model tree controllers as method references.
     */
    @NonNull
    private final ProgressController mProgressController;
    @NonNull
    private final ModelTreeController mModelTreeController;
    /**
     * Controllers and tools marked nullable may be absent. Apart from the interactions controller
     * and the error handler, their dispatch methods call them without a null check, so a callback
     * for a feature that was not supplied throws on the main thread.
     */
    @Nullable
    private final LevelsController mLevelsController;
    @Nullable
    private final LayersController mLayersController;
    @Nullable
    private final SheetsController mSheetsController;
    /**
     * Receives both the property payloads and the final status of a property fetch.
     */
    @NonNull
    private final PropertiesController mPropertiesController;

    /**
     * The only collaborator besides the error handler whose absence is tolerated; each tap and
     * swipe dispatch checks it first.
     */
    @Nullable
    private final InteractionsController mInteractionsController;
    /**
     * When absent, errors go to the log instead.
     */
    @Nullable
    private final ErrorHandler mErrorHandler;

    @Nullable
    private final AnimationTool mAnimationTool;
    @Nullable
    private final PushpinsTool mPushpinsTool;
    @Nullable
    private final MarkupTool mMarkupTool;
    @Nullable
    private final CalloutTool mCalloutTool;
    @Nullable
    private final SelectionFunctionality mSelectionFunctionality;
    @Nullable
    private final CalibrationTool mCalibrationTool;
    @Nullable
    private final MeasureTool mMeasureTool;
    @Nullable
    private final VisibilityFunctionality mVisibilityFunctionality;
    @Nullable
    private final FirstPersonTool mFirstPersonTool;
    @Nullable
    private final CompareTool mCompareTool;

    /**
     * The references are stored as given; the annotations are not checked here, so a null passed
     * for a non-null controller only fails when its callback arrives.
     */
    public LmvJsCallbacks(Context context,
                          @NonNull ProgressController progressController,
                          @NonNull ModelTreeController modelTreeController,
                          @Nullable LevelsController levelsController,
                          @Nullable LayersController layersController,
                          @Nullable SheetsController sheetsController,
                          @NonNull PropertiesController propertiesController,
                          @Nullable InteractionsController interactionsController,
                          @Nullable ErrorHandler errorHandler,
                          @Nullable AnimationTool animationTool,
                          @Nullable PushpinsTool pushpinsTool,
                          @Nullable MarkupTool markupTool,
                          @Nullable CalloutTool calloutTool,
                          @Nullable SelectionFunctionality selectionFunctionality,
                          @Nullable CalibrationTool calibrationTool,
                          @Nullable MeasureTool measureTool,
                          @Nullable VisibilityFunctionality visibilityFunctionality,
                          @Nullable FirstPersonTool firstPersonTool,
                          @Nullable  CompareTool compareTool) {
        mContext = context;

        mProgressController = progressController;
        mModelTreeController = modelTreeController;
        mLevelsController = levelsController;
        mLayersController = layersController;
        mSheetsController = sheetsController;
        mPropertiesController = propertiesController;
        mInteractionsController = interactionsController;
        mErrorHandler = errorHandler;
        mAnimationTool = animationTool;
        mPushpinsTool = pushpinsTool;
        mMarkupTool = markupTool;
        mCalloutTool = calloutTool;
        mSelectionFunctionality = selectionFunctionality;
        mCalibrationTool = calibrationTool;
        mMeasureTool = measureTool;
        mVisibilityFunctionality = visibilityFunctionality;
        mFirstPersonTool = firstPersonTool;
        mCompareTool = compareTool;
    }

    /**
     * Built on the first runOnUi call and reused afterwards.
     */
    private Handler mHandler;

    /**
     * Moves a callback onto the main thread. A Handler runs posted runnables one at a time in the
     * order they were posted, so the controllers see events in the order the page sent them.
     */
    private void runOnUi(Runnable runnable) {
        // The handler is tied to the main looper and not to the calling thread's looper, so it
        // posts to the UI thread even though the WebView calls in from a background thread.
        if (mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper());
        }

        // The boolean that post returns is ignored.
        mHandler.post(runnable);
    }

    /**
     * Only writes a debug log entry on the calling thread; nothing is posted and no controller is
     * told.
     */
    @JavascriptInterface
    public void hideLoadingView() {
        Log.d(LmvJsCallbacks.class.getSimpleName(), "TODO? Hide loading view");
    }

    /**
     * Both values are forwarded unchanged, without clamping: a call with 45 and 12 reaches the
     * progress controller as 45 and 12.
     */
    @JavascriptInterface
    public void setLoadingProgress(int percent, int loadedResources) {
        runOnUi(() -> dispatchLoadingProgressLevel(percent, loadedResources));
    }

    private void dispatchLoadingProgressLevel(int percent, int loadedResources) {
        mProgressController.setLoadingProgressLevel(percent, loadedResources);
    }

    /**
     * Sheet and document requests all go to the sheets controller; the guid and path strings are
     * passed as they arrive.
     */
    @JavascriptInterface
    public void changeSheetRequired(String guid) {
        runOnUi(() -> dispatchChangeSheet(guid));
    }

    private void dispatchChangeSheet(String guid) {
        mSheetsController.changeSheetRequired(guid);
    }

    @JavascriptInterface
    public void changeDocumentRequired(String path, String guid) {
        runOnUi(() -> dispatchChangeDocument(path, guid));
    }

    private void dispatchChangeDocument(String path, String guid) {
        mSheetsController.changeDocumentRequired(path, guid);
    }

    /**
     * Takes no arguments; the sheets controller decides what to load.
     */
    @JavascriptInterface
    public void prevNextDocumentsRequest() {
        runOnUi(() -> dispatchPrevNextDocumentsRequest());
    }

    private void dispatchPrevNextDocumentsRequest() {
        mSheetsController.prevNextDocumentsRequest();
    }

    /**
     * The JSON text is not parsed here; the sheets controller receives the raw string.
     */
    @JavascriptInterface
    public void putSheets(String json) {
        runOnUi(() -> dispatchPutSheets(json));
    }

    private void dispatchPutSheets(String json) {
        mSheetsController.putSheets(json);
    }

    /**
     * A property fetch ends either here with RetrieveStatus.SUCCESS or in
     * onPropertyRetrievedFailOrEmptyProperties with FAILED; both call populateFinished.
     */
    @JavascriptInterface
    public void onPropertyRetrievedSuccess() {
        runOnUi(this::dispatchPropertiesSucceeded);
    }

    private void dispatchPropertiesSucceeded() {
        mPropertiesController.populateFinished(PropertiesController.RetrieveStatus.SUCCESS);
    }

    @JavascriptInterface
    public void onPropertyRetrievedFailOrEmptyProperties() {
        runOnUi(this::dispatchPropertiesFailed);
    }

    private void dispatchPropertiesFailed() {
        mPropertiesController.populateFinished(PropertiesController.RetrieveStatus.FAILED);
    }

    /**
     * The id and JSON text go to the properties controller as strings; no parsing happens in this
     * class.
     */
    @JavascriptInterface
    public void putProperties(String id, String json) {
        runOnUi(() -> dispatchPutProperties(id, json));
    }

    private void dispatchPutProperties(String id, String json) {
        mPropertiesController.put(id, json);
    }

    /**
     * Tap callbacks are ignored when no interactions controller was supplied. Coordinates are
     * forwarded without conversion.
     */
    @JavascriptInterface
    public void onSingleTap(int x, int y) {
        runOnUi(() -> dispatchSingleTap(x, y));
    }

    private void dispatchSingleTap(int x, int y) {
        if (mInteractionsController != null) {
            mInteractionsController.onSingleTap(x, y);
        }
    }

    @JavascriptInterface
    public void onDoubleTap(int x, int y) {
        runOnUi(() -> dispatchDoubleTap(x, y));
    }

    private void dispatchDoubleTap(int x, int y) {
        if (mInteractionsController != null) {
            mInteractionsController.onDoubleTap(x, y);
        }
    }

    @JavascriptInterface
    public void onLongTap(int x, int y) {
        runOnUi(() -> dispatchLongTap(x, y));
    }

    private void dispatchLongTap(int x, int y) {
        if (mInteractionsController != null) {
            mInteractionsController.onLongTap(x, y);
        }
    }

    /**
     * The swipe type code and the float percentage are forwarded unchanged, under the same
     * interactions controller check as taps.
     */
    @JavascriptInterface
    public void onSwipe(int type, float percent) {
        runOnUi(() -> dispatchSwipe(type, percent));
    }

    private void dispatchSwipe(int type, float percent) {
        if (mInteractionsController != null) {
            mInteractionsController.onSwipe(type, percent);
        }
    }

    /**
     * Animation readiness, time updates and status resets all go to the animation tool.
     */
    @JavascriptInterface
    public void animationReady() {
        runOnUi(() -> dispatchAnimationReady());
    }

    private void dispatchAnimationReady() {
        mAnimationTool.animationReady();
    }

    /**
     * The method reference binds the progress controller when the runnable is created, so no
     * dispatch helper is needed; the field is final, so the bound object is the one the
     * constructor received.
     */
    @JavascriptInterface
    public void geometryLoaded() {
        runOnUi(mProgressController::geometryLoaded);
    }

    /**
     * Reported to the error handler. If none was supplied, the error is only logged.
     */
    @JavascriptInterface
    public void onError(String opt) {
        runOnUi(() -> dispatchError(opt));
    }

    /**
     * The error string is passed on as it came from the page.
     */
    private void dispatchError(String opt) {
        if (mErrorHandler != null) {
            mErrorHandler.onError(opt);
        } else {
            // String.valueOf turns a null message into the text "null", so the log call always
            // gets a non-null message.
            Log.e(LmvJsCallbacks.class.getSimpleName(), String.valueOf(opt));
        }
    }

    // PushPin tools

    @JavascriptInterface
    public void onPushPinToolLoaded() {
        // Push-pin events go to the push-pins tool; those carrying pin data share one shape of
        // item id, type name, object id, viewable, x, y, z, status, label, anims, animation and
        // layer id.
        runOnUi(() -> dispatchPushPinToolLoaded());
    }

    private void dispatchPushPinToolLoaded() {
        mPushpinsTool.onPushPinToolLoaded();
    }

    /**
     * The final string is forwarded as the last argument of onPushPinCreated.
     */
    @JavascriptInterface
    public void onPushPinCreated(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId,
            String status_description) {
        runOnUi(() -> dispatchPushPinCreated(itemId, type, objectId, viewable, x, y, z, status, label, anims, animation,
                layerId, status_description));
    }

    private void dispatchPushPinCreated(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId,
            String status_description) {
        // A fresh array is built for each event, so no two events share one position array.
        float[] position = {x, y, z};
        // The page's type name is upper-cased with Locale.ENGLISH so that an "i" becomes "I" on
        // every device, even under a Turkish default locale, and is then looked up by constant
        // name: "abc" is looked up as "ABC". Enum.valueOf throws IllegalArgumentException when no
        // constant has that name, and a null type throws NullPointerException, in both cases on
        // the main thread.
        mPushpinsTool.onPushPinCreated(itemId, PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH)),
                objectId, viewable, position, status, label, anims, animation, layerId, status_description);
    }

    /**
     * Converted the same way as a created pin before reaching the tool.
     */
    @JavascriptInterface
    public void onPushPinUpdated(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId,
            String comment) {
        runOnUi(() -> dispatchPushPinUpdated(itemId, type, objectId, viewable, x, y, z, status, label, anims, animation,
                layerId));
    }

    private void dispatchPushPinUpdated(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId) {
        float[] position = {x, y, z};
        mPushpinsTool.onPushPinUpdated(itemId, PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH)),
                objectId, viewable, position, status, label, anims, animation, layerId);
    }

    /**
     * The final string is forwarded to the tool's onPushPinMoved as its last argument.
     */
    @JavascriptInterface
    public void onPushPinMoved(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId,
            String problems) {
        runOnUi(() -> dispatchPushPinMoved(itemId, type, objectId, viewable, x, y, z, status, label, anims, animation,
                layerId, problems));
    }

    private void dispatchPushPinMoved(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId, String problems) {
        float[] position = {x, y, z};
        mPushpinsTool.onPushPinMoved(itemId, PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH)),
                objectId, viewable, position, status, label, anims, animation, layerId, problems);
    }

    /**
     * Reaches the tool's onPushPinActivated, whose name is spelled differently from this
     * page-facing one.
     */
    @JavascriptInterface
    public void onPushPinActived(String itemId, String type, String objectId, String viewable, float x, float y,
            float z, int status, String label, String anims, int animation, String layerId,
            String comment) {
        runOnUi(() -> dispatchPushPinActivated(itemId, type, objectId, viewable, x, y, z, status, label, anims,
                animation, layerId));
    }

    private void dispatchPushPinActivated(String itemId, String type, String objectId, String viewable, float x,
            float y, float z, int status, String label, String anims, int animation, String layerId) {
        float[] position = {x, y, z};
        mPushpinsTool.onPushPinActivated(itemId, PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH)),
                objectId, viewable, position, status, label, anims, animation, layerId);
    }

    /**
     * Converted the same way as the other pin events before reaching the tool.
     */
    @JavascriptInterface
    public void onPushPinPreparingThumbnail(String itemId, String type, String objectId, String viewable, float x,
            float y, float z, int status, String label, String anims, int animation, String layerId,
            String comment) {
        runOnUi(() -> dispatchPushPinPreparingThumbnail(itemId, type, objectId, viewable, x, y, z, status,
                label, anims, animation, layerId));
    }

    private void dispatchPushPinPreparingThumbnail(String itemId, String type, String objectId, String viewable,
            float x, float y, float z, int status, String label, String anims, int animation, String layerId) {
        float[] position = {x, y, z};
        mPushpinsTool.onPushPinPreparingThumbnail(itemId,
                PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH)), objectId, viewable, position, status,
                label, anims, animation, layerId);
    }

    /**
     * The no-selection and items-loaded events carry no data.
     */
    @JavascriptInterface
    public void onPushPinSelectNone() {
        runOnUi(this::dispatchPushPinSelectNone);
    }

    private void dispatchPushPinSelectNone() {
        mPushpinsTool.onPushPinSelectNone();
    }

    @JavascriptInterface
    public void onPushPinItemsLoaded() {
        runOnUi(this::dispatchPushPinItemsLoaded);
    }

    private void dispatchPushPinItemsLoaded() {
        mPushpinsTool.onPushPinItemsLoaded();
    }

    // Levels
    @JavascriptInterface
    public void onLevelsLoaded(String levels) {
        // The level list text goes to the levels controller, while later level changes and
        // side-by-side updates go to the first-person tool.
        runOnUi(() -> dispatchLevelsLoaded(levels));
    }

    private void dispatchLevelsLoaded(String levels){
        mLevelsController.onLevelsLoaded(levels);
    }

    /**
     * Both strings are forwarded to the first-person tool unchanged.
     */
    @JavascriptInterface
    public void onLevelChanged(String levels, String level) {
        runOnUi(() -> dispatchLevelChanged(levels, level));
    }

    private void dispatchLevelChanged(String levels, String level){
        mFirstPersonTool.onLevelChanged(levels, level);
    }

    @JavascriptInterface
    public void onSideBySideUpdated(String level) {
        runOnUi(() -> dispatchSideBySideUpdated(level));
    }

    private void dispatchSideBySideUpdated(String level){
        mFirstPersonTool.onSideBySideUpdated(level);
    }

    // Model Tree / Selection
    @JavascriptInterface
    public void onSelectionChanged(long[] nodes) {
        runOnUi(() -> dispatchSelectionChanged(nodes));
    }

    private void dispatchSelectionChanged(long[] nodes) {
        mSelectionFunctionality.onSelectionChanged(nodes);
    }

    /**
     * Two separate runnables are posted: the progress controller is told first, then the model
     * tree controller, and the handler keeps that order.
     */
    @JavascriptInterface
    public void objectTreeCreated() {
        runOnUi(mProgressController::objectTreeCreated);
        runOnUi(mModelTreeController::objectTreeCreated);
    }

    /**
     * The JSON text is delivered to the model tree controller's modelTreeLoaded.
     */
    @JavascriptInterface
    public void instanceTree(String json) {
        runOnUi(() -> dispatchModelTreeLoaded(json));
    }

    private void dispatchModelTreeLoaded(String json) {
        mModelTreeController.modelTreeLoaded(json);
    }

    // Markup
    @JavascriptInterface
    public void onMarkupToolLoaded() {
        // Markup events, and most layer and link events, go to the markup tool; only
        // onLayersLoaded goes to the layers controller.
        runOnUi(() -> dispatchMarkupToolLoaded());
    }

    private void dispatchMarkupToolLoaded() {
        mMarkupTool.onMarkupToolLoaded();
    }

    @JavascriptInterface
    public void onMarkupSessionStart() {
        runOnUi(() -> dispatchMarkupSessionStart());
    }

    private void dispatchMarkupSessionStart() {
        mMarkupTool.onMarkupSessionStart();
    }

    @JavascriptInterface
    public void onMarkupSessionEnd() {
        runOnUi(() -> dispatchMarkupSessionEnd());
    }

    private void dispatchMarkupSessionEnd() {
        mMarkupTool.onMarkupSessionEnd();
    }

    @JavascriptInterface
    public void onMarkupViewEntered() {
        runOnUi(() -> dispatchMarkupViewEntered());
    }

    private void dispatchMarkupViewEntered() {
        mMarkupTool.onMarkupViewEntered();
    }

    @JavascriptInterface
    public void onMarkupViewExited() {
        runOnUi(() -> dispatchMarkupViewExited());
    }

    private void dispatchMarkupViewExited() {
        mMarkupTool.onMarkupViewExited();
    }

    /**
     * The markup id string is forwarded unchanged, as are the ids in the history-changed event.
     */
    @JavascriptInterface
    public void onMarkupSelected(String markupId) {
        runOnUi(() -> dispatchMarkupSelected(markupId));
    }

    private void dispatchMarkupSelected(String markupId) {
        mMarkupTool.onMarkupSelected(markupId);
    }

    @JavascriptInterface
    public void onMarkupHistoryChanged(String markupId) {
        runOnUi(() -> dispatchMarkupHistoryChanged(markupId));
    }

    private void dispatchMarkupHistoryChanged(String markupId) {
        mMarkupTool.onMarkupHistoryChanged(markupId);
    }

    /**
     * Layer names and guids are passed as plain strings; this class does not look them up or check
     * them.
     */
    @JavascriptInterface
    public void onLayerSelected(String layerName) {
        runOnUi(() -> dispatchLayerSelected(layerName));
    }

    private void dispatchLayerSelected(String layerName) {
        mMarkupTool.onLayerSelected(layerName);
    }

    @JavascriptInterface
    public void onLayerDeselected(String layerName) {
        runOnUi(() -> dispatchLayerDeselected(layerName));
    }

    private void dispatchLayerDeselected(String layerName) {
        mMarkupTool.onLayerDeselected(layerName);
    }

    /**
     * Unlike the other layer events, the layer list goes to the layers controller.
     */
    @JavascriptInterface
    public void onLayersLoaded(String json) {
        runOnUi(() -> dispatchLayersLoaded(json));
    }

    private void dispatchLayersLoaded(String json) {
        mLayersController.onLayersLoaded(json);
    }

    /**
     * The JSON text is not parsed here.
     */
    @JavascriptInterface
    public void onPublishLayer(String jsonLayers) {
        runOnUi(() -> dispatchPublishLayer(jsonLayers));
    }

    private void dispatchPublishLayer(String jsonLayers) {
        mMarkupTool.onPublishLayer(jsonLayers);
    }

    @JavascriptInterface
    public void onLayerReadyToSaveChanged(String tempLayerName) {
        runOnUi(() -> dispatchLayerReadyToSaveChanged(tempLayerName));
    }

    private void dispatchLayerReadyToSaveChanged(String tempLayerName) {
        mMarkupTool.onLayerReadyToSaveChanged(tempLayerName);
    }

    @JavascriptInterface
    public void onPostLayer(String layerGuid) {
        runOnUi(() -> dispatchPostLayer(layerGuid));
    }

    private void dispatchPostLayer(String layerGuid) {
        mMarkupTool.onPostLayer(layerGuid);
    }

    @JavascriptInterface
    public void onDeleteLayer(String layerName) {
        runOnUi(() -> dispatchDeleteLayer(layerName));
    }

    private void dispatchDeleteLayer(String layerName) {
        mMarkupTool.onDeleteLayer(layerName);
    }

    @JavascriptInterface
    public void onUpdateLayer(String layerGuid) {
        runOnUi(() -> dispatchUpdateLayer(layerGuid));
    }

    private void dispatchUpdateLayer(String layerGuid) {
        mMarkupTool.onUpdateLayer(layerGuid);
    }

    @JavascriptInterface
    public void onLayerEditDifferentSheet(String string) {
        runOnUi(() -> dispatchLayerEditDifferentSheet(string));
    }

    private void dispatchLayerEditDifferentSheet(String string) {
        mMarkupTool.onLayerEditDifferentSheet(string);
    }

    @JavascriptInterface
    public void onLayerSelectedDifferentSheet(String layerName) {
        runOnUi(() -> dispatchLayerSelectedDifferentSheet(layerName));
    }

    private void dispatchLayerSelectedDifferentSheet(String layerName) {
        mMarkupTool.onLayerSelectedDifferentSheet(layerName);
    }

    /**
     * The URL is only forwarded to the markup tool; nothing here opens or checks it.
     */
    @JavascriptInterface
    public void onLinkSelected(String url) {
        runOnUi(() -> dispatchLinkSelected(url));
    }

    private void dispatchLinkSelected(String url) {
        mMarkupTool.onLinkSelected(url);
    }

    @JavascriptInterface
    public void onLinkDeselected(String url) {
        runOnUi(() -> dispatchLinkDeselected(url));
    }

    private void dispatchLinkDeselected(String url) {
        mMarkupTool.onLinkDeselected(url);
    }

    @JavascriptInterface
    public void onArchiveLayer(String layerName) {
        runOnUi(() -> dispatchArchiveLayer(layerName));
    }

    private void dispatchArchiveLayer(String layerName) {
        mMarkupTool.onArchiveLayer(layerName);
    }

    /**
     * The drawing type stays a string here, unlike push-pin types, which are turned into an enum
     * before dispatch.
     */
    @JavascriptInterface
    public void onMarkupDrawingEnd(String type) {
        runOnUi(() -> dispatchMarkupDrawingEnd(type));
    }

    private void dispatchMarkupDrawingEnd(String type) {
        mMarkupTool.onMarkupDrawingEnd(type);
    }

    @JavascriptInterface
    public void onMarkupDrawingStart(String type) {
        runOnUi(() -> dispatchMarkupDrawingStart(type));
    }

    private void dispatchMarkupDrawingStart(String type) {
        mMarkupTool.onMarkupDrawingStart(type);
    }

    @JavascriptInterface
    public void onMarkupDrawingCancel(String type) {
        runOnUi(() -> dispatchMarkupDrawingCancel(type));
    }

    private void dispatchMarkupDrawingCancel(String type) {
        mMarkupTool.onMarkupDrawingCancel(type);
    }

    @JavascriptInterface
    public void onMarkupDeselected(String type) {
        runOnUi(() -> dispatchMarkupDeselected(type));
    }

    private void dispatchMarkupDeselected(String type) {
        mMarkupTool.onMarkupDeselected(type);
    }

    /**
     * Text editing start and end carry no data.
     */
    @JavascriptInterface
    public void onTextEditingStarted() {
        runOnUi(() -> dispatchTextEditingStarted());
    }

    private void dispatchTextEditingStarted() {
        mMarkupTool.onTextEditingStarted();
    }

    @JavascriptInterface
    public void onTextEditingEnded() {
        runOnUi(() -> dispatchTextEditingEnded());
    }

    private void dispatchTextEditingEnded() {
        mMarkupTool.onTextEditingEnded();
    }

    @JavascriptInterface
    public void onHideContextualMenu() {
        runOnUi(() -> dispatchHideContextualMenu());
    }

    private void dispatchHideContextualMenu() {
        mMarkupTool.onHideContextualMenu();
    }

    // Callout
    @JavascriptInterface
    public void onCalloutLinkSelected(String layerId, String objectName, String layerName, String id) {
        // All four strings go to the callout tool in the order received.
        runOnUi(() -> dispatchCalloutLinkSelected(layerId, objectName, layerName, id));
    }

    private void dispatchCalloutLinkSelected(String layerId, String objectName, String layerName, String id) {
        mCalloutTool.onCalloutLinkSelected(layerId, objectName, layerName, id);
    }

    @JavascriptInterface
    public void onCalloutToolLoaded() {
        runOnUi(() -> dispatchCalloutToolLoaded());
    }

    private void dispatchCalloutToolLoaded() {
        mCalloutTool.onCalloutToolLoaded();
    }

    // Animations

    @JavascriptInterface
    public void updateAnimationTime(double time) {
        // The time value is forwarded as a double without conversion.
        runOnUi(() -> dispatchAnimationTime(time));
    }

    private void dispatchAnimationTime(double time) {
        mAnimationTool.updateAnimationTime(time);
    }

    @JavascriptInterface
    public void resetAnimationStatus() {
        runOnUi(() -> dispatchResetAnimationStatus());
    }

    private void dispatchResetAnimationStatus() {
        mAnimationTool.resetAnimationStatus();
    }

    // Calibration
    @JavascriptInterface
    public void calibrationRequired() {
        // Calibration events go to the calibration tool.
        runOnUi(() -> dispatchCalibrationRequired());
    }

    private void dispatchCalibrationRequired() {
        mCalibrationTool.calibrationRequired();
    }

    /**
     * Width and height arrive as strings and are not parsed here.
     */
    @JavascriptInterface
    public void openCalibrationPanel(String width, String height) {
        runOnUi(() -> dispatchOpenCalibrationPanel(width, height));
    }

    private void dispatchOpenCalibrationPanel(String width, String height) {
        mCalibrationTool.openCalibrationPanel(width, height);
    }

    @JavascriptInterface
    public void closeCalibrationPanel() {
        runOnUi(() -> dispatchCloseCalibrationPanel());
    }

    private void dispatchCloseCalibrationPanel() {
        mCalibrationTool.closeCalibrationPanel();
    }

    /**
     * The units string and float length are forwarded unchanged.
     */
    @JavascriptInterface
    public void saveCalibration(String units, float length) {
        runOnUi(() -> dispatchSaveCalibration(units, length));
    }

    private void dispatchSaveCalibration(String units, float length) {
        mCalibrationTool.saveCalibration(units, length);
    }

    @JavascriptInterface
    public void clearCalibrationSize() {
        runOnUi(() -> dispatchClearCalibrationSize());
    }

    private void dispatchClearCalibrationSize() {
        mCalibrationTool.clearCalibrationSize();
    }

    // Measurement
    @JavascriptInterface
    public void measurementChanged(int type, int precision) {
        // The type and precision codes are forwarded as ints without mapping.
        runOnUi(() -> dispatchMeasurementChanged(type, precision));
    }

    private void dispatchMeasurementChanged(int type, int precision) {
        mMeasureTool.measurementChanged(type, precision);
    }

    // Screenshot
    @JavascriptInterface
    public void onScreenShotReady(String base64EncodedString) {
        // The Base64 text is not decoded here; the visibility functionality receives the string.
        runOnUi(() -> dispatchScreenShotReady(base64EncodedString));
    }

    private void dispatchScreenShotReady(String base64EncodedString) {
        mVisibilityFunctionality.onScreenShotReady(base64EncodedString);
    }

    // Compare
    @JavascriptInterface
    public void onCompareReady(String version0Name, String version1Name) {
        // The first name the page sends becomes the old-version name and the second the
        // new-version name in the compare tool's call.
        runOnUi(() -> dispatchCompareReady(version0Name, version1Name));
    }

    private void dispatchCompareReady(String oldVersionName, String newVersionName){
        mCompareTool.onCompareReady(oldVersionName, newVersionName);
    }

    /**
     * The layer id, diff object id and type string are forwarded unchanged.
     */
    @JavascriptInterface
    public void onDiffItemSelected(String layerId, String diffObjectId, String type) {
        runOnUi(() -> dispatchDiffItemSelected(layerId, diffObjectId, type));
    }

    private void dispatchDiffItemSelected(String layerId, String diffObjectId, String type){
        mCompareTool.onDiffItemSelected(layerId, diffObjectId, type);
    }
}
