package com.evrinex.bim.docs.ui.checklists.checklist.list;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterFragment;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checklist list shows a checklist the server holds, and the status filter finds it. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistListFragmentTest {

    /** Whether the list shows a row with this title, looked for at the list's top (it sorts by title), as a user scrolls up. */
    private static boolean shows(View list, String title) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Scrolling to position 0 makes the RecyclerView bind its top rows again, where a title
        // that sorts first sits; withText can only find row views the RecyclerView has created.
        rows.scrollToPosition(0);
        return withText(rows, title) != null;
    }

    @Test
    public void listShowsAChecklistAndTheStatusFilterFindsIt() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // The nanoTime suffix keeps the title unique, so a checklist left by an earlier run cannot
        // satisfy the checks.
        String title = "Apron pour " + System.nanoTime();   // made on the server by someone else; not started; sorts first
        // Posts a JSON:API instances document for template 501 as ana, so the checklist exists
        // only on the server until the app syncs it.
        BackendStandIn.request("ana@example.com", "/bim360/checklists/v1/containers/prj-alpha/instances",
                "{\"data\": {\"type\": \"instances\", \"attributes\": {\"templateId\": \"501\", \"title\": \"" + title + "\"}}}");
        // Sticky, so whatever registers for connectivity while MainActivity starts still sees the
        // device as connected.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // setupActivity drives MainActivity through create, start and resume before the drawer is
        // used.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_checklists);
        // The fragment is looked up again on each poll because it may not exist yet when the wait
        // starts.
        Await.until(() -> find(fm, ChecklistListFragment.class) != null && shows(find(fm, ChecklistListFragment.class).getView(), title), 30000);
        // This view is reused through both filter passes, so the passes rely on the list fragment
        // not being recreated.
        View list = find(fm, ChecklistListFragment.class).getView();

        // the status filter (all statuses at first; a change applies on Done): without "Not started" the list hides it, with it again shows it
        String notStarted = main.getString(R.string.checklist_status_not_started);
        // Pass false: the option starts ticked, the click unticks it and the row must disappear.
        // Pass true: the click ticks it back and the row must return.
        for (boolean shown : new boolean[] {false, true}) {
            click(withText(list.findViewById(R.id.filters_header), main.getString(R.string.filter)));   // the list's Filter row
            // Each step waits for the next screen's label before clicking, since that fragment and
            // its view may not exist yet when the previous click returns.
            Await.until(() -> find(fm, FilterSelectionContainerFragment.class) != null
                    && withText(find(fm, FilterSelectionContainerFragment.class).getView(), main.getString(R.string.status)) != null, 30000);
            click(withText(find(fm, FilterSelectionContainerFragment.class).getView(), main.getString(R.string.status)));
            Await.until(() -> find(fm, ChecklistStatusFilterFragment.class) != null
                    && withText(find(fm, ChecklistStatusFilterFragment.class).getView(), notStarted) != null, 30000);
            click(withText(find(fm, ChecklistStatusFilterFragment.class).getView(), notStarted));
            // Done is a menu item found from the window's decor view; tapping it applies the
            // changed selection.
            com.evrinex.bim.docs.testing.Screens.menuItem(main.getWindow().getDecorView(), R.id.menu_filter_item_done);
            // Waiting for the selection container to close before checking the row ensures the
            // filter was applied, not merely edited.
            Await.until(() -> find(fm, FilterSelectionContainerFragment.class) == null && shows(list, title) == shown, 30000);
        }
    }
}
