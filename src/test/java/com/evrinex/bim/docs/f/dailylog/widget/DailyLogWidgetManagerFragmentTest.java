package com.evrinex.bim.docs.f.dailylog.widget;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ThreadLocalRandom;

/** Job 12: a day's log from the drawer; labour for two companies, the weather and a note reach the server; the weather from the server's samples; an emptied number refused. */
@RunWith(RobolectricTestRunner.class)
public class DailyLogWidgetManagerFragmentTest {

    /** The stand-in's daily log collection (GET, or POST of a JSON body). */
    private static String server(String path, String... body) throws Exception {
        return BackendStandIn.request("ana@example.com", "/dailylogs/v1/containers/prj-alpha/" + path, body);
    }

    private static <T> T first(rx.Observable<T> o) {
        return o.toBlocking().first();
    }

    private AppComponent app;
    private MainActivity main;
    private final String date = String.format("%d-%02d-%02d", ThreadLocalRandom.current().nextInt(2010, 2020),
            ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29)); // a day of its own

    /** Signed in on prj-alpha, the daily logs page opened from the drawer; the day's log was started on the web. */
    @Before
    public void openDailyLogs() throws Exception {
        app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create(); // MainFragment started it
        drawerItem(main, R.id.nav_daily_logs);
        Await.until(() -> find(main.getSupportFragmentManager(), DailyLogWidgetManagerFragment.class) != null, 30000);
        // (this version stores no daily log permission, so the app only edits existing logs)
        server("daily_logs", "{\"data\": {\"type\": \"daily_logs\", \"attributes\": {\"date\": \"" + date + "\"}}}");
    }

    /** The day chosen in the date picker ("Change date", a tap on the day); its log's weather widget opened from the list. */
    private View openWeather() throws Exception {
        com.evrinex.bim.docs.testing.Screens.menuItem(main.getWindow().getDecorView(), R.id.menu_item_change_date);
        Await.until(() -> find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class) != null
                && find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class).getView() != null, 30000);
        DailyLogDatePickerFragment picker = find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class);
        MaterialCalendarView calendar = picker.getView().findViewById(R.id.calendarView);
        picker.onDateSelected(calendar, CalendarDay.from(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date)), true);
        Await.until(() -> withText(main.getWindow().getDecorView(), main.getString(R.string.weather_title)) != null, 30000);
        String unit = ((TextView) main.getWindow().getDecorView().findViewById(R.id.temperature_high_unit)).getText().toString();
        assertTrue(unit, unit.equals("F") || unit.equals("C"));   // the weather row's temperature unit
        click(withText(main.getWindow().getDecorView(), main.getString(R.string.weather_title)));
        Await.until(() -> find(main.getSupportFragmentManager(), WeatherWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), WeatherWidgetFragment.class).getView() != null, 30000);
        View weather = find(main.getSupportFragmentManager(), WeatherWidgetFragment.class).getView();
        // the fields listen once the widget's data is shown
        Await.until(() -> weather.findViewById(R.id.highest_temperature_edit).getOnFocusChangeListener() != null, 30000);
        return weather;
    }

    @Test
    public void entersLabourWeatherAndNoteForADay() throws Exception {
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

    /** "Get weather": the server's weather samples fill the widget, and the filled log is stored on the server. */
    @Test
    public void fillsTheWeatherFromTheServersSamples() throws Exception {
        View weather = openWeather();
        TextView description = weather.findViewById(R.id.description_edit);
        assertEquals("", description.getText().toString());
        assertTrue(weather.findViewById(R.id.get_provider_button).isShown()); // a log the user may edit, with a location
        weather.findViewById(R.id.get_provider_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Await.until(() -> description.getText().length() > 0
                && serverWeather().contains("\"description\": \"" + description.getText() + "\""), 30000);
        assertTrue(serverWeather(), serverWeather().contains("\"highestTemperature\": " + weatherShown().getHighestTemperature()));
    }

    /** A numeric weather field left empty is refused (it must parse as a number): it shows its value again and the server keeps it. */
    @Test
    public void refusesAnEmptiedTemperature() throws Exception {
        View weather = openWeather();
        EditText high = weather.findViewById(R.id.highest_temperature_edit);
        type(high, "21");
        Await.until(() -> weatherShown().getHighestTemperature() != null
                && serverWeather().contains("\"highestTemperature\": " + weatherShown().getHighestTemperature()), 30000);
        String stored = "\"highestTemperature\": " + weatherShown().getHighestTemperature();

        type(high, "");
        assertTrue(high.getText().toString(), high.getText().toString().contains("21")); // shown again
        type(weather.<EditText>findViewById(R.id.description_edit), "Fog " + date); // queued after whatever the emptied field sent
        Await.until(() -> serverWeather().contains("Fog " + date), 30000);
        assertTrue(serverWeather(), serverWeather().contains(stored));
    }

    /** The user taps the field, types and leaves it (the focus changes as the system reports them: the panel is not laid out here). */
    private static void type(EditText field, String text) {
        field.getOnFocusChangeListener().onFocusChange(field, true);
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** The day's weather widget as the app holds it. */
    private WeatherWidgetAttributes weatherShown() {
        return ((WeatherWidgetEntity) first(app.dailyLogWidgetManager().getDailyLog(date)).getWidgets().get(0).getEntity()).getAttributes();
    }

    /** The server's weather log of the day, as JSON. */
    private String serverWeather() throws Exception {
        return server("weather_logs/" + first(app.dailyLogWidgetManager().getDailyLog(date)).getWidgets().get(0).getEntity().getId());
    }
}
