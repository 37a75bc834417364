package com.evrinex.bim.docs.ui.viewer.create.issue;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withDescription;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static com.evrinex.bim.docs.testing.Screens.withTextEnding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.testing.Viewer;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.IssueCommentsFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.layout.R;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * In the viewer, the create-issue button and a pushpin placed on the sheet open the issue
 * form in the drawer; the saved issue reaches the server with its pin, is listed by the viewer's
 * Issues menu, opens by a touch on its pin, takes a comment that reaches the server, and its history shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateIssueFragmentTest {

    @After
    public void closeViewer() {
        Viewer.close();
    }

    @Test
    @Config(shadows = Viewer.Page.class)
    public void issuePinnedOnSheetIsListedOpenedAndCommented() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        FileEntity file = Documents.find(app, "Harbor Tower.nwd");
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();   // as the project sync screen does
        ViewerActivity activity = Viewer.open(file);
        FragmentManager fm = activity.getSupportFragmentManager();
        View drawer = activity.findViewById(R.id.drawer_layout);
        WebView web = Viewer.page(activity);

        // The create-issue button: the app asks the page to start a pushpin; a touch on the sheet places it.
        String create = activity.getString(R.string.create_issue);
        Await.until(() -> withDescription(activity.getWindow().getDecorView(), create) != null);
        click(withDescription(activity.getWindow().getDecorView(), create));
        Await.until(() -> find(fm, CreateIssueFragment.class) != null && "true".equals(Viewer.run(web, "!!LMV.state.newPin")));
        Viewer.run(web, "LMV.tap({x: 1, y: 2, z: 3})");
        Await.until(() -> find(fm, CreateFieldIssueFragment.class) != null && find(fm, CreateFieldIssueFragment.class).getView() != null);
        settle(drawer);
        View form = find(fm, CreateFieldIssueFragment.class).getView();
        String title = "Crack at grid C4 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.title)).setText(title);
        com.evrinex.bim.docs.testing.Screens.menuItem(form, R.id.menu_create_item_done);   // the toolbar's Create
        JSONObject[] issue = new JSONObject[1];
        Await.until(() -> (issue[0] = server("quality-issues?page[limit]=1000", "title", title)).has("id"), 30000);
        assertEquals(2.0, issue[0].getJSONObject("pushpin_attributes")
                .getJSONObject("location").getDouble("y"), 0);
        settle(drawer);

        // Listed by the viewer's Issues menu; a touch on its pin opens the issue.
        com.evrinex.bim.docs.testing.Screens.menuItem(activity.getWindow().getDecorView(), R.id.menu_item_field_issues);
        settle(drawer);
        Await.until(() -> withTextEnding(drawer, title) != null, 30000);
        Await.until(() -> "true".equals(Viewer.run(web, "!!LMV.state.pushpins['" + issue[0].getString("id") + "']")), 30000);
        Viewer.run(web, "LMV.tap('" + issue[0].getString("id") + "')");
        Await.until(() -> find(fm, IssueCommentsFragment.class) != null && find(fm, IssueCommentsFragment.class).getView() != null
                && find(fm, FieldIssueViewerFragment.class) != null);

        // A comment from the bar under the issue's Activity tab reaches the server and the issue's history.
        settle(drawer);
        click(withText(find(fm, FieldIssueViewerFragment.class).getView(), activity.getString(R.string.activity)));
        Await.until(() -> find(fm, IssueCommentsFragment.class).getView().isShown(), 30000);
        View bar = find(fm, IssueCommentsFragment.class).getView();
        String comment = "Sealed with epoxy " + System.nanoTime();
        bar.findViewById(R.id.comment_edit_text).requestFocus();   // the user taps the field: the mention and send buttons show
        ((TextView) bar.findViewById(R.id.comment_edit_text)).setText(comment);
        String send = activity.getString(R.string.issue_comment_send);
        Await.until(() -> withDescription(bar, send) != null && withDescription(bar, send).isEnabled(), 30000);
        click(withDescription(bar, send));
        Await.until(() -> issue[0].getString("id").equals(server("comments", "body", comment).optString("issue_id")), 30000);
        // (the user scrolls the history to its newest entry; the synced issue may replace the details page)
        Await.until(() -> {
            FieldIssueViewerFragment details = find(fm, FieldIssueViewerFragment.class);
            Fragment history = details == null ? null : find(details.getChildFragmentManager(), FieldIssueActivitiesFragment.class);
            if (history == null || history.getView() == null) return false;
            RecyclerView entries = history.getView().findViewById(R.id.recycler_view);
            if (entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0) {
                entries.scrollToPosition(entries.getAdapter().getItemCount() - 1);
            }
            settle(drawer);
            return withText(history.getView(), comment) != null;
        }, 60000);
    }

    /** The attributes (with the id) of the project's item whose attribute has this value, as the server holds it. */
    private static JSONObject server(String collection, String key, String value) throws Exception {
        JSONArray items = new JSONObject(BackendStandIn.request("ana@example.com",
                "/issues/v1/containers/ic-alpha/" + collection)).getJSONArray("data");
        for (int i = 0; i < items.length(); i++) {
            JSONObject attributes = items.getJSONObject(i).getJSONObject("attributes");
            if (value.equals(attributes.optString(key))) return attributes.put("id", items.getJSONObject(i).getString("id"));
        }
        return new JSONObject();
    }

    /** Frames for the drawer's slide (Robolectric draws none), so it settles and reports open or closed. */
    private static void settle(View drawer) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
