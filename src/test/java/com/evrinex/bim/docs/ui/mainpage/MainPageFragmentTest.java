package com.evrinex.bim.docs.ui.mainpage;

import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.findResumed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelFragment;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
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
}
