package com.evrinex.bim.docs.ui.mainpage;

import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.findResumed;
import static com.evrinex.bim.docs.testing.Screens.withTextShownOrNot;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelFragment;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.issues.details.FieldIssueDetailsFragment2;
import com.evrinex.bim.docs.issues.details.RfiDetailsFragment2;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.feature.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragment;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The home page of a chosen project opens the documents page, and each drawer page item opens its page, also after the page's view is rebuilt. */
@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        // The drawer offers Issues and RFIs with layout in viewer off (README), stored as the configuration loader does.
        new RemotePrefs(RuntimeEnvironment.getApplication()).putAll(Map.of("layout_in_viewer_enabled", false));
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        Await.until(() -> findResumed(fm, StorageNavigationFragment.class) != null, 30000);
        // The page gets a new view while the fragment lives on, as on a return from a back stack.
        MainPageFragment home = find(fm, MainPageFragment.class);
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();

        Object[][] pages = {
                {R.id.nav_downloads, DownloadsNavigationFragment.class},
                {R.id.nav_daily_logs, DailyLogWidgetManagerFragment.class},
                {R.id.nav_checklists, ChecklistTwoPanelFragment.class},
                {R.id.nav_project_rfis, RfiDetailsFragment2.class},
                {R.id.nav_project_field_issues, FieldIssueDetailsFragment2.class},
                {R.id.nav_storage_navigation, StorageNavigationFragment.class}};
        for (Object[] page : pages) {
            drawerItem(main, (Integer) page[0]);
            Await.until(() -> findResumed(fm, (Class<? extends Fragment>) page[1]) != null, 30000);
        }
    }

    /** "Send logs" from the drawer, once the signed-in user is shown there: the log file sent is named for the user's id. */
    @Test
    public void sentLogsAreNamedForTheUsersId() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Robolectric.setupContentProvider(FilesProvider.class); // the system creates the manifest's providers at start
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create(); // the page started it: the project's users synced
        Await.until(() -> findResumed(main.getSupportFragmentManager(), StorageNavigationFragment.class) != null, 30000);
        Await.until(() -> withTextShownOrNot(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0), "ana@example.com") != null, 30000); // the user loaded, shown in the drawer
        drawerItem(main, R.id.nav_send_logs);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Uri sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(sent.toString(), sent.getLastPathSegment().startsWith("BIM360-Layout-usr-0001-"));
    }
}
