package com.evrinex.bim.docs.feature.dailylog.widget;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.squareup.sqlbrite3.BriteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;

/** A day's log from the drawer; labour for two companies, the weather and a note reach the server; the weather from the server's samples; an emptied number refused. */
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

    /** Run as the date picker shows, before the day is tapped (a test sets the phone's language here). */
    private Runnable beforeTheDayIsTapped = () -> { };

    /** The day chosen in the date picker ("Change date", a tap on the day); its widget list shown. */
    private void openDay() throws Exception {
        com.evrinex.bim.docs.testing.Screens.menuItem(main.getWindow().getDecorView(), R.id.menu_item_change_date);
        Await.until(() -> find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class) != null
                && find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class).getView() != null, 30000);
        DailyLogDatePickerFragment picker = find(main.getSupportFragmentManager(), DailyLogDatePickerFragment.class);
        MaterialCalendarView calendar = picker.getView().findViewById(R.id.calendarView);
        beforeTheDayIsTapped.run();
        picker.onDateSelected(calendar, CalendarDay.from(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date)), true);
        // the drawer closed as the page opened (the app slides it shut; no frame is drawn here to move it)
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        card(R.string.weather_title); // the widgets listed
        String unit = ((TextView) main.getWindow().getDecorView().findViewById(R.id.temperature_high_unit)).getText().toString();
        assertTrue(unit, unit.equals("F") || unit.equals("C"));   // the weather row's temperature unit
    }

    /** The day's weather widget opened from the list. */
    private View openWeather() throws Exception {
        openDay();
        pause();
        click(card(R.string.weather_title));
        Await.until(() -> find(main.getSupportFragmentManager(), WeatherWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), WeatherWidgetFragment.class).getView() != null, 30000);
        View weather = find(main.getSupportFragmentManager(), WeatherWidgetFragment.class).getView();
        // the fields listen once the widget's data is shown
        Await.until(() -> weather.findViewById(R.id.highest_temperature_edit).getOnFocusChangeListener() != null, 30000);
        return weather;
    }

    /** The title of this card in the day's list, the list swiped to it (down, then up) as it shows. */
    private View card(int title) throws Exception {
        RecyclerView list = main.findViewById(R.id.list_container).findViewById(R.id.recycler_view);
        int[] direction = {1};
        Await.until(() -> {
            if (withText(list, main.getString(title)) != null) return true;
            if (!list.canScrollVertically(direction[0])) direction[0] = -direction[0];
            list.scrollBy(0, direction[0] * list.getHeight() / 2);
            return false;
        }, 30000);
        return withText(list, main.getString(title));
    }

    /** Half a second passes, as between a user's taps. */
    private static void pause() throws Exception {
        long end = System.currentTimeMillis() + 500;
        Await.until(() -> System.currentTimeMillis() > end);
    }

    /** The shown text of this string resource on the activity's screen, or null. */
    private View shown(int text) {
        return withText(main.getWindow().getDecorView(), main.getString(text));
    }

    @Test
    public void entersLabourWeatherAndNoteForADay() throws Exception {
        View weather = openWeather();
        BriteDatabase.Transaction busy = app.databaseHelper().newTransaction(); // the phone's database busy a moment
        try {
            type(weather.<EditText>findViewById(R.id.description_edit), "Light rain " + date);
            type(weather.<EditText>findViewById(R.id.note_edit), "Gusts " + date); // the description not yet stored
            pause();
            click(card(R.string.labor_title)); // the list stays beside the widget
            Await.until(() -> find(main.getSupportFragmentManager(), WeatherWidgetFragment.class) == null, 30000); // left before either is stored
        } finally {
            busy.end();
        }
        Await.until(() -> find(main.getSupportFragmentManager(), LaborWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), LaborWidgetFragment.class).getView() != null, 30000);
        View labour = find(main.getSupportFragmentManager(), LaborWidgetFragment.class).getView();
        Await.until(() -> withText(labour, main.getString(R.string.labor_title)) != null, 30000); // its title: the widget's data shown
        enterLabour(labour, "Evrinex Construction", "4", "8", "4", "8");
        enterLabour(labour, "Bayside Steel", "3", "6", "7", "14");

        pause();
        click(card(R.string.note_title));
        Await.until(() -> find(main.getSupportFragmentManager(), NoteWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), NoteWidgetFragment.class).getView() != null, 30000);
        View notes = find(main.getSupportFragmentManager(), NoteWidgetFragment.class).getView();
        Await.until(() -> withText(notes, main.getString(R.string.note_title)) != null, 30000); // its title: the widget's data shown
        EditText note = notes.findViewById(R.id.note_content);
        note.getOnFocusChangeListener().onFocusChange(note, true);
        note.setText("Pour delayed " + date);
        main.onBackPressed(); // left by going back, the field still focused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the details slide away
        Await.until(() -> find(main.getSupportFragmentManager(), NoteWidgetFragment.class) == null, 30000);

        // the day's list: the labour card with both companies' totals
        View card = (View) card(R.string.labor_title).getParent();
        Await.until(() -> "14".equals(total(card, R.id.hours_count)), 30000);
        assertEquals("2", total(card, R.id.companies_count));
        assertEquals("7", total(card, R.id.workers_count));

        Await.until(() -> serverLabour().length() == 2 && serverLabour().getJSONObject(1).optInt("totalHours") == 6
                && server("notes").contains("Pour delayed " + date)
                && server("weather_logs").contains("Light rain " + date)
                && server("weather_logs").contains("Gusts " + date), 30000);
        JSONArray labourOnServer = serverLabour();
        for (int i = 0; i < 2; i++) {
            JSONObject item = labourOnServer.getJSONObject(i);
            assertEquals(item.toString(), i == 0 ? "OXYC1" : "OXYC2", item.getString("companyOxygenId"));
            assertEquals(item.toString(), i == 0 ? 4 : 3, item.getInt("workersCount"));
            assertEquals(item.toString(), i == 0 ? 8 : 6, item.getInt("totalHours"));
        }
    }

    /**
     * "Add labor", the company picked by its name; the workers typed in its row, then the hours (Done): each is
     * stored before the next, as the screen's totals show.
     */
    private void enterLabour(View labour, String company, String workers, String hours,
                             String workersTotal, String hoursTotal) throws Exception {
        pause();
        click(shown(R.string.add_labor));
        Await.until(() -> withText(labour, company) != null, 30000);
        pause();
        click(withText(labour, company));
        Await.until(() -> row(labour, company) != null, 30000); // the picker closed, the company's row shown
        EditText workersField = row(labour, company).findViewById(R.id.workers_count_edit);
        workersField.getOnFocusChangeListener().onFocusChange(workersField, true);
        workersField.setText(workers);
        workersField.getOnFocusChangeListener().onFocusChange(workersField, false);
        EditText hoursField = row(labour, company).findViewById(R.id.hours_count_edit);
        hoursField.getOnFocusChangeListener().onFocusChange(hoursField, true); // the workers go out
        Await.until(() -> workersTotal.equals(total(labour, R.id.workers_count)), 30000);
        hoursField = row(labour, company).findViewById(R.id.hours_count_edit);
        hoursField.setText(hours);
        hoursField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until(() -> hoursTotal.equals(total(labour, R.id.hours_count)), 30000);
        View row = row(labour, company);
        assertEquals(workers, ((TextView) row.findViewById(R.id.workers_count_edit)).getText().toString());
        assertEquals(hours, ((TextView) row.findViewById(R.id.hours_count_edit)).getText().toString());
    }

    /** The labour screen's row that shows this company's name, the list swiped to it; or null while there is none. */
    private static View row(View labour, String company) {
        RecyclerView rows = labour.findViewById(R.id.items_recycler_view);
        for (int swipes = 0; swipes < 2 * rows.getAdapter().getItemCount() + 2; swipes++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (withText(rows.getChildAt(i), company) != null) return rows.getChildAt(i);
            }
            rows.scrollBy(0, (swipes < rows.getAdapter().getItemCount() + 1 ? 1 : -1) * rows.getHeight() / 2);
        }
        return null;
    }

    /** A total of the labour screen or card (its own text, not a row's number). */
    private static String total(View labour, int id) {
        for (int i = 0; i < ((ViewGroup) labour).getChildCount(); i++) {
            if (((ViewGroup) labour).getChildAt(i).getId() == id) return ((TextView) ((ViewGroup) labour).getChildAt(i)).getText().toString();
        }
        return null;
    }

    /** The server's labour items of the day, in the order they were added: their attributes. */
    private JSONArray serverLabour() throws Exception {
        String logId = first(app.dailyLogWidgetManager().getDailyLog(date)).getDailyLog().getId();
        JSONArray all = new JSONObject(server("labor_items")).getJSONArray("data");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).toString().contains(logId)) mine.put(all.getJSONObject(i).getJSONObject("attributes"));
        }
        return mine;
    }

    /**
     * On a phone set to Arabic (Egypt), whose digits are not Latin, the weather typed for the chosen day reaches that day's log on
     * the server. (The language is set once the calendar shows: the calendar's shared day labels stay as other tests read them.)
     */
    @Test
    public void entersTheDaysWeatherOnAPhoneWithArabicDigits() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        beforeTheDayIsTapped = () -> java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"));
        try {
            type(openWeather().<EditText>findViewById(R.id.description_edit), "Overcast " + date);
            Await.until(() -> {
                JSONArray logs = new JSONObject(server("daily_logs")).getJSONArray("data");
                for (int i = 0; i < logs.length(); i++) {
                    if (date.equals(logs.getJSONObject(i).getJSONObject("attributes").optString("date"))) {
                        String id = logs.getJSONObject(i).getString("id");
                        JSONArray weather = new JSONObject(server("weather_logs")).getJSONArray("data");
                        for (int j = 0; j < weather.length(); j++) {
                            String log = weather.getJSONObject(j).toString();
                            if (log.contains(id) && log.contains("Overcast " + date)) return true;
                        }
                    }
                }
                return false;
            }, 30000);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** "Get weather": the server's weather samples fill the widget, and the filled log is stored on the server. */
    @Test
    public void fillsTheWeatherFromTheServersSamples() throws Exception {
        View weather = openWeather();
        TextView description = weather.findViewById(R.id.description_edit);
        assertEquals("", description.getText().toString());
        String getWeather = weather.getContext().getString(R.string.get_weather);
        assertNotNull(withText(weather, getWeather)); // shown: a log the user may edit, with a location
        click(withText(weather, getWeather));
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

        long storedAt = System.currentTimeMillis();
        Await.until(() -> System.currentTimeMillis() - storedAt > 1000);   // the user pauses, as people do, before the next edit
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
