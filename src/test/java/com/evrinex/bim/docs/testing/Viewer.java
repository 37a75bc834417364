package com.evrinex.bim.docs.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.SynchronousQueue;

/** The viewer as the documents page opens it, and its page as the web view reports it loaded. */
public final class Viewer {

    /** The viewer the running test opened, if any. */
    private static ActivityController<ViewerActivity> opened;

    private Viewer() {
    }

    /** The viewer as the documents page opens it for this file. */
    public static ViewerActivity open(FileEntity file) {
        opened = Robolectric.buildActivity(ViewerActivity.class,
                ViewerActivity.createIntent(RuntimeEnvironment.getApplication(), file,
                        StorageType.STORAGE)).setup();
        return opened.get();
    }

    /**
     * Closes the viewer the test opened, as the user leaving it would, so that its page takes its callbacks
     * back and no late answer of the page redraws the viewer once the next test's setup runs the main looper.
     */
    public static void close() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The viewer's page, loaded and with its geometry in; the app's commands to it are logged (tag JsCmd). */
    public static WebView page(ViewerActivity activity) throws Exception {
        LmvWebFragment[] lmv = new LmvWebFragment[1];
        Await.until(() -> (lmv[0] = Screens.find(activity.getSupportFragmentManager(), LmvWebFragment.class)) != null
                && lmv[0].getView() != null);
        WebView web = (WebView) lmv[0].getView();
        JsCmd.LOG_COMMANDS = true;
        shadowOf(web).getWebViewClient().onPageFinished(web, LmvWebFragment.VIEWER_PAGE_URL);
        callbacks(web).geometryLoaded();
        return web;
    }

    /** What the page calls in the app. */
    public static LmvJsCallbacks callbacks(WebView web) {
        return (LmvJsCallbacks) shadowOf(web).getJavascriptInterface("LmvJsCallbacks");
    }

    /** Runs this script in the page (under {@link Page}), as a user's touch on it would, and returns its value as text. */
    public static String run(WebView web, String script) throws Exception {
        return ((Page) Shadow.extract(web)).run(script, null);
    }

    /**
     * The web view with the viewer page stand-in (assets/lmv/viewer.html) running in it, in Node
     * (src/test/resources/viewer-page.js): every script the app evaluates runs in the page, and what the
     * page calls back reaches the app's callbacks on the main thread. Tests use it with
     * {@code @Config(shadows = Viewer.Page.class)}.
     */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final SynchronousQueue<String> answer = new SynchronousQueue<>();   // run is synchronized: one script at a time
        private Writer node;
        private int lastId;

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            try {
                run(script, callback);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private synchronized String run(String script, ValueCallback<String> callback) throws Exception {
            if (node == null) {
                Process process = new ProcessBuilder("node", "src/test/resources/viewer-page.js",
                        "src/main/assets/lmv/viewer.html").redirectError(ProcessBuilder.Redirect.INHERIT).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                node = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                new Thread(() -> out.lines().forEach(this::receive)).start();
            }
            node.write(new JSONObject().put("id", ++lastId).put("script", script) + "\n");
            node.flush();
            String value = answer.poll(60, java.util.concurrent.TimeUnit.SECONDS);
            if (value == null) throw new IllegalStateException("the viewer page did not answer: " + script);
            if (callback != null) main.post(() -> callback.onReceiveValue(value));
            return value;
        }

        private void receive(String line) {
            try {
                JSONObject message = new JSONObject(line);
                if (message.has("id")) {
                    answer.put(String.valueOf(message.get("value")));
                    return;
                }
                Object callbacks = getJavascriptInterface("LmvJsCallbacks");
                if (callbacks == null) return;   // the app took its callbacks off the page (its viewer went away): nobody hears it
                JSONArray args = message.getJSONArray("args");
                for (Method method : callbacks.getClass().getMethods()) {
                    if (method.getName().equals(message.getString("call")) && method.getParameterCount() == args.length()) {
                        Object[] values = new Object[args.length()];
                        for (int i = 0; i < values.length; i++) {
                            Class<?> type = method.getParameterTypes()[i];
                            values[i] = type == int.class ? args.getInt(i) : type == boolean.class ? args.getBoolean(i)
                                    : type == double.class ? args.getDouble(i) : type == float.class ? (float) args.getDouble(i)
                                    : args.getString(i);
                        }
                        main.post(() -> {
                            try {
                                method.invoke(callbacks, values);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(line, e);
            }
        }
    }
}
