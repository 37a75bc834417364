/*
 * An anchored modal popup that lists every PhotoSource. Tapping an entry emits it on the
 * PhotoSourceSubject and closes the popup. While the popup is shown, a dimming overlay is added to
 * the activity's content container, and the popup's dismiss listener removes it however the popup
 * closes.
 */
package com.evrinex.bim.docs.ui.photos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.evrinex.bim360.docs.layout.R;

import java.util.Arrays;
import java.util.List;

/**
 * Popup menu for selecting a photo source.
 */
public class PhotoSourceMenu {

    private List<PhotoSource> sources;
    private ListPopupWindow popup;
    private ViewGroup rootContainer;
    private View overlayBackground;
    private PhotoSourceSubject listener;


    public PhotoSourceMenu(View anchor, PhotoSourceSubject listener) {
        this.listener = listener;

        Context context = anchor.getContext();
        // Menu order follows the enum's declaration order.
        sources = Arrays.asList(PhotoSource.values());
        popup = new ListPopupWindow(context);
        popup.setAnchorView(anchor);
        popup.setWidth(context.getResources().getDimensionPixelSize(R.dimen.photo_source_selection_popup_width));
        popup.setAdapter(new PhotoSourceAdapter());
        popup.setModal(true);
        popup.setVerticalOffset(context.getResources().getDimensionPixelSize(R.dimen.photo_source_selection_popup_vertical_offset));

        // Set the color of the background on the actual popup.
        GradientDrawable popupBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.dropdown_background);
        popupBackground.setColor(ContextCompat.getColor(context, R.color.white));
        // The popup's existing background stays as the bottom layer, with the white drawable drawn
        // on top.
        LayerDrawable popupBackgroundWithShadow = new LayerDrawable(new Drawable[] { popup.getBackground(), popupBackground });
        popup.setBackgroundDrawable(popupBackgroundWithShadow);

        // removeOverlay checks both fields for null, because the popup can be dismissed before any
        // overlay has been added.
        rootContainer = (ViewGroup) anchor.getRootView().findViewById(android.R.id.content);

        // Remove the dark overlay with the popup.
        popup.setOnDismissListener(() -> removeOverlay());
    }

    private void removeOverlay() {
        if (rootContainer != null && overlayBackground != null) {
            rootContainer.removeView(overlayBackground);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void show() {
        popup.show();

        // Hack to have transparent dark overlay on top of the rest of the views when the menu is shown.
        overlayBackground = View.inflate(rootContainer.getContext(), R.layout.overlay_menu_modal_bg, null);
        // Added after the popup shows. The popup lives in its own window, so the overlay dims only
        // the activity content beneath it.
        rootContainer.addView(overlayBackground);
    }

    private class PhotoSourceAdapter extends BaseAdapter {

        @Override
        public PhotoSource getItem(int position) {
            return sources.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is never reused.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_source_option, parent, false);

            TextView name = (TextView) view.findViewById(R.id.photo_source_text);
            ImageView image = (ImageView) view.findViewById(R.id.photo_source_image);

            PhotoSource source = sources.get(position);
            name.setText(source.getTitleRes());
            image.setImageResource(source.getIconRes());

            view.setOnClickListener(v -> onSourceSelected(source, v));

            return view;
        }

        private void onSourceSelected(PhotoSource source, View view) {
            // Emits the chosen source, then closes the popup, which also triggers removal of the
            // overlay.
            listener.emit(source);
            dismiss();
        }

        @Override
        public int getCount() {
            return sources.size();
        }
    }
}
