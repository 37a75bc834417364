package com.evrinex.bim.docs.ui.issues.list.viewer;

import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.listIn;
import static com.evrinex.bim.docs.testing.Screens.withTextEnding;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Screens;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.testing.Viewer;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim360.docs.layout.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;

/**
 * Layout points: a point placed on a sheet in the viewer is created (it reaches the server)
 * and listed; the viewer's Layout item opens the point list; the list's menu exports it as CSV (shared
 * through the files provider) and imports a CSV of points and the model's APL points, which reach the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerPointListFragmentTest {

    @After
    public void closeViewer() {
        Viewer.close();
    }

    @Test
    @Config(shadows = Viewer.Page.class)
    public void pointCreatedListedExportedAndCsvImported() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        FileEntity file = Documents.find(app, "Harbor Tower.nwd");
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        Robolectric.buildContentProvider(FilesProvider.class).create();   // Robolectric starts no providers
        ViewerActivity activity = Viewer.open(file);
        FragmentManager fm = activity.getSupportFragmentManager();
        WebView web = Viewer.page(activity);
        ShadowWebView page = shadowOf(web);

        // The Layout item shows once the project's layout point type is found (the sync above) and opens the list.
        Toolbar toolbar = find(fm, ViewerFragment.class).getView().findViewById(R.id.toolbar);
        Screens.menuItem(toolbar, R.id.menu_item_layout);   // in the toolbar's overflow
        Await.until(() -> find(fm, ViewerPointListFragment.class) != null && find(fm, ViewerPointListFragment.class).isVisible());

        // Create: the viewer's create-point button, then a touch on the sheet, where the page places the pushpin.
        String create = activity.getString(R.string.create_point);
        Await.until(() -> Screens.withText(activity.getWindow().getDecorView(), create) != null);
        Screens.click(Screens.withText(activity.getWindow().getDecorView(), create));
        Await.until(() -> "true".equals(Viewer.run(web, "!!LMV.state.newPin")));
        Viewer.run(web, "LMV.tap({x: 1, y: 2, z: 3})");
        Await.until(() -> find(fm, CreatePointFragment.class) != null && find(fm, CreatePointFragment.class).getView() != null);
        View form = find(fm, CreatePointFragment.class).getView();
        ((EditText) form.findViewById(R.id.title)).setText("P901");
        View drawer = activity.findViewById(R.id.drawer_layout);
        Await.until(() -> {   // the drawer slides the form in (Robolectric draws no frames)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            return form.isShown();
        }, 30000);
        Screens.menuItem(form, R.id.menu_create_item_done);   // the toolbar's Create
        Await.until(() -> serverPoints().contains("\"P901\""), 30000);

        // Listed.
        Await.until(() -> {
            for (int frame = 0; frame < 30; frame++) {   // frames for the drawer's slide (Robolectric draws none)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            return find(fm, ViewerPointListFragment.class) != null
                    && withTextEnding(find(fm, ViewerPointListFragment.class).getView(), "  P901") != null;
        }, 30000);
        ViewerPointListFragment list = find(fm, ViewerPointListFragment.class);
        assertTrue(Screens.withText(list.getView(), activity.getString(R.string.setup)) != null   // its tools read what they do
                && Screens.withText(list.getView(), text -> text.toString().startsWith("button")) == null);
        Await.until(() -> Screens.withText(list.getView(), text -> text.toString().matches("Points \\([1-9][0-9]*\\)")) != null);   // its title counts them

        // Export: the list's menu; the app shares <project>.csv, the test reads it as the receiving app.
        menu(list, R.id.menu_exportcsv);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csv = share.getParcelableExtra(Intent.EXTRA_STREAM);
        String exported = new Scanner(activity.getContentResolver().openInputStream(csv)).useDelimiter("\\A").next();
        String[] lines = exported.split("\r?\n");   // the heading the import knows, then the points (the new one once)
        assertTrue(exported, lines[0].startsWith("POINT NUMBER,") && lines[1].startsWith("P901,")
                && exported.indexOf("\nP901,") == exported.lastIndexOf("\nP901,"));

        // Import: a CSV of two points in Documents, picked in the app's file chooser.
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        docs.mkdirs();
        Files.write(new File(docs, "stakeout.csv").toPath(),
                "9001,10.5,20.25,1.5,Corner A,\r\n9002,12.0,22.0,1.5,Corner B,\r\n".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        menu(list, R.id.menu_importcsv);
        ListView files = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < files.getCount(); i++) {
            if (String.valueOf(files.getItemAtPosition(i)).startsWith("stakeout.csv\n")) files.performItemClick(null, i, i);
        }
        Await.until(() -> serverPoints().contains("\"9001\"") && serverPoints().contains("\"9002\""), 30000);
        Await.until(() -> withTextEnding(list.getView(), "  9001") != null, 30000);   // the list restarts once the import ends
        list.getView().findViewById(R.id.recycler_view).scrollBy(0, 1000);   // the user scrolls down to the second one
        Await.until(() -> withTextEnding(list.getView(), "  9002") != null);

        // Import APL: the app asks the page for the model's layout points (the seed model's), the page answers them.
        menu(list, R.id.menu_importapl);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("returnLocalPoints()"));
        Await.until(() -> serverPoints().contains("\"A-17\""), 30000);
    }

    /** The project's field issues (points are field issues of the layout type) as the server holds them. */
    private static String serverPoints() throws Exception {
        return BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/quality-issues?page[limit]=1000");
    }

    /** Opens the list's overflow menu (an appcompat popup) and picks the item. */
    private static void menu(ViewerPointListFragment list, int item) throws Exception {
        View button = list.getView().findViewById(R.id.button_menu);
        assertTrue(button.isShown() && button.isEnabled());
        Screens.click(button);
        Screens.pickInPopup(item);
    }
}
