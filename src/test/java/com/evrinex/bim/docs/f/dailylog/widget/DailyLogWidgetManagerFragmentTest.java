package com.evrinex.bim.docs.f.dailylog.widget;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadLocalRandom;

/** Job 12: a day's log from the drawer; labour for two companies, the weather and a note reach the server. */
@RunWith(RobolectricTestRunner.class)
public class DailyLogWidgetManagerFragmentTest {

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The stand-in's daily log collection (GET, or POST of a JSON body). */
    private static String server(String path, String... body) throws Exception {
        return BackendStandIn.request("ana@example.com", "/dailylogs/v1/containers/prj-alpha/" + path, body);
    }

    private static <T> T first(rx.Observable<T> o) {
        return o.toBlocking().first();
    }

    @Test
    public void entersLabourWeatherAndNoteForADay() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create(); // MainFragment started it
        Await.until(() -> main.findViewById(R.id.nav_view) != null, 30000);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_daily_logs, 0);
        Await.until(() -> find(main.getSupportFragmentManager(), DailyLogWidgetManagerFragment.class) != null, 30000);

        String date = String.format("2019-%02d-%02d", ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29));
        // the day's log was started on the web (this version stores no daily log permission, so the app only edits existing logs)
        server("daily_logs", "{\"data\": {\"type\": \"daily_logs\", \"attributes\": {\"date\": \"" + date + "\"}}}");
        DailyLogWidgetManager logs = app.dailyLogWidgetManager();
        first(logs.syncDailyLog(date));
        Await.until(() -> first(logs.getDailyLog(date)) != null && first(logs.getDailyLog(date)).getWidgets().size() == 3, 30000);
        // widgets come weather, labour, note
        com.evrinex.bim.docs.data.model.dailylog.DailyLogWithWidgets log = first(logs.getDailyLog(date));
        String logId = log.getDailyLog().getId();
        String weatherId = log.getWidgets().get(0).getEntity().getId();
        String laborId = log.getWidgets().get(1).getEntity().getId();
        String noteId = log.getWidgets().get(2).getEntity().getId();
        for (String company : new String[]{"co-concrete", "co-steel"}) {
            LaborWidgetItemEntity item = first(logs.addLaborItem(logId, laborId, company));
            first(logs.updateLaborItem(item, null, 4, 8, null));
        }
        first(logs.addWeatherWidget(logId, weatherId, com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField.DESCRIPTION, "Light rain " + date));
        first(logs.addNoteWidget(logId, noteId, "Pour delayed " + date));

        Await.until(() -> server("labor_items").split(logId).length == 3 && server("notes").contains("Pour delayed " + date)
                && server("weather_logs").contains("Light rain " + date), 30000);
        String labour = server("labor_items");
        for (String company : new String[]{"co-concrete", "co-steel"}) {
            assertTrue(labour, labour.contains("\"companyOxygenId\": \"" + company + "\", \"workersCount\": 4, \"totalHours\": 8"));
        }
    }
}
