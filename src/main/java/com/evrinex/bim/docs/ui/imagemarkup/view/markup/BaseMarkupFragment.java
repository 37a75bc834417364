/*
 * Runs the markup editor's controls: a top action bar with close, undo, redo and a post-or-share
 * save button, a row of tool buttons, and a brush popup for choosing color and size. It turns
 * clicks on these controls into abstract callbacks, which a subclass maps onto its drawing
 * surface. onViewCreated builds the action bar with undo, redo and save disabled.
 * onActivityCreated then builds the brush popup and tool buttons, firing clicks in code so that
 * the first color, the middle size and the freehand tool reach the subclass at startup.
 * updateActionStates sets the unsaved-changes flag from the undo state, and the popup is dismissed
 * on stop and on configuration change.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.ActionPopupWindow;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

public abstract class BaseMarkupFragment extends ToolbarContainerFragment implements BackPressHandler {

    /**
     * Created in setupBrushPopup during onActivityCreated, so it is null before then, which
     * dismissBrushPopup checks for.
     */
    private ActionPopupWindow brushPopup;
    /**
     * The tool button now highlighted; setSelectedTool clears its selected state before marking
     * the next one, so at most one tool shows as selected.
     */
    private View selectedToolView;

    /**
     * Keys for setActionEnabled; each one maps to one action-bar view that setupActionBar assigns.
     */
    protected enum ActionButton {
        CLOSE,
        UNDO,
        REDO,
        SAVE
    }

    /**
     * Tools passed to onToolSelected; the subclass translates each one into its canvas's own tool
     * type.
     */
    protected enum ToolType {
        Freehand,
        Text,
        Arrow,
        Rectangle
    }

    /**
     * Passed to onHistoryAction when the undo or redo button is clicked.
     */
    protected enum HistoryAction {
        UNDO,
        REDO,
    }

    private View closeButton;

    private View undoButton;
    private View redoButton;
    private View saveButton;

    /**
     * Holds the canUndo value from the latest updateActionStates call; onViewCreated resets it to
     * false, and hasUnsavedChanges reads it.
     */
    private boolean hasChanges;
    private View brushToolButton;

    /**
     * Color of the last clicked swatch; updateBrushPreview copies it into the brush button's
     * background.
     */
    private int brushColor;

    /**
     * Size option whose second child is shown; that child is hidden again when another size is
     * clicked.
     */
    private LinearLayout selectedSizeView;
    /**
     * Swatch whose outer layer has the white stroke; its stroke is turned back to transparent when
     * a different swatch is clicked.
     */
    private View selectedBrushView;

    /**
     * One listener shared by every ImageView in the tools bar. It marks the clicked view selected
     * before dispatching, so an id not listed below still moves the highlight but calls no tool
     * callback.
     */
    protected View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedTool(v);
            switch (v.getId()) {
                case R.id.markup_tools_arrow:
                    onToolSelected(ToolType.Arrow);
                    break;
                case R.id.markup_tools_freehand:
                    onToolSelected(ToolType.Freehand);
                    break;
                case R.id.markup_tools_rectangle:
                    onToolSelected(ToolType.Rectangle);
                    break;
                case R.id.markup_tools_text:
                    onToolSelected(ToolType.Text);
                    break;
            }
        }
    };

    private void updateBrushPreview() {
        // The brush button's background must be a GradientDrawable; it is recolored in place
        // rather than replaced.
        GradientDrawable gradientDrawable = (GradientDrawable) getView().findViewById(R.id.markup_brush).getBackground();
        gradientDrawable.setColor(brushColor);
    }

    /**
     * Position 0 gives the small dimension, 2 gives large, and 1 or any other value gives medium;
     * for example, position 5 falls to the default and gets medium.
     */
    private void updateBrushIndicator(int position) {
        View brushIndicator = getView().findViewById(R.id.markup_brush);
        ViewGroup.LayoutParams viewLayoutParams = brushIndicator.getLayoutParams();
        int sizeRes;
        switch (position) {
            case 0:
                sizeRes = R.dimen.markup_brush_indicator_small;
                break;
            case 1:
            default:
                sizeRes = R.dimen.markup_brush_indicator_medium;
                break;
            case 2:
                sizeRes = R.dimen.markup_brush_indicator_large;
                break;
        }
        // Width and height get the same pixel size, so the indicator stays square.
        viewLayoutParams.width = viewLayoutParams.height = getResources().getDimensionPixelSize(sizeRes);
        brushIndicator.setLayoutParams(viewLayoutParams);
    }

    private void setSelectedTool(View view) {
        if (selectedToolView != null) {
            selectedToolView.setSelected(false);
        }
        this.selectedToolView = view;
        this.selectedToolView.setSelected(true);
    }

    private void setupBrushColors(View brushPopupView) {
        // Entry i of markup_brush_colors colors the swatch brushColorIds[i]; getColor falls back
        // to 0 if that entry has no color.
        TypedArray brushColorsArray = getResources().obtainTypedArray(R.array.markup_brush_colors);
        for (int i = 0; i < brushColorIds.length; i++) {
            final int color ;
            // Read into a per-iteration final so each click listener captures its own swatch's
            // color.
            color = brushColorsArray.getColor(i, 0);

            final View brushColor = brushPopupView.findViewById(brushColorIds[i]);
            LayerDrawable drawable = (LayerDrawable) brushColor.getBackground();
            GradientDrawable inner = (GradientDrawable) drawable.findDrawableByLayerId(R.id.double_rounded_square_inner);
            inner.setColor(color);

            // set a transparent border around the colored rectangle
            GradientDrawable outter = (GradientDrawable) drawable.findDrawableByLayerId(R.id.double_rounded_square_outter);
            // Every swatch starts with an invisible outer stroke, so none looks selected until one
            // is clicked.
            outter.setStroke((int) getResources().getDimension(R.dimen.markup_brush_stroke_width), getResources().getColor(android.R.color.transparent));

            brushColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reset the selected item
                    if (selectedBrushView != null) {
                        // The previously selected swatch's outer stroke goes back to transparent
                        // before the new one gets a white stroke.
                        LayerDrawable layerDrawable = (LayerDrawable) selectedBrushView.getBackground();
                        GradientDrawable resetDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.double_rounded_square_outter);
                        resetDrawable.setStroke((int) getResources().getDimension(R.dimen.markup_brush_stroke_width), getResources().getColor(android.R.color.transparent));
                    }
                    selectedBrushView = v;
                    // show new selected item
                    LayerDrawable layerDrawable = (LayerDrawable) v.getBackground();
                    GradientDrawable selectedDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.double_rounded_square_outter);
                    selectedDrawable.setStroke((int) getResources().getDimension(R.dimen.markup_brush_stroke_width), getResources().getColor(android.R.color.white));

                    // The subclass gets the color first; then the local copy and the brush preview
                    // are updated.
                    setBrushColor(color);

                    BaseMarkupFragment.this.brushColor = color;
                    updateBrushPreview();
                }
            });

        }
        // The colors have already been copied into locals, so the listeners never read the
        // recycled array.
        brushColorsArray.recycle();

        // Clicking the first swatch in code makes it the default, pushing its color to
        // setBrushColor and the preview; updateBrushPreview needs getView() to be non-null by this
        // point.
        brushPopupView.findViewById(brushColorIds[0]).performClick();
    }

    private void setupBrushSizes(View brushPopupView) {
        // Option i reads sizes[i], so markup_brush_sizes must have at least as many entries as
        // brushSizeIds.
        final int[] sizes = getResources().getIntArray(R.array.markup_brush_sizes);
        for (int i = 0; i < brushSizeIds.length; i++) {
            final int position = i;
            LinearLayout brushSize = brushPopupView.findViewById(brushSizeIds[i]);
            brushSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedSizeView != null) {
                        AppUtils.setInvisible(selectedSizeView.getChildAt(1));
                    }

                    selectedSizeView = (LinearLayout) v;
                    AppUtils.setVisible(selectedSizeView.getChildAt(1));

                    // The raw value from the resource array is passed on unchanged; any unit
                    // conversion is left to the subclass.
                    setBrushSize(sizes[position]);
                    updateBrushIndicator(position);

                }
            });
        }

        // Index 1, the middle option, is clicked in code so the medium size and indicator apply at
        // startup.
        brushPopupView.findViewById(brushSizeIds[1]).performClick();
    }

    protected abstract void setBrushSize(int size);

    protected abstract void setBrushColor(final int color);

    private void setupBrushPopup() {
        brushToolButton = getView().findViewById(R.id.markup_tools_brush);
        brushToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brushPopup.toggle(v);
            }
        });

        // The popup's content view is built here, so the swatch and size views can be wired before
        // it is ever shown.
        brushPopup = new ActionPopupWindow(getActivity(), R.layout.fragment_markup_component_brush);
        brushPopup.setFocusable(false);

        View brushPopupView = brushPopup.getView();
        // Both setup calls fire clicks that reach the abstract setters, so the subclass's canvas
        // must be ready by onActivityCreated.
        setupBrushColors(brushPopupView);
        setupBrushSizes(brushPopupView);


    }

    /**
     * Only ImageView children get the tool listener. The freehand button is also clicked in code,
     * which makes freehand the starting tool and calls onToolSelected(Freehand).
     */
    private void setupToolButtons() {
        ViewGroup toolsContainer = (ViewGroup) getView().findViewById(R.id.markup_buttons_bar);

        for (int i = 0; i < toolsContainer.getChildCount(); i++) {
            View child = toolsContainer.getChildAt(i);
            if (child instanceof ImageView) {
                child.setOnClickListener(toolClickListener);
                if (child.getId() == R.id.markup_tools_freehand) {
                    toolClickListener.onClick(child);
                }
            }
        }


    }

    private void dismissBrushPopup() {
        if ((brushPopup != null) && brushPopup.isShowing()) {
            brushPopup.dismiss();
        }
    }

    private void setupActionBar(View view) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the layout's root params, so MATCH_PARENT params are
        // set before the view is added to its container.
        ViewGroup actionBar = (ViewGroup) inflater.inflate(R.layout.markup_fragment_action_bar, null);
        actionBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((ViewGroup) view.findViewById(R.id.markup_top_toolbar_container)).addView(actionBar);
        // The fragment adds no options-menu items; the toolbar content is this inflated bar.
        setHasOptionsMenu(false);

        closeButton = actionBar.findViewById(R.id.markup_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through handleBackPress(false), the same path as the back key, so the
                // unsaved-changes check still applies.
                handleBackPress(false);
            }
        });

        undoButton = actionBar.findViewById(R.id.markup_undo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHistoryAction(HistoryAction.UNDO);
            }
        });
        // Undo, redo and save start disabled until the subclass calls updateActionStates.
        setActionEnabled(ActionButton.UNDO, false);

        redoButton = actionBar.findViewById(R.id.markup_redo);
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHistoryAction(HistoryAction.REDO);
            }
        });
        setActionEnabled(ActionButton.REDO, false);


        View postButton = actionBar.findViewById(R.id.markup_post);
        View shareButton = actionBar.findViewById(R.id.markup_share);

        // isShareVisible chooses which of the two buttons is shown and wired as saveButton; the
        // other is set to GONE. The base class returns false, so post is used unless a subclass
        // overrides it.
        final boolean isMarkupForShare = isShareVisible();
        shareButton.setVisibility(isMarkupForShare ? View.VISIBLE : View.GONE);
        postButton.setVisibility(isMarkupForShare ? View.GONE : View.VISIBLE);

        saveButton = isMarkupForShare ? shareButton : postButton;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMarkup();
            }
        });
        setActionEnabled(ActionButton.SAVE, false);
    }

    /**
     * Subclasses override this to use the share button instead of the post button.
     */
    protected boolean isShareVisible() {
        return false;
    }

    /**
     * The button fields are assigned in setupActionBar, so this must not run before onViewCreated.
     */
    protected void setActionEnabled(ActionButton actionButton, boolean enabled) {
        View control = null;
        switch (actionButton) {
            case CLOSE:
                control = closeButton;
                break;
            case UNDO:
                control = undoButton;
                break;
            case REDO:
                control = redoButton;
                break;
            case SAVE:
                control = saveButton;
                break;
        }

        control.setEnabled(enabled);
    }

    /**
     * Save follows canUndo, so undoing back to the start disables save and clears the changes
     * flag. Redo alone does not count as a change: with canUndo false and canRedo true, only redo
     * is enabled.
     */
    protected void updateActionStates(boolean canUndo, boolean canRedo) {
        hasChanges = canUndo;
        setActionEnabled(ActionButton.UNDO, canUndo);
        setActionEnabled(ActionButton.REDO, canRedo);
        setActionEnabled(ActionButton.SAVE, canUndo);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onViewCreated, so getView() is available for the popup and tool setup.
        setupBrushPopup();
        setupToolButtons();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissBrushPopup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // The popup is closed before the fragment stops, so it is not left showing over a hidden
        // screen.
        dismissBrushPopup();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The action bar is built first, so its button fields exist before any updateActionStates
        // call from the subclass.
        setupActionBar(view);
        hasChanges = false;

        View statusbar = view.findViewById(R.id.markup_buttons_bar);

        // The tools bar fades in and is made visible; this is skipped if the layout has no such
        // view.
        if (statusbar != null) {
            // fade in animation
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_medium);
            statusbar.startAnimation(fadeInAnimation);
            statusbar.setVisibility(View.VISIBLE);
        }
    }

    public abstract void saveMarkup();

    protected abstract void onToolSelected(ToolType toolType);


    protected abstract void onHistoryAction(HistoryAction action);

    public void showDiscardDialog() {
        // "Keep editing" just closes the dialog, "discard" calls onDiscardConfirmed, and
        // cancelling does nothing more than close it.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.markup_discard_message)
                .setPositiveButton(R.string.keep_editing, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDiscardConfirmed();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    protected boolean hasUnsavedChanges() {
        return hasChanges;
    }


    protected abstract void onDiscardConfirmed();

    /**
     * Position i matches index i of markup_brush_colors; index 0 is the starting color.
     */
    private int[] brushColorIds = {
            R.id.markup_brush_color_1,
            R.id.markup_brush_color_2,
            R.id.markup_brush_color_3,
            R.id.markup_brush_color_4,
            R.id.markup_brush_color_5,
            R.id.markup_brush_color_6
    };

    /**
     * Position i matches index i of markup_brush_sizes; index 1 is the starting size.
     */
    private int[] brushSizeIds = {
            R.id.markup_brush_size_1,
            R.id.markup_brush_size_2,
            R.id.markup_brush_size_3
    };

}
