/*
 * Sends JavaScript commands from Android code into a WebView that hosts a viewer. A JSON document
 * of script templates is parsed into the nested Commands tree when the instance is first created,
 * and it is kept with the target WebView in static fields shared by all callers. Most static
 * wrappers look up one template through commands(), fill its placeholders with String.format, and
 * pass the text to send(). send() evaluates the text in the WebView and can hand the result to a
 * ValueCallback. getInstance(WebView, String) has to run before these wrappers, because commands()
 * throws while the templates or the web view are missing; the two stress-test methods build their
 * whole script inline instead.
 */
package com.evrinex.lmv.bridge.model;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Locale;

/**
 * Every field is static, so the instance returned by getInstance mainly marks that setup has
 * happened. The static wrappers behave the same whether they are called through that reference or
 * through the class.
 */
public class JsCmd {
    /**
     * Assigned only inside getInstance, and only while it is still null; nothing clears it, so
     * later getInstance calls reuse it.
     */
    private static JsCmd instance;
    /**
     * The parsed templates. This is null until the constructor runs with non-null JSON, and both
     * commands() and send() refuse to work while it is null.
     */
    private static Commands scripts;
    /**
     * Target of the one evaluateJavascript call. The constructor replaces it, and so does
     * getInstance(WebView, String) on an existing instance, so the most recent web view passed
     * there receives later commands.
     */
    private static WebView mWebView;
    private static final String TAG = "JsCmd";
    /**
     * Public and mutable from outside. When it is true, send() writes the script to the debug log
     * before checking whether it can run, so dropped commands are logged as well.
     */
    public static boolean LOG_COMMANDS = false;

    // Returns the existing instance without replacing its stored web view.
    public static JsCmd getInstance() {
        // When no instance exists yet, this builds one from a null web view and null JSON. Gson
        // returns null for null input, so scripts stays null and commands() keeps throwing until
        // the constructor runs again with real values.
        return instance != null ? instance : getInstance(null, null);
    }

    /**
     * Creates the instance on the first call. Later calls keep the templates already parsed and
     * only swap in the new web view, so a jsScripts value passed after the first call has no
     * effect. Passing a null web view here later makes send() drop commands and makes commands()
     * throw.
     */
    public static JsCmd getInstance(WebView webView, String jsScripts) {
        if (instance == null) {
            instance = new JsCmd(webView, jsScripts);
        } else {
            mWebView = webView;
        }
        return instance;
    }

    /**
     * Writes the shared static fields rather than per-object ones. Calling this constructor
     * directly therefore also replaces the templates and web view used by the static wrappers.
     */
    public JsCmd(WebView webView, String jsScripts) {
        mWebView = webView;
        Gson gson = new Gson();
        // Gson matches JSON keys to the Commands field names, so a key spelt differently leaves
        // its field null. A later String.format on that null template throws NullPointerException.
        scripts = gson.fromJson(jsScripts, Commands.class);
    }

    /**
     * Accessor that most wrappers call before formatting a template. It throws instead of letting
     * send() log and drop the command, so calling such a wrapper before setup fails loudly rather
     * than doing nothing.
     */
    public static Commands commands(){
        // Needs both the parsed templates and a web view. A null web view set by a later
        // getInstance call makes this throw even though the templates exist.
        if (scripts == null || mWebView == null) {
            throw new IllegalArgumentException("Must create the singletone first with WebView call getInstance(WebView)");
        }
        return scripts;
    }

    public static void send(String command) {
        send(command, null);
    }

    /**
     * Every script reaches the WebView through this method. The callback, when one is given,
     * receives the evaluation result; when the guard below fails it is never invoked, so a caller
     * waiting on it gets no answer.
     */
    public static void send(String command, ValueCallback callback) {
        if (LOG_COMMANDS) {
            Log.d(TAG, command);
        }
        // This check is what protects stressTest, stressTest2 and any other direct caller of
        // send(), since they skip commands().
        if (scripts != null && mWebView != null) {
            // evaluateJavascript runs asynchronously and, per the WebView API, must be called on
            // the UI thread. The callback gets the script's result serialized as a JSON value.
            mWebView.evaluateJavascript(command, callback);
        } else {
            // The command is logged as an error and dropped; no exception reaches the caller on
            // this path.
            Log.e(TAG, "web view is null, command not performed:"
                    + command);
        }
    }

    // The text escaped as a JSON string, less its quotes, to go between the quotes of a JavaScript string.
    private static String jsText(String text) {
        // String.valueOf turns a null argument into the word null, which is then escaped like any
        // other text. Gson escapes double quotes and backslashes, and with its default HTML-safe
        // setting it also writes single quotes and angle brackets as unicode escapes, so the
        // result fits inside either quote style.
        String quoted = new Gson().toJson(String.valueOf(text));
        // Cuts off the surrounding double quotes that Gson adds. For example, the text a"b becomes
        // "a\"b" from Gson and a\"b after this cut.
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Fills the loadDocument template with the urn first and the path second; the urn is inserted
     * unescaped.
     */
    public static void loadDocument(String urn, String path) {
        // A null path becomes an empty string, so the placeholder renders nothing instead of the
        // word null.
        if (path == null) {
            path = "";
        }
        send(String.format(commands().infrastructure.model.loadDocument,
                urn, path));
    }

    /**
     * data is inserted raw, so it must already be text that is valid where the template places it;
     * updatePrevDocument below follows the same rule.
     */
    public static void updateNextDocument(String data) {
        send(String.format(commands().infrastructure.model.updateNextDocument,
                data));
    }

    public static void updatePrevDocument(String data) {
        send(String.format(commands().infrastructure.model.updatePrevDocument,
                data));
    }

    public static void unload() {
        send(commands().infrastructure.model.unload);
    }

    public static void loadSheetItem(String guid) {
        send(String.format(commands().infrastructure.model.loadSheetItem, guid));
    }

    public static void getInstanceTree(Boolean withGeomData) {
        send(String.format(commands().infrastructure.model.getInstanceTree, withGeomData));
    }

    public static void getSubInstanceTree(long dbId, Boolean includeGeometry) {
        // The arguments go in as includeGeometry first and dbId second, so the template's
        // placeholders must expect that order. Reordering them in the JSON without changing this
        // call would put the id where the flag belongs.
        send(String.format(commands().infrastructure.model.getSubInstanceTree, includeGeometry,  dbId));
    }


    public static void getAllProperties() {
        send(commands().infrastructure.properties.getAll);
    }

    /**
     * dbId is an int here, while getSubInstanceTree takes a long; both render as plain decimal
     * digits.
     */
    public static void getObjectProperties(int dbId) {
        send(String.format(commands().infrastructure.properties.getObjectProperties, dbId));
    }

    /**
     * The performance getters send their template unchanged and deliver the value only through the
     * callback; nothing is returned to the Java caller.
     */
    public static void getFPS(ValueCallback callback) {
        send(commands().infrastructure.performance.getFPS, callback);
    }

    public static void getFragmentCount(ValueCallback callback) {
        send(commands().infrastructure.performance.getFragmentCount, callback);
    }

    public static void getModelLoadTime(ValueCallback callback) {
        send(commands().infrastructure.performance.getModelLoadTime, callback);
    }

    public static void getTimeToFirstPixel(ValueCallback callback) {
        send(commands().infrastructure.performance.getTimeToFirstPixel, callback);
    }

    public static void applyHomeView() {
        send(commands().infrastructure.navigation.applyHomeView);
    }

    public static void fitViewToObject(int dbId) {
        send(String.format(commands().infrastructure.navigation.fitViewToObject, dbId));
    }

    public static void toOrthographic() {
        send(commands().infrastructure.navigation.toOrthographic);
    }

    public static void toPerspective() {
        send(commands().infrastructure.navigation.toPerspective);
    }

    public static void setPivotPoint(int vertId) {
        send(String.format(commands().infrastructure.navigation.setPivotPoint, vertId));
    }

    public static void rollCamera(Boolean resetRoll) {
        send(String.format(commands().infrastructure.navigation.rollCamera, resetRoll));
    }

    public static void hide(long[] ids) {
        // Arrays.toString produces a JavaScript array literal. For example, {4, 9} gives [4, 9],
        // an empty array gives [], and a null array gives null.
        send(String.format(commands().functionalities.visibility.hide,
                Arrays.toString(ids)));
    }

    public static void hideSelectedLayer() {
        send(commands().functionalities.visibility.hideSelectedLayer);
    }

    public static void hideLayer(int index) {
        send(String.format(commands().functionalities.visibility.hideLayer, index));
    }

    public static void show(long[] ids) {
        send(String.format(commands().functionalities.visibility.show, Arrays.toString(ids)));
    }

    public static void showAll() {
        // Reads its template from the isolation group, not the visibility group, so editing
        // visibility.showAll in the JSON does not change this call.
        send(commands().functionalities.isolation.showAll);
    }

    public static void showLayer(int index) {
        send(String.format(commands().functionalities.visibility.showLayer, index));
    }

    public static void showSelectedLayer() {
        send(commands().functionalities.visibility.showSelectedLayer);
    }

    public static void showAllLayers() {
        send(commands().functionalities.visibility.showAllLayers);
    }

    public static void showAllObjects() {
        send(commands().functionalities.visibility.showAllObjects);
    }

    public static void toggleLayerVisibility(int index) {
        send(String.format(commands().functionalities.visibility.toggleLayerVisibility, index));
    }

    public static void getScreenShot(boolean hideUI, boolean clearColor) {
        // The two flags fill the template in the order hideUI, then clearColor.
        send(String.format(commands().functionalities.visibility.getScreenShot, hideUI, clearColor));
    }

    public static void setVisibilityOnNode(int vertId, boolean show) {
        send(String.format(commands().functionalities.visibility.setVisibilityOnNode, vertId, show));
    }

    public static void isNodeVisible(int vertId, ValueCallback callback) {
        // vertId fills the template. The callback is also passed to String.format as a second
        // argument, and the same callback is passed on to send() to receive the evaluation result.
        send(String.format(commands().functionalities.visibility.isNodeVisible, vertId, callback), callback);
    }
    public static void getHiddenNodes(ValueCallback callback) {
        send(commands().functionalities.visibility.getHiddenNodes, callback);
    }

    public static void selectLayer(String guid) {
        // The guid is escaped with jsText, so the template is expected to wrap its placeholder in
        // quotes. For example, a guid that contains a double quote arrives as \" inside the
        // JavaScript string.
        send(String.format(commands().tools.markups.selectLayer, jsText(guid)));
    }

    public static void deselectAllLayers() {
        send(commands().tools.markups.deselectAllLayers);
    }

    public static void showAllMarkups(Boolean show) {
        // Converting by hand gives the same words a %s placeholder would print. Unboxing a null
        // show throws NullPointerException before anything is sent.
        String bool = (show)? "true":"false";
        send(String.format(commands().tools.markups.showAllMarkups, bool));
    }

    public static void archiveLayer(String layerName) {
        // Layer names are escaped with jsText here and in deleteLayer, publishLayer and editLayer.
        // changeMarkupStyle, by contrast, inserts its layerName raw.
        send(String.format(commands().tools.markups.archiveLayer, jsText(layerName)));
    }

    public static void deleteLayer(String layerName) {
        send(String.format(commands().tools.markups.deleteLayer, jsText(layerName)));
    }

    public static void publishLayer(String layerName) {
        send(String.format(commands().tools.markups.publishLayer, jsText(layerName)));
    }

    public static void editLayer(String layerName) {
        send(String.format(commands().tools.markups.editLayer, jsText(layerName)));
    }

    public static void createNewLayer() {
        send(commands().tools.markups.createNewLayer);
    }

    public static void saveLayer() {
        send(commands().tools.markups.saveLayer);
    }

    public static void discardLayer() {
        send(commands().tools.markups.discardLayer);
    }

    public static void onRequestCompleted(String success, boolean show, String guid) {
        // Placeholders are filled in the order success, show, guid; the two strings go in
        // unescaped.
        send(String.format(commands().tools.markups.onRequestCompleted,
                success, show, guid));
    }

    public static void updateFilters(String filters) {
        send(String.format(commands().tools.markups.updateFilters,
                filters));
    }

    public static void deleteSelectedMarkups() {
        send(commands().tools.markups.deleteSelectedMarkups);
    }

    public static void undoAction() {
        // The template passes through String.format even with no arguments. A %% in it therefore
        // becomes %, and a lone placeholder such as %s throws MissingFormatArgumentException,
        // unlike templates that are sent directly.
        send(String.format(commands().tools.markups.undoAction));
    }

    public static void copyMarkup() {
        send(String.format(commands().tools.markups.copyMarkup));
    }

    public static void pasteMarkup() {
        send(String.format(commands().tools.markups.pasteMarkup));
    }

    public static void cutMarkup() {
        send(String.format(commands().tools.markups.cutMarkup));
    }

    public static void redoAction() {
        send(String.format(commands().tools.markups.redoAction));
    }

    public static void loadLayers(String layerIds, Boolean show) {
        // layerIds is inserted raw, ahead of the show flag.
        send(String.format(commands().tools.markups.loadLayers,
                layerIds, show));
    }

    public static void deselectAllMarkups() {
        send(commands().tools.markups.deselectAllMarkups);
    }

    public static void exitMarkupView() {
        send(commands().tools.markups.exitMarkupView);
    }

    public static void changeMarkupTool(String tool) {
        send(String.format(commands().tools.markups.changeMarkupTool,
                tool));
    }

    public static void changeMarkupStyle(String layerName, String args) {
        // layerName and args go in unescaped, in that order.
        send(String.format(commands().tools.markups.changeMarkupStyle,
                layerName, args));
    }

    public static void deletePushpins(String item) {
        send(String.format(commands().tools.pushpins.deletePushpins, item));
    }

    public static void selectPushpin(String item) {
        send(String.format(commands().tools.pushpins.selectPushpin, item));
    }

    public static void clearPushpinSelection() {
        send(commands().tools.pushpins.clearPushpinSelection);
    }

    public static void setPushpinDraggable(String id, boolean bool) {
        // Turns the flag into the word true or false before formatting. setVisibleById instead
        // lets String.format render its boolean, which prints the same words for a %s or %b
        // placeholder.
        String text = (bool)?"true":"false";
        send(String.format(commands().tools.pushpins.setPushpinDraggable,
                id, text));
    }

    public static void showPushpinsByType(String type) {
        send(String.format(commands().tools.pushpins.showPushpinsByType,type));
    }

    public static void hidePushpinsByType(String type) {
        send(String.format(commands().tools.pushpins.hidePushpinsByType,type));
    }

    public static void showAllPushpins() {
        send(commands().tools.pushpins.showAllPushpins);
    }

    public static void hideAllPushpins() {
        send(commands().tools.pushpins.hideAllPushpins);
    }

    public static void refreshAllPushpins(String items) {
        send(String.format(commands().tools.pushpins.refreshAllPushpins, items));
    }

    public static void changeAllPushpinsStyle(String type, int opacity, String hoverColor) {
        // Arguments fill the template as type, opacity, hoverColor. Because opacity is an int, a
        // fractional opacity cannot be expressed through this call.
        send(String.format(commands().tools.pushpins.changeAllPushpinsStyle, type, opacity, hoverColor));
    }

    public static void changePushpinStyle(String id, String style) {
        send(String.format(commands().tools.pushpins.changePushpinStyle, id, style));
    }

    public static void setVisibleById(String id, boolean bool) {
        send(String.format(commands().tools.pushpins.setVisibleById, id, bool));
    }

    public static void loadPushpinItems(String item) {
        send(String.format(commands().tools.pushpins.loadPushpinItems, item));
    }

    public static void selectLevel(int level) {
        // Level selection sits in the model group of the templates, next to document loading.
        send(String.format(commands().infrastructure.model.selectLevel, level));
    }

    public static void clearLevelSelection() {
        send(commands().infrastructure.model.clearLevelSelection);
    }

    public static void createCallout(String data) {
        send(String.format(commands().tools.callouts.createCallout, data));
    }

    public static void setExplodeScale(Float explodeScale) {
        // A Float renders through String.format. For a %s placeholder that is Float.toString, so
        // 1.5 gives 1.5; a %f placeholder would follow the device's default locale.
        send(String.format(commands().tools.explode.setExplodeScale, explodeScale));
    }

    public static void getSelection(ValueCallback callback) {
        send(commands().functionalities.selection.getSelection, callback);
    }

    public static void clearSelection() {
        send(commands().functionalities.selection.clearSelection);
    }

    public static void setSelection(long[] ids) {
        // Uses the selectObjects template with the ids as an array literal, the same way hide,
        // show and isolate do.
        send(String.format(commands().functionalities.selection.selectObjects,
                Arrays.toString(ids)));
    }

    public static void setSectionBox() {
        send(commands().tools.sectioning.setSectionBox);
    }

    public static void setSectionPlane(float dist, float dir) {
        // dist and dir fill the template in that order. If the template uses %f, the default
        // locale picks the decimal separator, whereas playAnimation and goToTime format their
        // number with Locale.US first.
        send(String.format(commands().tools.sectioning.setSectionPlane, dist, dir));
    }

    public static void activateSectioning(String mode) {
        send(String.format(commands().tools.sectioning.activate, mode));
    }

    public static void activateFirstPerson() {
        // The template goes through String.format with no arguments, so the same percent-sign
        // rules as undoAction apply; deactivateFirstPerson, setOverlayMode and setSplitMode work
        // the same way.
        send(String.format(commands().tools.firstperson.activate));
    }

    public static void deactivateFirstPerson() {
        send(String.format(commands().tools.firstperson.deactivate));
    }

    public static void incMaxWalkSpeed() {
        send(commands().tools.firstperson.incMaxWalkSpeed);
    }

    public static void decMaxWalkSpeed() {
        send(commands().tools.firstperson.decMaxWalkSpeed);
    }

    public static void setJoystickSize(int radius, int offset) {
        // Fills radius, then offset; setJoystickPosition below fills x, then y.
        send(String.format(commands().tools.firstperson.setJoystickSize, radius, offset));
    }

    public static void setJoystickPosition(int x, int y) {
        send(String.format(commands().tools.firstperson.setJoystickPosition, x, y));
    }

    public static void deactivateSectioning() {
        send(commands().tools.sectioning.deactivate);
    }

    public static void isolate(long[] ids) {
        send(String.format(commands().functionalities.isolation.isolate,
                Arrays.toString(ids)));
    }

    public static void isolateSelectedLayer() {
        send(commands().functionalities.isolation.isolateSelectedLayer);
    }

    public static void isolateLayer(int index) {
        send(String.format(commands().functionalities.isolation.isolateLayer, index));
    }

    public static void getIsolatedNodes(ValueCallback callback) {
        send(commands().functionalities.isolation.getIsolatedNodes, callback);
    }

    public static void setAmbientShadow(boolean b) {
        send(String.format(commands().settings.renderStyle.setAmbientShadow, b));
    }

    public static void setGroundReflection(boolean b) {
        send(String.format(commands().settings.renderStyle.setGroundReflection, b));
    }

    public static void setSmoothNavigation(boolean b) {
        send(String.format(commands().settings.renderStyle.setSmoothNavigation, b));
    }

    public static void setGroundShadow(boolean b) {
        send(String.format(commands().settings.renderStyle.setGroundShadow, b));
    }

    public static void setEnvMapBackground(boolean b) {
        send(String.format(commands().settings.renderStyle.setEnvMapBackground, b));
    }

    public static void setEnvironmentLighting(int value) {
        // The value is an int and renders as plain digits.
        send(String.format(commands().settings.renderStyle.setEnvironmentLighting, value));
    }

    public static void swapBlackAndWhite(boolean b) {
        send(String.format(commands().settings.appearance.swapBlackAndWhite, b));
    }

    public static void setLocations(String locations) {
        send(String.format(commands().tools.pushpins.setLocations, locations));
    }

    public static void calibrate(String id, String args) {
        // Two overloads share the calibrate template. This one inserts args as raw text and the
        // float overload inserts a width, so the template's second slot receives either form.
        send(String.format(commands().tools.calibration.calibrate, id, args));
    }

    public static void enableCalibration(boolean enable) {
        send(String.format(commands().tools.calibration.enableCalibration,enable));
    }

    public static void calibrate(String id, float width) {
        send(String.format(commands().tools.calibration.calibrate, id, width));
    }

    public static void isCalibrationValid(String id, String density, ValueCallback callback) {
        // id and density go in unescaped, and the callback receives the script's result.
        send(String.format(commands().tools.calibration.isCalibrationValid, id, density), callback);
    }

    public static void calibrateByScale(String id, float scale) {
        send(String.format(commands().tools.calibration.calibrateByScale, id, scale));
    }

    public static void getCalibrationFactor(ValueCallback callback) {
        send(commands().tools.calibration.getCalibrationFactor, callback);
    }

    public static void onCalibrationPanelClosed() {
        send(commands().tools.calibration.onCalibrationPanelClosed);
    }

    public static void enableMeasure(boolean simple) {
        // simple renders as true or false in the enableMeasure template.
        send(String.format(commands().tools.measure.enableMeasure, simple));
    }

    public static void enableMeasureArea() {
        send(commands().tools.measure.enableMeasureArea);
    }

    public static void enableMeasureDistance() {
        send(commands().tools.measure.enableMeasureDistance);
    }

    public static void enableMeasureAngle() {
        send(commands().tools.measure.enableMeasureAngle);
    }

    public static void disableMeasure() {
        send(commands().tools.measure.disableMeasure);
    }

    public static void deleteMeasurement() {
        send(commands().tools.measure.deleteMeasurement);
    }

    public static void setUnits(String units) {
        send(String.format(commands().tools.measure.setUnits, units));
    }

    public static void setPrecision(int precision) {
        send(String.format(commands().tools.measure.setPrecision, precision));
    }

    public static void getPrecision(ValueCallback callback) {
        send(commands().tools.measure.getPrecision, callback);
    }

    public static void getUnits(ValueCallback callback) {
        send(commands().tools.measure.getUnits, callback);
    }

    public static void compareDocuments(String urn1, String urn2) {
        // Both urns are inserted raw, urn1 first and urn2 second.
        send(String.format(commands().tools.compare.compareDocuments, urn1, urn2));
    }

    public static void setOverlayMode() {
        send(String.format(commands().tools.compare.setOverlayMode));
    }

    public static void setSplitMode() {
        send(String.format(commands().tools.compare.setSplitMode));
    }

    public static void enableColor(boolean enable) {
        send(String.format(commands().tools.compare.enableColor, enable));
    }

    public static void enableMove(boolean enable) {
        send(String.format(commands().tools.compare.enableMove, enable));
    }

    public static void isolateDiffItems(String args) {
        send(String.format(commands().tools.compare.isolateDiffItems, args));
    }

    public static void selectDiffItem(int index) {
        send(String.format(commands().tools.compare.selectDiffItem, index));
    }

    public static void setMinimap(boolean minimap) {
        // The only call that reads the navigationSettings group of the settings templates.
        send(String.format(commands().settings.navigationSettings.setMinimapEnabled, minimap));
    }

    public static void enable3DMinimap(boolean enable) {
        // The minimap, sheet map, gravity and side-by-side toggles all read their templates from
        // the firstperson group.
        send(String.format(commands().tools.firstperson.enable3DMinimap, enable));
    }

    public static void enableSheetMap(boolean enable) {
        send(String.format(commands().tools.firstperson.enableSheetMap, enable));
    }


    public static void enableGravity(boolean enable) {
        send(String.format(commands().tools.firstperson.enableGravity, enable));
    }

    public static void enableSideBySide(boolean enable) {
        send(String.format(commands().tools.firstperson.enableSideBySide, enable));
    }

    public static void setSideBySideSplitRatio(float ratio) {
        // The ratio is a float rendered by String.format, with the same locale rule as
        // setSectionPlane when the template uses %f.
        send(String.format(commands().tools.firstperson.setSideBySideSplitRatio, ratio));
    }

    public static void updatePushpin(String id, String args) {
        send(String.format(commands().tools.pushpins.updatePushpin, id, args));
    }

    public static void startCreatePushpin(String id, String state, String label, String args) {
        // Four raw strings fill the template in the order id, state, label, args.
        send(String.format(commands().tools.pushpins.startCreatePushpin, id, state, label, args));
    }

    public static void endCreatePushpin() {
        send(commands().tools.pushpins.endCreatePushpin);
    }

    /**
     * Builds and sends a self-contained script, not a template, that adds 3000 generated push-pin
     * items through the push-pin extension of the page's global viewer instance. It calls send()
     * directly and never goes through commands(), so only send()'s own null check stops it when
     * setup is missing.
     */
    public static void stressTest() {
        // A JavaScript object literal assigned to a page global. It is keyed by type and status
        // names, with a base, a -selected and a -movable key for each status, which makes 54 keys
        // in all; a random status index therefore ranges from 0 to 53.
        String statusHexValues = "statusHexValues={'issues-draft':'#819099','issues-draft-selected':'#819099','issues-draft-movable':'#819099','issues-open':'#ffba0c','issues-open-selected':'#ffba0c','issues-open-movable':'#ffba0c','issues-answered':'#087cd9','issues-answered-selected':'#087cd9','issues-answered-movable':'#087cd9','issues-closed':'#bcc9d1','issues-closed-selected':'#bcc9d1','issues-closed-movable':'#bcc9d1','rfis-draft':'#819099','rfis-draft-selected':'#819099','rfis-draft-movable':'#819099','rfis-submitted':'#7a77d9','rfis-submitted-selected':'#7a77d9','rfis-submitted-movable':'#7a77d9','rfis-open':'#ffba0c','rfis-open-selected':'#ffba0c','rfis-open-movable':'#ffba0c','rfis-answered':'#087cd9','rfis-answered-selected':'#087cd9','rfis-answered-movable':'#087cd9','rfis-rejected':'#ff495c','rfis-rejected-selected':'#ff495c','rfis-rejected-movable':'#ff495c','rfis-closed':'#bcc9d1','rfis-closed-selected':'#bcc9d1','rfis-closed-movable':'#bcc9d1','quality_issues-draft':'#819099','quality_issues-draft-selected':'#819099','quality_issues-draft-movable':'#819099','quality_issues-not_approved':'#ff495c','quality_issues-not_approved-selected':'#ff495c','quality_issues-not_approved-movable':'#ff495c','quality_issues-open':'#ffba0c','quality_issues-open-selected':'#ffba0c','quality_issues-open-movable':'#ffba0c','quality_issues-ready_to_inspect':'#7a77d9','quality_issues-ready_to_inspect-selected':'#7a77d9','quality_issues-ready_to_inspect-movable':'#7a77d9','quality_issues-void':'#bcc9d1','quality_issues-void-selected':'#bcc9d1','quality_issues-void-movable':'#bcc9d1','quality_issues-work_completed':'#087cd9','quality_issues-work_completed-selected':'#087cd9','quality_issues-work_completed-movable':'#087cd9','quality_issues-in_dispute':'#ff495c','quality_issues-in_dispute-selected':'#ff495c','quality_issues-in_dispute-movable':'#ff495c','quality_issues-closed':'#bcc9d1','quality_issues-closed-selected':'#bcc9d1','quality_issues-closed-movable':'#bcc9d1'}";
        // The script defines page globals, then generates ids by incrementing a counter on the
        // extension's tool and returning it as text. The ids therefore continue from whatever
        // value that counter already holds.
        String evaluate =
                statusHexValues+";" +
                        "pushpinGuid=function(){global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').tool.testId+=1;return global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').tool.testId.toString();};" +
                        "numberOfIssues=3000;" +

                        "data={id:'1',label:'New',status:'issues-open',position:{x:0,y:0,z:0},type:'issues'};" +
                        "statusHexValuesArray=Object.keys(statusHexValues);" +
                        "items=[];" +

                        "for(let i=0;i<numberOfIssues;i++){" +
                        "newData=Object.assign({type:['issues','rfis'][i%2]},data);" +
                        "newData.id=this.pushpinGuid();" +
                        "newData.status=statusHexValuesArray[Math.floor(Math.random()*(statusHexValuesArray.length))];" +
                        "if(i%(Math.floor(numberOfIssues/50))===0){data.position.y+=2;data.position.x=0;newData.position={x:0,y:data.position.y,z:0};}" +
                        "else{data.position.x+=2;newData.position={x:data.position.x,y:data.position.y,z:0};};" +
                        "items.push(newData);" +
                        "};" +

                        "global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').pushPinManager.addItems(items);";

        // Layout trace: Math.floor(3000/50) is 60, so i = 0, 60, 120 and so on start a new row by
        // raising y by 2 and resetting x to 0, while the other 59 items in each row step x by 2.
        // That gives 50 rows of 60 items, at y = 2 to 100 and x = 0 to 118, all at z 0. Every item
        // gets a fresh position object because Object.assign copies the shared position by
        // reference.
        send(evaluate);
    }

    /**
     * Generates the same data as stressTest, but every item sits at z -40. Each item is passed to
     * legacyToLocalPushPinData, and then the same items array is loaded through loadItemsFromLocal
     * instead of addItems.
     */
    public static void stressTest2() {
        String statusHexValues = "statusHexValues={'issues-draft':'#819099','issues-draft-selected':'#819099','issues-draft-movable':'#819099','issues-open':'#ffba0c','issues-open-selected':'#ffba0c','issues-open-movable':'#ffba0c','issues-answered':'#087cd9','issues-answered-selected':'#087cd9','issues-answered-movable':'#087cd9','issues-closed':'#bcc9d1','issues-closed-selected':'#bcc9d1','issues-closed-movable':'#bcc9d1','rfis-draft':'#819099','rfis-draft-selected':'#819099','rfis-draft-movable':'#819099','rfis-submitted':'#7a77d9','rfis-submitted-selected':'#7a77d9','rfis-submitted-movable':'#7a77d9','rfis-open':'#ffba0c','rfis-open-selected':'#ffba0c','rfis-open-movable':'#ffba0c','rfis-answered':'#087cd9','rfis-answered-selected':'#087cd9','rfis-answered-movable':'#087cd9','rfis-rejected':'#ff495c','rfis-rejected-selected':'#ff495c','rfis-rejected-movable':'#ff495c','rfis-closed':'#bcc9d1','rfis-closed-selected':'#bcc9d1','rfis-closed-movable':'#bcc9d1','quality_issues-draft':'#819099','quality_issues-draft-selected':'#819099','quality_issues-draft-movable':'#819099','quality_issues-not_approved':'#ff495c','quality_issues-not_approved-selected':'#ff495c','quality_issues-not_approved-movable':'#ff495c','quality_issues-open':'#ffba0c','quality_issues-open-selected':'#ffba0c','quality_issues-open-movable':'#ffba0c','quality_issues-ready_to_inspect':'#7a77d9','quality_issues-ready_to_inspect-selected':'#7a77d9','quality_issues-ready_to_inspect-movable':'#7a77d9','quality_issues-void':'#bcc9d1','quality_issues-void-selected':'#bcc9d1','quality_issues-void-movable':'#bcc9d1','quality_issues-work_completed':'#087cd9','quality_issues-work_completed-selected':'#087cd9','quality_issues-work_completed-movable':'#087cd9','quality_issues-in_dispute':'#ff495c','quality_issues-in_dispute-selected':'#ff495c','quality_issues-in_dispute-movable':'#ff495c','quality_issues-closed':'#bcc9d1','quality_issues-closed-selected':'#bcc9d1','quality_issues-closed-movable':'#bcc9d1'}";
        // Running either stress test overwrites the same page globals, such as items, data and
        // pushpinGuid, that the other one defines.
        String evaluate =
                statusHexValues+";" +
                        "pushpinGuid=function(){global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').tool.testId+=1;return global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').tool.testId.toString();};" +
                        "numberOfIssues=3000;" +

                        "data={id:'1',label:'New',status:'issues-open',position:{x:0,y:0,z:0},type:'issues'};" +
                        "statusHexValuesArray=Object.keys(statusHexValues);" +
                        "items=[];" +

                        "for(let i=0;i<numberOfIssues;i++){" +
                        "newData=Object.assign({type:['issues','rfis'][i%2]},data);" +
                        "newData.id=this.pushpinGuid();" +
                        "newData.status=statusHexValuesArray[Math.floor(Math.random()*(statusHexValuesArray.length))];" +
                        "if(i%(Math.floor(numberOfIssues/50))===0){data.position.y+=2;data.position.x=0;newData.position={x:0,y:data.position.y,z:-40};}" +
                        "else{data.position.x+=2;newData.position={x:data.position.x,y:data.position.y,z:-40};};" +
                        "items.push(newData);" +
                        "};" +

                        "items.forEach((pushPinData)=>{global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').legacyToLocalPushPinData(pushPinData);});" +
                        "global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').loadItemsFromLocal(items);";


        // Sent directly like stressTest, with no template lookup and no callback.
        send(evaluate);
    }


    public static void requestDocumentList(String urn) {
        // The urn is inserted raw into the requestDocumentList template.
        send(String.format(commands().tools.callouts.requestDocumentList, urn));
    }

    public static void openCalloutLinkToDocument(String data) {
        send(String.format(commands().tools.callouts.openCalloutLinkToDocument, data));
    }

    public static void requestCalloutLinkData(String data) {
        send(String.format(commands().tools.callouts.requestCalloutLinkData, data));
    }

    public static void showCallouts() {
        send(commands().tools.callouts.showCallouts);
    }

    public static void hideCallouts() {
        send(commands().tools.callouts.hideCallouts);
    }

    public static void removeAllCallouts() {
        send(commands().tools.callouts.removeAllCallouts);
    }

    public static void removeCalloutById(String guid) {
        // Unlike selectLayer, this guid is not escaped, so it must already suit the template's
        // placeholder.
        send(String.format(commands().tools.callouts.removeCalloutById, guid));
    }

    public static void initializeCalloutlinks(){
        send(commands().tools.callouts.initializeCalloutlinks);
    }

    public static void currentAnimationTime(ValueCallback callback){
        // Animation queries return their value only through the callback. prevFrame and nextFrame
        // take one too, so the result can be read after stepping.
        send(commands().tools.animation.currentTime, callback);
    }

    public static void duration(ValueCallback callback){
        send(commands().tools.animation.duration, callback);
    }

    public static void playAnimation(Double animDuration){
        // The duration is turned into text first with Locale.US and two decimals, then that text
        // fills the template. For example, 3.14159 becomes 3.14 and 1.5 becomes 1.50, with a dot
        // as the separator on any device locale.
        send(String.format(commands().tools.animation.playAnimation, String.format(Locale.US, "%.2f", animDuration)));
    }

    public static void prevFrame(ValueCallback callback){
        send(commands().tools.animation.prevFrame, callback);
    }

    public static void nextFrame(ValueCallback callback){
        send(commands().tools.animation.nextFrame, callback);
    }

    public static void goToTime(Double animDuration){
        // Formats the target time the same way as playAnimation, so 12.0 becomes 12.00.
        send(String.format(commands().tools.animation.goToTime, (String.format(Locale.US, "%.2f", animDuration))));
    }

    public static void pauseAnimation(){
        send(commands().tools.animation.pauseAnimation);
    }

    public static void deletePushpinByType(String type) {
        // Reads the deletePushpinsByType template, whose field name differs by one letter from
        // this method's name.
        send(String.format(commands().tools.pushpins.deletePushpinsByType, type));
    }

    public static void deletePushpinById(String type) {
        // The string argument fills the deletePushpinById template unchanged.
        send(String.format(commands().tools.pushpins.deletePushpinById, type));
    }

    /**
     * Gson target that mirrors the JSON document in four groups, each holding nested classes of
     * String templates. A template that takes arguments is a format string for String.format.
     * Templates used without arguments are either sent directly or passed through String.format
     * with no arguments, depending on the wrapper.
     */
    public class Commands {
        /**
         * Templates for model loading, property queries, performance readings and camera
         * navigation.
         */
        public class Infrastructure {
            /**
             * Document loading and level selection templates; loadDocument, getSubInstanceTree and
             * selectLevel receive two, two and one arguments.
             */
            public class Model {
                public String updatePrevDocument;
                public String updateNextDocument;
                public String loadDocument;
                public String loadSheetItem;
                public String unload;
                public String getInstanceTree;
                public String getSubInstanceTree;
                public String selectLevel;
                public String clearLevelSelection;
            }
            public class Properties {
                public String getAll;
                public String getObjectProperties;
            }
            /**
             * These templates are read only by the callback-based getters, and none of them
             * receives arguments.
             */
            public class Performance {
                public String getFPS;
                public String getFragmentCount;
                public String getModelLoadTime;
                public String getTimeToFirstPixel;
            }
            /**
             * fitViewToObject, setPivotPoint and rollCamera fill one argument each; the other
             * navigation templates are sent unchanged.
             */
            public class Navigation {
                public String applyHomeView;
                public String fitViewToObject;
                public String toOrthographic;
                public String toPerspective;
                public String setPivotPoint;
                public String rollCamera;
            }
            public Model model;
            public Properties properties;
            public Performance performance;
            public Navigation navigation;
        }
        /**
         * Visibility, selection and isolation templates. Object lists for them are passed as Java
         * array text such as [1, 2].
         */
        public class Functionalities {
            /**
             * Layer calls here take an int index, node calls take a vertId, and hide and show take
             * id arrays.
             */
            public class Visibility {
                public String showAllLayers;
                public String showAllObjects;
                public String showAll;
                public String hide;
                public String show;
                public String getHiddenNodes;
                public String showLayer;
                public String hideLayer;
                public String showSelectedLayer;
                public String hideSelectedLayer;
                public String toggleLayerVisibility;
                public String getScreenShot;
                public String setVisibilityOnNode;
                public String isNodeVisible;
            }
            /**
             * selectObjects backs setSelection, and getSelection answers only through a callback.
             */
            public class Selection {
                public String getSelection;
                public String clearSelection;
                public String selectObjects;
            }
            /**
             * Isolation templates, including the showAll template that the showAll() wrapper
             * reads.
             */
            public class Isolation {
                public String showAll;
                public String isolateSelectedLayer;
                public String isolateLayer;
                public String isolate;
                public String getIsolatedNodes;
            }
            public Visibility visibility;
            public Selection selection;
            public Isolation isolation;
        }

        /**
         * Rendering and display toggles; most take a single boolean, and setEnvironmentLighting
         * takes an int.
         */
        public class Settings {
            public class RenderStyle {
                public String setAmbientShadow;
                public String setGroundReflection;
                public String setSmoothNavigation;
                public String setGroundShadow;
                public String setEnvMapBackground;
                public String setEnvironmentLighting;
            }
            public class NavigationSettings{
                public String setMinimapEnabled;

            }
            public class Appearance {
                public String swapBlackAndWhite;
            }
            public RenderStyle renderStyle;
            public NavigationSettings navigationSettings;
            public Appearance appearance;
        }

        /**
         * Templates for markups, push-pins, callouts, sectioning, calibration, explode, animation,
         * measure, compare and first-person tools.
         */
        public class Tools {
            /**
             * Five layer calls escape their text with jsText before formatting; the other markup
             * arguments are inserted raw.
             */
            public class Markups {
                public String updateFilters;
                public String onRequestCompleted;
                public String createNewLayer;
                public String editLayer;
                public String discardLayer;
                public String saveLayer;
                public String archiveLayer;
                public String deleteLayer;
                public String publishLayer;
                public String exitMarkupView;
                public String loadLayers;
                public String deselectAllMarkups;
                public String showAllMarkups;
                public String deleteSelectedMarkups;
                public String undoAction;
                public String redoAction;
                public String copyMarkup;
                public String pasteMarkup;
                public String cutMarkup;
                public String deselectAllLayers;
                public String selectLayer;
                public String changeMarkupTool;
                public String changeMarkupStyle;
            }
            /**
             * Push-pin templates. Their id and item arguments are raw strings, so callers have to
             * shape them for the template.
             */
            public class Pushpins {
                public String selectPushpin;
                public String updatePushpin;
                public String deletePushpins;
                public String clearPushpinSelection;
                public String setPushpinDraggable;
                public String startCreatePushpin;
                public String endCreatePushpin;
                public String showAllPushpins;
                public String hideAllPushpins;
                public String refreshAllPushpins;
                public String changeAllPushpinsStyle;
                public String changePushpinStyle;
                public String setVisibleById;
                public String setLocations;
                public String showPushpinsByType;
                public String hidePushpinsByType;
                public String loadPushpinItems;
                public String stressTest;
                public String stressTest2;
                public String deletePushpinsByType;
                public String deletePushpinById;
            }

            /**
             * duration, currentTime, prevFrame and nextFrame are read through callbacks;
             * playAnimation and goToTime receive a time already formatted with two decimals.
             */
            public class Animation {
                public String duration;
                public String currentTime;
                public String prevFrame;
                public String playAnimation;
                public String pauseAnimation;
                public String nextFrame;
                public String goToTime;
            }

            /**
             * createCallout, removeCalloutById, requestDocumentList, openCalloutLinkToDocument and
             * requestCalloutLinkData each take one raw string.
             */
            public class Callouts {
                public String showCallouts;
                public String hideCallouts;
                public String removeAllCallouts;
                public String createCallout;
                public String removeCalloutById;
                public String requestDocumentList;
                public String openCalloutLinkToDocument;
                public String requestCalloutLinkData;
                public String initializeCalloutlinks;
            }

            public class Explode {
                public String setExplodeScale;
            }

            /**
             * activate takes a mode string, and setSectionPlane takes two floats.
             */
            public class Sectioning {
                public String setSectionBox;
                public String setSectionPlane;
                public String activate;
                public String deactivate;
            }

            /**
             * Walk speed, joystick, minimap, gravity and side-by-side templates all live under
             * this group.
             */
            public class Firstperson {
                public String activate;
                public String deactivate;
                public String incMaxWalkSpeed;
                public String decMaxWalkSpeed;
                public String setJoystickSize;
                public String setJoystickPosition;
                public String enable3DMinimap;
                public String enableGravity;
                public String enableSideBySide;
                public String setSideBySideSplitRatio;
                public String enableSheetMap;
            }

            /**
             * calibrate is shared by two overloads whose second argument is either a String or a
             * float.
             */
            public class Calibration {
                public String calibrate;
                public String enableCalibration;
                public String isCalibrationValid;
                public String getCalibrationFactor;
                public String calibrateByScale;
                public String onCalibrationPanelClosed;
            }

            /**
             * getUnits and getPrecision answer through callbacks; setUnits takes raw text and
             * setPrecision takes an int.
             */
            public class Measure {
                public String enableMeasure;
                public String enableMeasureArea;
                public String enableMeasureDistance;
                public String enableMeasureAngle;
                public String disableMeasure;
                public String deleteMeasurement;
                public String setUnits;
                public String setPrecision;
                public String getUnits;
                public String getPrecision;

            }

            /**
             * setOverlayMode and setSplitMode go through String.format with no arguments.
             */
            public class Compare {
                public String enableColor;
                public String enableMove;
                public String compareDocuments;
                public String isolateDiffItems;
                public String selectDiffItem;
                public String setOverlayMode;
                public String setSplitMode;
            }

            public Markups markups;
            public Pushpins pushpins;
            public Callouts callouts;
            public Sectioning sectioning;
            public Calibration calibration;
            public Explode explode;
            public Animation animation;
            public Measure measure;
            public Compare compare;
            public Firstperson firstperson;
        }

        /**
         * These field names are the top-level JSON keys Gson looks for when parsing the templates.
         */
        public Infrastructure infrastructure;
        public Functionalities functionalities;
        public Settings settings;
        public Tools tools;
    }
}
