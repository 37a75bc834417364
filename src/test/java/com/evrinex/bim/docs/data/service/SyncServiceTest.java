package com.evrinex.bim.docs.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogWithWidgets;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * With SyncService running, the project sync fills the database with the project's folders; an issue edited
 * while the network is off is saved locally and queued, and reaches the server once the network
 * returns.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    /** The issue as the server lists it (read with a session of our own). */
    private static String serverIssue(String id) throws Exception {
        return BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/quality-issues/" + id);
    }

    @Test
    public void metadataSyncsAndAnOfflineEditIsSentWhenTheNetworkReturns() throws Exception {
        AppComponent app = onlineInHarborTower();
        Await.until(() -> app.folderSyncRepository().getSubFolders("urn:adsk.wipprod:fs.folder:co.alpha-files")
                .toBlocking().first().stream().anyMatch(f -> "Site Photos".equals(f.getName())), 30000);
        // With layouts in the viewer on (the default), the field issue list asks for the issues, not the project sync.
        app.issueSyncManager().syncIssues(IssueType.FieldIssue, false).toBlocking().first();
        List<FieldIssueEntity>[] issues = new List[1];
        Await.until(() -> !(issues[0] = app.databaseHelper().getFieldIssues("ic-alpha").toBlocking().first()).isEmpty(), 30000);
        FieldIssueEntity issue = issues[0].get(0);

        Connectivity.set(false);
        Await.until(() -> app.appNetworkMonitor().isOffline());
        String text = "Edited offline " + System.nanoTime();
        app.issueSyncManager().setIssueDescription(issue, text).toBlocking().first();
        assertEquals(text, app.databaseHelper().getFieldIssueById(issue.getId()).toBlocking().first()
                .getAttributes().getDescription());
        assertFalse(serverIssue(issue.getId()).contains(text));

        Connectivity.set(true);
        Await.until(() -> serverIssue(issue.getId()).contains(text), 60000);
    }

    /** A day's log whose change on the phone failed to sync: discarding the change fetches that day's log from the server again. */
    @Test
    public void discardingADailyLogsChangeFetchesTheDayAgain() throws Exception {
        AppComponent app = onlineInHarborTower();
        String date = dayLoggedOnTheServer();
        app.dailyLogWidgetManager().refreshDailyLog(date).toBlocking().first();
        DailyLogEntity[] log = new DailyLogEntity[1];
        Await.until(() -> (log[0] = app.databaseHelper().getDailyLogByDate("prj-alpha", date).toBlocking().first()) != null, 30000);
        // the phone's copy published, a change the server never took
        app.databaseHelper().updateDailyLogStatus("prj-alpha", log[0].getId(), DailyLogStatus.PUBLISHED).toBlocking().first();

        app.dailyLogWidgetManager().removeDailyLog(log[0]).toBlocking().first();
        Await.until(() -> app.databaseHelper().getDailyLogByDate("prj-alpha", date).toBlocking().first()
                .getAttributes().getDailyLogStatus() == DailyLogStatus.NEW, 30000);
    }

    /** A day's weather whose change on the phone failed to sync: discarding the change syncs the day's weather from the server again. */
    @Test
    public void discardingAWeatherChangeFetchesTheDaysWeatherAgain() throws Exception {
        AppComponent app = onlineInHarborTower();
        String date = dayLoggedOnTheServer();
        app.dailyLogWidgetManager().syncDailyLog(date).toBlocking().first();
        WeatherWidgetEntity[] weather = new WeatherWidgetEntity[1];
        Await.until(() -> {
            DailyLogWithWidgets day = app.dailyLogWidgetManager().getDailyLog(date).toBlocking().first();
            return day != null && !day.getWidgets().isEmpty()
                    && (weather[0] = (WeatherWidgetEntity) day.findWidget(DailyLogWidgetType.WEATHER)) != null;
        }, 30000);
        // the phone's copy changed and not synced, a change the server never took
        app.databaseHelper().updateEntitySyncStatusAsync(weather[0], SyncStatus.NOT_SYNCED).toBlocking().first();

        app.dailyLogWidgetManager().deleteWidget(weather[0], DailyLogWidgetType.WEATHER,
                DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET).toBlocking().first();
        Await.until(() -> app.databaseHelper().getWeatherWidget("prj-alpha", weather[0].getDailyLogId(), weather[0].getId())
                .toBlocking().first().getDefaultSyncStatus() == SyncStatus.SYNCED, 30000);
    }

    /** Ana signed in with Harbor Tower chosen, the sync service started and the device online. */
    private static AppComponent onlineInHarborTower() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        Robolectric.buildService(SyncService.class).create();
        Connectivity.set(true);
        return app;
    }

    /** A day (some date in 2000–2009) whose log someone else made on the server; returns its date. */
    private static String dayLoggedOnTheServer() throws Exception {
        String date = String.format("%d-%02d-%02d", ThreadLocalRandom.current().nextInt(2000, 2010),
                ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29));
        BackendStandIn.request("ana@example.com", "/dailylogs/v1/containers/prj-alpha/daily_logs",
                "{\"data\": {\"type\": \"daily_logs\", \"attributes\": {\"date\": \"" + date + "\"}}}");
        return date;
    }
}
