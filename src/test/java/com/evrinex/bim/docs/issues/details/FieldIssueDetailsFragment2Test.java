package com.evrinex.bim.docs.issues.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.function.Predicate;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job 9: with the project chosen (its metadata synced, as the project sync screen does), the
 * drawer's field issues page creates a field issue with a type, a title and a due date; it reaches
 * the server and the page's list.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldIssueDetailsFragment2Test {

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static View withText(View view, String text) {
        return withText(view, text::contentEquals);
    }

    private static View withText(View view, Predicate<CharSequence> text) {
        if (view instanceof TextView && view.isShown() && text.test(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The attributes of the project's field issue with this title, as the server has them. */
    private static JSONObject serverIssue(String title) throws Exception {
        JSONArray issues = new JSONObject(BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/quality-issues?page[limit]=1000"))
                .getJSONArray("data");
        for (int i = 0; i < issues.length(); i++) {
            JSONObject attributes = issues.getJSONObject(i).getJSONObject("attributes");
            if (title.equals(attributes.optString("title"))) return attributes;
        }
        return null;
    }

    @Test
    public void createsAFieldIssueThatReachesTheServerAndTheList() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();   // as the project sync screen does
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create();   // MainFragment.showMainPage starts it
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        FragmentManager fm = main.getSupportFragmentManager();
        Await.until(() -> main.findViewById(R.id.nav_view) != null, 30000);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        Await.until(() -> find(fm, ProjectIssueListFragment.class) != null, 30000);
        View page = find(fm, FieldIssueDetailsFragment2.class).getView();
        View create = page.findViewById(R.id.create_issue_button);
        Await.until(create::isShown, 30000);   // once the project metadata sync finds the create permission
        create.performClick();
        Await.until(() -> find(fm, CreateFieldIssueFragment.class) != null, 30000);
        CreateFieldIssueFragment form = find(fm, CreateFieldIssueFragment.class);
        Await.until(() -> form.getView() != null);
        form.getView().findViewById(R.id.issue_details_field_type_container).performClick();
        Await.until(() -> withText(form.getView(), "Defect") != null, 30000);
        click(withText(form.getView(), "Observation"));
        Await.until(() -> withText(form.getView(), "Quality > Observation") != null);

        String title = "Rebar exposed " + System.nanoTime();
        ((EditText) form.getView().findViewById(R.id.title)).setText(title);
        form.getView().findViewById(R.id.due_date_container).performClick();
        Await.until(() -> find(fm, DatePickerFragment.class) != null && find(fm, DatePickerFragment.class).getView() != null);
        DatePickerFragment picker = find(fm, DatePickerFragment.class);
        picker.onDateSelected(picker.getView().findViewById(R.id.calendarView), CalendarDay.from(2031, 3, 14), true);   // month from 0: 14 April
        Await.until(() -> find(fm, DatePickerFragment.class) == null);
        ((Toolbar) form.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_create_item_done, 0);

        JSONObject[] created = new JSONObject[1];
        Await.until(() -> (created[0] = serverIssue(title)) != null, 30000);
        assertEquals("2031-04-14", created[0].getString("due_date").substring(0, 10));
        assertEquals("ist-observation", created[0].getString("ng_issue_subtype_id"));
        Await.until(() -> withText(page, row -> row.toString().endsWith(" " + title)) != null, 30000);
    }
}
