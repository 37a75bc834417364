package com.evrinex.bim.docs.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

/** Finds fragments and views on the screen the way a user sees them, and taps them. */
public final class Screens {

    private Screens() {
    }

    /** The first fragment of this type in the manager's tree (children of added fragments included), or null. */
    public static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        return find(fm, type, f -> true);
    }

    /** Like {@link #find}, but only a fragment that is visible (added, not hidden, its view in a window). */
    public static <F extends Fragment> F findVisible(FragmentManager fm, Class<F> type) {
        return find(fm, type, Fragment::isVisible);
    }

    /** Like {@link #find}, but only a fragment that is resumed and has its view. */
    public static <F extends Fragment> F findResumed(FragmentManager fm, Class<F> type) {
        return find(fm, type, f -> f.isResumed() && f.getView() != null);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type, Predicate<Fragment> state) {
        // Depth first: a fragment is tested before its children, in getFragments order.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && state.test(f)) return type.cast(f);
            // A fragment that is not added is not descended into, because its child manager is not
            // available before it is attached.
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type, state) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The first shown TextView under view (itself included) whose text is exactly this, or null. */
    public static View withText(View view, String text) {
        // contentEquals compares characters, so styled text matches by its characters.
        return withText(view, text::contentEquals);
    }

    /** The first shown TextView under view (itself included) whose text matches, or null. */
    public static View withText(View view, Predicate<CharSequence> text) {
        return first(view, v -> v instanceof TextView && shown(v) && text.test(((TextView) v).getText()));
    }

    /** Shown as a user sees it: visible up the tree and laid out with a size (a 0 px view shows nothing). */
    private static boolean shown(View v) {
        // A view laid out at 0 px in either direction counts as not shown.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The first shown TextView under view (itself included) whose text ends with this, or null. */
    public static View withTextEnding(View view, String end) {
        return withText(view, text -> text.toString().endsWith(end));
    }

    /** The first shown view under view (itself included) that an icon button's content description names, or null. */
    public static View withDescription(View view, String description) {
        // A missing description becomes "null" through String.valueOf, so it never equals a real
        // name.
        return first(view, v -> shown(v) && description.equals(String.valueOf(v.getContentDescription())));
    }

    /** The first TextView under view (itself included) whose text is exactly this, shown or not, or null. */
    public static View withTextShownOrNot(View view, String text) {
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View first(View view, Predicate<View> match) {
        // Pre-order: the view itself first, then its children in index order. The first match
        // wins.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown TextView with exactly this text in any window (dialogs and pop-ups included), or null. */
    public static View onScreen(String text) {
        return onScreen(text::contentEquals);
    }

    /** The first shown TextView whose text matches in any window (dialogs and pop-ups included), or null. */
    public static View onScreen(Predicate<CharSequence> text) {
        // Every window's root view is searched. The order of the window list decides which match
        // wins.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = withText(window, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first list under view (itself included), as a pop-up menu or a dialog shows its items, or null. */
    public static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The loop condition also guards the cast, so a view that is not a group yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps this item's shown entry in the pop-up menu that is shown; fails unless it is shown and enabled. */
    public static void pickInPopup(int itemId) throws Exception {
        ListView[] items = new ListView[1];
        View[] row = new View[1];
        Await.until(() -> {
            // No pop-up yet means try again. An older pop-up may still be the latest one, so the
            // check retries until the item appears.
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) return false;
            items[0] = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            for (int i = 0; items[0] != null && i < items[0].getChildCount(); i++) {
                // getChildAt indexes only the laid-out rows; getPositionForView maps each one to
                // its adapter position, which differs once the list has scrolled.
                int position = items[0].getPositionForView(items[0].getChildAt(i));
                if (((MenuItem) items[0].getItemAtPosition(position)).getItemId() == itemId) row[0] = items[0].getChildAt(i);
            }
            // The row must also show its title label with a size, not merely be attached.
            return row[0] != null && withText(row[0], String.valueOf(((MenuItem) items[0].getItemAtPosition(items[0].getPositionForView(row[0]))).getTitle())) != null;
        });
        tapRow(items[0], row[0]);
    }

    /** Taps a shown, enabled row of a pop-up's list, at a user's pace. */
    private static void tapRow(ListView items, View row) {
        // A disabled entry fails the test instead of being tapped.
        if (!row.isEnabled()) throw new AssertionError("the pop-up's entry is shown disabled");
        int position = items.getPositionForView(row);
        pace();
        items.performItemClick(row, position, items.getItemIdAtPosition(position));
    }

    /** A user's time between two taps, longer than the code's tap throttles and debounces (100 ms). */
    private static final long TAP_PACE_MS = 300;
    /**
     * Shared by every tap in the JVM. It starts at 0, so the first tap does not wait.
     */
    private static long lastTap;

    /** Waits until TAP_PACE_MS have passed since the previous tap, then counts this one. */
    private static void pace() {
        while (System.currentTimeMillis() < lastTap + TAP_PACE_MS) LockSupport.parkNanos(5_000_000L);
        lastTap = System.currentTimeMillis();
    }

    /**
     * Taps the view, or its nearest ancestor that listens for clicks (a list row around its label, a tab
     * around its title: a tab takes its taps itself), at a user's pace: at least TAP_PACE_MS after the previous tap.
     */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && !(view instanceof TabLayout.TabView)) view = (View) view.getParent();
        pace();
        view.performClick();
    }

    /**
     * Taps this item of the shown toolbar under root that offers it, as a user does: its shown action button, or
     * the shown overflow button and then the item's shown entry in the pop-up. Fails unless it is shown and enabled.
     */
    public static void menuItem(View root, int itemId) throws Exception {
        Toolbar[] bar = new Toolbar[1];
        try {
            // Waits up to 30 s for a shown toolbar whose menu has the item and marks it visible.
            Await.until(() -> (bar[0] = (Toolbar) first(root, v -> v instanceof Toolbar && shown(v)
                    && ((Toolbar) v).getMenu().findItem(itemId) != null && ((Toolbar) v).getMenu().findItem(itemId).isVisible())) != null, 30000);
        } catch (AssertionError e) {
            // The Await timeout is rethrown with the item's resource name.
            throw new AssertionError("no shown toolbar offers " + root.getResources().getResourceEntryName(itemId) + " (hidden or absent)", e);
        }
        // MenuItemImpl provides isActionButton, used below.
        MenuItemImpl item = (MenuItemImpl) bar[0].getMenu().findItem(itemId);
        String title = String.valueOf(item.getTitle());
        String more = root.getContext().getString(androidx.appcompat.R.string.abc_action_menu_overflow_description);
        Predicate<View> action = v -> v instanceof ActionMenuItemView && shown(v)
                && (title.contentEquals(((TextView) v).getText()) || title.equals(String.valueOf(v.getContentDescription())));
        Predicate<View> overflow = v -> shown(v) && more.equals(String.valueOf(v.getContentDescription()));
        // && binds tighter than ||: the overflow button is accepted only for an item that is not
        // an action button.
        Await.until(() -> first(bar[0], action) != null || !item.isActionButton() && first(bar[0], overflow) != null, 30000);
        // The action button wins when both are present.
        View button = first(bar[0], action);
        if (button != null) {
            if (!button.isEnabled()) throw new AssertionError("\"" + title + "\" is shown disabled");
            click(button);
            return;
        }
        View open = first(bar[0], overflow);   // the overflow button opens its pop-up itself (no click listener)
        pace();
        open.performClick();
        ListView[] items = new ListView[1];
        // Waits for the overflow pop-up's list to show the title.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && (items[0] = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())) != null
                && withText(items[0], title) != null);
        View row = withText(items[0], title);
        while (row.getParent() != items[0]) row = (View) row.getParent();
        tapRow(items[0], row);
    }

    /** Opens the home drawer (as the edge swipe does), scrolls its list down until the item is shown, and taps it. */
    public static void drawerItem(Activity main, int itemId) throws Exception {
        Await.until(() -> main.findViewById(R.id.drawer_layout) != null, 30000);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        String title = nav.getMenu().findItem(itemId).getTitle().toString();
        Await.until(() -> {   // below the list's fold, the user scrolls the drawer down to it
            // getChildAt(0) is the drawer's scrolling list. Each try scrolls by half the drawer's
            // height, e.g. 400 px for an 800 px drawer.
            if (withText(nav, title) == null) nav.getChildAt(0).scrollBy(0, nav.getHeight() / 2);
            return withText(nav, title) != null;
        });
        // click climbs from the label to the row that listens.
        click(withText(nav, title));
    }
}
