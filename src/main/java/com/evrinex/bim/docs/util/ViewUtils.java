package com.evrinex.bim.docs.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import timber.log.Timber;

public final class ViewUtils {

    /**
     * Convert pixels to DP
     *
     * @param px the pixels
     * @return the DP
     */
    public static float pixelsToDp(final float px) {
        // Density buckets are relative to 160 dpi (mdpi), so at 480 dpi the factor is 3 and 90 px
        // gives 30 dp. This reads the system display metrics, not an activity's, so it ignores any
        // per-context configuration override.
        final float densityFactor = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
        return px / densityFactor;
    }

    /**
     * Turning off change animations stops the cross-fade a SimpleItemAnimator plays when an item
     * is rebound through notifyItemChanged. A null view, or an animator of any other type, is left
     * alone.
     */
    public static void disableChangeAnimations(@Nullable final RecyclerView recyclerView) {
        if (recyclerView != null) {
            final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * Sets a single input filter for a TextView.
     *
     * @param textView The text view to set filter on
     * @param filter   The filter to use
     */
    public static void setInputFilter(@NonNull final TextView textView, final InputFilter filter) {
        // This replaces every filter already on the view, including any length filter set in XML,
        // with this single one.
        textView.setFilters(new InputFilter[] { filter });
    }

    /**
     * Sets a numeric filter for a TextView.
     *
     * @param textView The text view to set filter on
     * @param maxValue The maximum filter value
     */
    public static void setMaxIntegerFilter(@NonNull final TextView textView, final int maxValue) {
        // Returning null keeps the typed text as it is, and returning "" rejects the edit. The
        // check runs on the text as it would look after the edit, not on the typed fragment alone.
        setInputFilter(textView, (source, start, end, dest, dstart, dend) -> {
            // Empty input is a deletion, so it is always allowed. This lets the user clear the
            // field even when the remaining text would not parse.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            String targetNumberString =
                    AppUtils.replaceSpan(source, dest, dstart, dend);
            Integer targetNumber = null;
            try {
                // Any text that is not a plain integer is rejected, including a lone "-" and
                // values beyond the int range.
                targetNumber = Integer.parseInt(targetNumberString);
            } catch (final NumberFormatException e) {
                Timber.e("Error parsing string to int");
                return "";
            }

            // Only the upper bound is enforced. Negative numbers pass if they parse.
            if (targetNumber <= maxValue) {
                return null;
            }

            return "";
        });
    }

    /**
     * Sets a numeric filter for a TextView.
     *
     * @param textView  The text view to set filter on
     * @param condition Whether or not to set the numeric filter
     * @param maxValue  The maximum filter value
     */
    public static void setMaxIntegerFilterIf(@NonNull final TextView textView,
                                             final boolean condition,
                                             final int maxValue) {
        if (condition) {
            setMaxIntegerFilter(textView, maxValue);
        } else {
            // An empty array removes all filters, including any that were set from XML.
            textView.setFilters(new InputFilter[0]); // Clear filters
        }
    }

    /**
     * Tint a given Drawable with specified colour.
     *
     * @param drawable The drawable to tint
     * @param color    the colour to tint with
     */
    public static void tintDrawable(@NonNull final Drawable drawable, final int color) {
        // mutate() keeps the tint off other drawables that share the same constant state, such as
        // other uses of the same resource. SRC_IN keeps the drawable's alpha and replaces its
        // colour.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tint a given ImageViews' drawable with specified colour.
     *
     * @param imageView The view containing the drawable to tint
     * @param color     the colour to tint with
     */
    public static void tintImageDrawable(@NonNull final ImageView imageView, final int color) {
        // If the ImageView has no drawable this passes null into tintDrawable, which calls
        // mutate() on it.
        final Drawable drawable = imageView.getDrawable();
        tintDrawable(drawable, color);
    }
    
    public static void applyToolbarTypeface(final Context context,
                                            final CollapsingToolbarLayout collapsingToolbarLayout) {
        final Typeface typeface = FontUtil.getTypeface(context);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
    }
    
    /**
     * Clears current toolbar text
     *
     * @param toolbar Toolbar instance
     */
    public static void clearToolbarTitle(final Toolbar toolbar) {
        // A single space is used rather than an empty string, so the toolbar shows a blank title
        // instead of treating the title as unset.
        toolbar.setTitle(" ");
    }

    /**
     * Sets a properly measured square size to a view.
     *
     * @param view       target view
     * @param dimensionId dimension for size
     */
    public static void setSquareSize(@Nullable final View view, @DimenRes final int dimensionId) {
        if (view != null) {
            final int size = view.getResources().getDimensionPixelSize(dimensionId);
            setViewSize(view, size, size);
        }
    }

    /**
     * Sets specific width and height to a view.
     *
     * @param view   target view
     * @param width  width of view
     * @param height height of view
     */
    public static void setViewSize(@Nullable final View view, final int width, final int height) {
        if (view != null) {
            // This assumes the view already has layout params. It does once it has been added to a
            // parent or inflated with one.
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            // Sizes are in pixels, or one of the LayoutParams constants such as MATCH_PARENT.
            params.height = height;
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Shows Snackbar with a Dismiss action visible.
     *
     * @param view           Root view for SnackBar
     * @param resErrorString String res id
     * @return The snack bar object created
     */
    public static Snackbar showSnackbar(@NonNull final View view,
                                        @StringRes final int resErrorString) {
        return showSnackbarWithDismiss(view, resErrorString, Snackbar.LENGTH_LONG);
    }

    /**
     * Shows Snackbar with Action to dismiss.
     *
     * @param view           Root view for SnackBar
     * @param resErrorString String res id
     * @param duration       ether Snackbar.LENGTH_SHORT or Snackbar.LENGTH_LONG
     * @return The snack bar object created
     */
    public static Snackbar showSnackbarWithDismiss(@NonNull final View view,
                                                   @StringRes final int resErrorString,
                                                   final int duration) {
        return makeSnackbar(view, resErrorString, duration, true, R.string.dismiss, null);
    }

    public static Snackbar showSnackbarNoAction(@NonNull final View view,
                                                @StringRes final int resErrorString,
                                                final int duration) {
        return makeSnackbar(view, resErrorString, duration, false, 0, null);
    }

    public static Snackbar showSnackbarWithAction(@NonNull final View parent,
                                                  @StringRes final int resErrorString,
                                                  final int duration,
                                                  final boolean hasAction,
                                                  @StringRes final int actionText) {
        return makeSnackbar(parent, resErrorString, duration, hasAction, actionText, null);
    }

    public static Snackbar makeSnackbar(@NonNull final View parent,
                                        @StringRes final int resErrorString,
                                        final int duration,
                                        final boolean hasAction,
                                        @StringRes final int actionText,
                                        final View.OnClickListener action) {
        final Snackbar snackbar = Snackbar.make(parent, resErrorString, duration);
        // The message is allowed up to two lines.
        final TextView snackText = snackbar.getView().findViewById(R.id.snackbar_text);
        if (snackText != null) {
            snackText.setMaxLines(2);
        }
        if (hasAction) {
            // With no listener given, the action just dismisses the snackbar.
            snackbar.setAction(actionText, action == null ? (v -> snackbar.dismiss()) : action);
        }
        // The snackbar is shown before it is returned, so callers get one that is already on
        // screen.
        snackbar.show();
        return snackbar;
    }

    /**
     * Shows a view sliding in from the bottom direction.
     *
     * @param context The context to use for the slide in animation
     * @param view    The view to slide-in
     * @param views   Additional views to slide-out as well
     */
    public static void slideInViews(final Context context, @NonNull final View view,
                                    final View... views) {
        // The other views are removed first, so the incoming view does not overlap the outgoing
        // ones.
        ViewUtils.slideOutViews(context, views);
        // Views that are already visible are not animated again, which makes repeated calls
        // harmless.
        if (view.getVisibility() != View.VISIBLE) {
            final Animation slideAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.slide_in_from_bottom);
            view.startAnimation(slideAnimation);
            AppUtils.setVisible(view);
        }
    }

    /**
     * Slides out a list of views that are no longer visible.
     */
    public static void slideOutViews(final Context context, final View... views) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                final Animation slideUpAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.slide_out_to_bottom);
                view.startAnimation(slideUpAnimation);
                // The view becomes GONE as soon as the animation starts. The running animation
                // still draws the slide-out.
                AppUtils.setGone(view);
            }
        }
    }

    public static void setGradientColor(final View view, @ColorRes final int color) {
        // This throws ClassCastException unless the background is a GradientDrawable, such as one
        // from a shape resource. The drawable is mutated first, so setColor does not change other
        // views that share the same resource.
        final GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        final Context context = view.getContext();
        final int colorToSet = ContextCompat.getColor(context, color);
        gradientDrawable.setColor(colorToSet);
    }

    public static void addDefaultDividers(@NonNull final RecyclerView list) {
        // A margin id of 0 means no bottom margin.
        ViewUtils.addDividers(list, 0, true);
    }

    /**
     * Add dividers to a list
     *
     * @param list             The list to add the divider to.
     * @param bottomMarginId   dimen resource for bottom padding
     * @param shouldHideFooter if the divider should be hidden for the last row
     */
    public static void addDividers(@NonNull final RecyclerView list,
                                   @DimenRes final int bottomMarginId,
                                   final boolean shouldHideFooter) {
        ViewUtils.addDividerDecoration(list, shouldHideFooter, bottomMarginId, R.drawable.shape_line_separator);
    }

    /**
     * Adds a divider decoration to a RecyclerView with added bottom spacing.
     *
     * @param list              The list to add the divider decoration to.
     * @param shouldHideFooter  if the divider should be hidden for the last row
     * @param bottomMarginId    dimen resource for bottom padding
     * @param dividerDrawableId res id for a divider drawable
     */
    public static void addDividerDecoration(@NonNull final RecyclerView list,
                                            final boolean shouldHideFooter,
                                            @DimenRes final int bottomMarginId,
                                            @DrawableRes final int dividerDrawableId) {
        final Context context = list.getContext();
        // This method also replaces the list's layout manager with a vertical LinearLayoutManager,
        // so it should not be used on grids.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        final Drawable innerDivider =
                ContextCompat.getDrawable(context, dividerDrawableId);

        final DividerItemDecoration divider = new DividerItemDecoration(
                context, layoutManager.getOrientation()) {

            @Override
            public void getItemOffsets(final Rect outRect,
                                       final View view,
                                       final RecyclerView parent,
                                       final RecyclerView.State state) {
                // The last adapter position counts as the footer. This needs an adapter to be set,
                // or getAdapter() returns null.
                final boolean footer =
                        parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;

                if (shouldHideFooter) {
                    if (footer) {
                        // An empty rect leaves the last row with no divider space.
                        outRect.setEmpty();
                        return;
                    }
                } else if (footer && bottomMarginId != 0) {
                    // Without hiding, the last row gets the extra bottom margin. The divider
                    // height is set by super first, and the margin is added to it.
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom += context.getResources().getDimensionPixelSize(bottomMarginId);
                    return;
                }

                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        divider.setDrawable(innerDivider);
        list.addItemDecoration(divider);
        list.setLayoutManager(layoutManager);
    }

    /**
     * Appends text to a TextView with assigned color.
     *
     * @param textView TextView that will receive appended text
     * @param text     text to append
     * @param color    color to use to color the text
     */
    public static void appendColoredText(final TextView textView, final CharSequence text,
                                         final int color) {
        final Spannable spannable = new SpannableString(text);
        // The colour span covers the whole appended chunk, and EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading to text added later.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannable);
    }

    public static SpannableStringBuilder highlightMatches(
            final SpannableStringBuilder spannableStringBuilder,
            final String matchQuery) {
        // Only the text is lowercased, so matchQuery has to be lowercase already for the search to
        // ignore case. Spans are placed by index in the original builder. This relies on
        // lowercasing keeping the length unchanged.
        final String uncoloredString = spannableStringBuilder.toString().toLowerCase();
        final List<Integer> matches = AppUtils.indexesOf(uncoloredString, matchQuery);
        if (!AppUtils.isEmptyCollection(matches)) {
            for (final Integer match : matches) {
                // The builder passed in is modified in place and also returned.
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        match,
                        (match + matchQuery.length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Handles the spacing of a layout by showing and hiding the button when the TextView's Description is
     * ellipsized and adding the correct margin padding to an animating view.
     *
     * @param descriptionTextView TextView that contains the description
     * @param animatingView       view that contains the RelativeLayout to get padding set
     * @param buttonUp            Button that hides more text
     * @param buttonDown          Button that reveals more text
     */
    public static void adjustLayoutPadding(final TextView descriptionTextView,
                                           final View animatingView,
                                           final View buttonUp,
                                           final View buttonDown) {
        addLayoutAdjuster(descriptionTextView, animatingView, buttonUp, buttonDown,
                R.dimen.vertical_margin);
    }

    /**
     * Adds a listener to a view to detect when ellipsis is added or removed from its text.
     *
     * @param descriptionTextView TextView that contains the description
     * @param affectedLayout      layout that contains the RelativeLayout to get padding set
     * @param buttonUp            Button that hides more text
     * @param buttonDown          Button that reveals more text
     * @param ellipsized          Dimension that represents the padding needed when the Button is hidden
     */
    public static void addLayoutAdjuster(final TextView descriptionTextView,
                                         final View affectedLayout,
                                         final View buttonUp,
                                         final View buttonDown,
                                         @DimenRes final int ellipsized) {
        descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Context context = descriptionTextView.getContext();
                        // A one-shot listener: ellipsizing is only known after layout, so the
                        // check runs on the first global layout and then removes itself.
                        final boolean isEllipsized =
                                AppUtils.isTextEllipsized(descriptionTextView);
                        buttonDown.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
                        buttonUp.setVisibility(View.GONE);
                        // When the text is ellipsized, the visible "more" button takes up the
                        // space, so the bottom padding is 0. Otherwise the given dimension is
                        // applied.
                        final int padding = isEllipsized ? 0 : (int) context.getResources().getDimension(ellipsized);
                        affectedLayout.setPadding(
                                affectedLayout.getPaddingLeft(),
                                affectedLayout.getPaddingTop(),
                                affectedLayout.getPaddingRight(),
                                padding);

                        descriptionTextView.getViewTreeObserver()
                                           .removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * As {@link #addLayoutAdjuster}, but the space is set as the layout's bottom margin.
     */
    public static void addLayoutAdjusterWithMargin(final TextView descriptionTextView,
                                                   final View affectedLayout,
                                                   final View buttonUp,
                                                   final View buttonDown,
                                                   @DimenRes final int ellipsized) {
        descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final boolean isEllipsized = AppUtils.isTextEllipsized(descriptionTextView);
                        buttonDown.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
                        buttonUp.setVisibility(View.GONE);
                        final int margin = isEllipsized ? 0 : (int) descriptionTextView.getContext()
                                .getResources().getDimension(ellipsized);
                        if (affectedLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) affectedLayout.getLayoutParams()).bottomMargin = margin;
                            affectedLayout.requestLayout();
                        }
                        descriptionTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    public static void setVisible(final boolean visible, @Nullable final View... views) {
        AppUtils.setVisibleOrGone(visible, views);
    }

    public static void showOrHide(final boolean visible, @Nullable final View... views) {
        AppUtils.setVisibleOrGone(visible, views);
    }

    public static void setVisibleOrGone(final boolean visible, @Nullable final View... views) {
        AppUtils.setVisibleOrGone(visible, views);
    }

    public static void setVisibleOrInvisible(final boolean visible, @Nullable final View... views) {
        AppUtils.setVisibleOrInvisible(visible, views);
    }

    public static void show(@Nullable final View... views) {
        AppUtils.setVisible(views);
    }

    public static void hide(@Nullable final View... views) {
        AppUtils.setGone(views);
    }

    public static void hideViews(@Nullable final View... views) {
        AppUtils.setGone(views);
    }

    public static void setGone(@Nullable final View... views) {
        AppUtils.setGone(views);
    }

    public static boolean isNotEmpty(@Nullable final String text) {
        return !AppUtils.isNullOrEmpty(text);
    }

    /** Converts pixels to scaled pixels with the display's font scale. */
    public static float pxToSp(final float px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static com.evrinex.bim.docs.di.component.ComponentInjector getComponent(final Context context) {
        return AppUtils.getAppComponent(context);
    }

    /** Shows the soft keyboard for the fragment's focused view. */
    public static void enableKeyboard(@Nullable final Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        final Activity activity = fragment.getActivity();
        final View focused = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : fragment.getView();
        final InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null) {
            inputManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard. */
    public static void disableKeyboard(@Nullable final Activity activity) {
        hideKeyboard(activity);
    }

    /** Shows the popup menu at once. */
    public static void showPopupMenu(final View view,
                                     @MenuRes final int popMenuId,
                                     final PopupMenu.OnMenuItemClickListener listener) {
        final PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(popMenuId, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        popup.show();
    }

    public static void clearCurrentFocus(@Nullable final Activity activity) {
        if (activity != null) {
            final View currentView = activity.getCurrentFocus();
            if (currentView != null) {
                currentView.clearFocus();
            }
        }
    }

    public static void showPopupMenuOnClick(final View view,
                                            @MenuRes final int popMenuId,
                                            final PopupMenu.OnMenuItemClickListener listener) {
        view.setOnClickListener(v -> {
            // Show Popup menu within this onClick listener.
            final PopupMenu popup = new PopupMenu(view.getContext(), view);
            final Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(popMenuId, menu);
            popup.setOnMenuItemClickListener(listener);

            popup.show();
        });
    }

    /**
     * Reset the layout and adapter of a RecyclerView. Helpful when RV needs
     * a complete reset, ie, to change from grid view to list view.
     *
     * @param recyclerView the RecyclerView to reset
     */
    public static void resetRecyclerView(@Nullable final RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }
    }

    /**
     * Convert Device independent pixels (DP) into pixels using the display density.
     *
     * @param dp The Device independent pixels
     * @return An int value to represent Pixels equivalent to dp according to the device
     */
    public static int dipToPixels(final Context context, final float dp) {
        final Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
    }

    public static int dipToPixelsRounded(final int dp) {
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Hide keyboard at any given point
     *
     * @param activity The context for the keyboard hide
     */
    public static void hideKeyboard(final Activity activity) {

        if (activity == null) {
            return;
        }
        final View focusedview = activity.getCurrentFocus();
        IBinder windowToken = null;
        // The field's own window token is preferred. Otherwise the decor view's token is used, so
        // the keyboard can still be hidden.
        if (focusedview != null && focusedview instanceof EditText) {
            focusedview.clearFocus();
            windowToken = focusedview.getWindowToken();
        }
        if (windowToken == null) {
            windowToken = activity.getWindow().getDecorView().getWindowToken();
        }

        final InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Hide keyboard at any given point
     *
     * @param fragment The context for the keyboard hide
     */
    public static void hideKeyboardFromFragment(final Fragment fragment) {

        if (fragment != null) {
            final Activity activity = fragment.getActivity();
            ViewUtils.hideKeyboard(activity);
        }
    }

    /**
     * Toggles keyboard display from any given point
     *
     * @param activity The context for the keyboard to show / hide
     */
    public static void toggleKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        final InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, and then toggled implicitly.
        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Fade-in a given view if not already visible.
     *
     * @param context The context to use for the fade in animation
     * @param view    The view to fade in
     */
    public static void fadeInView(final Context context, @NonNull final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            final Animation fadeAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.fade_in_medium);
            view.startAnimation(fadeAnimation);
            AppUtils.setVisible(view);
        }
    }

    /**
     * Fade-out a list of views that are no longer visible.
     *
     * @param context the context to use for the fade out animation
     * @param views   the views to fade out
     */
    public static void fadeOutViews(final Context context, final View... views) {
        for (final View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                final Animation hideAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.fade_out_medium);
                view.startAnimation(hideAnimation);
                AppUtils.setGone(view);
            }
        }
    }

    public static void expandTouchArea(@NonNull final View view, final float expandDp) {
        final View parent = (View) view.getParent();
        // This is posted so that the hit rect is read after layout. Before layout it would be
        // empty.
        parent.post(() -> {
            final Rect rect = new Rect();
            view.getHitRect(rect);
            // expandDp is used as raw pixels here, and no density conversion is applied. Only one
            // TouchDelegate exists per parent, so this replaces any that were set before.
            rect.top -= expandDp;
            rect.left -= expandDp;
            rect.bottom += expandDp;
            rect.right += expandDp;
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /**
     * Adds a tap event to the given EditText
     *
     * @param editText the EditText to focus
     * @param atEnd    if the cursor should be moved to the last position
     */
    public static void tapEditText(final EditText editText, final boolean atEnd) {

        // This Handler uses the calling thread's looper, so it must be called on a thread that has
        // one, normally the main thread. The 200 ms delay lets the view settle before the
        // synthetic tap.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            final long downTime = SystemClock.uptimeMillis();
            // A down event followed by an up event at (0,0) acts as a tap, which focuses the field
            // and may open the keyboard.
            editText.dispatchTouchEvent(
                    MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(
                    MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, 0, 0, 0));
            if (atEnd) {
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }

    public static String getAssigneeDisplayName(final Resources resources,
                                                final AssigneeManager assigneeManager,
                                                final boolean isSelected,
                                                final String assigneeId,
                                                @StringRes final int unassignedStringId) {
        return resolveAssigneeName(resources, assigneeManager.getById(assigneeId), isSelected, unassignedStringId);
    }

    public static String resolveAssigneeName(final Resources resources,
                                             final AssigneeEntity assignee,
                                             final boolean isSelected,
                                             @StringRes final int unassignedStringId) {
        // Unselected rows show an empty string. Selected rows with no assignee found show the
        // "unassigned" text.
        return isSelected
                ? (assignee != null ? assignee.getName() : resources.getString(unassignedStringId))
                : "";
    }

    public static int findLastVisibleChildIndex(@Nullable final ViewGroup viewGroup) {

        if (viewGroup == null || viewGroup.getChildCount() == 0) {
            return -1;
        }

        // The search runs from the last child back, and returns -1 if no child is VISIBLE.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }

        return -1;
    }
}
