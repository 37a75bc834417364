/*
 * Fills a single row with as many photo thumbnails as fit the view's current width, loading each
 * through the shared image loader and reporting taps on a click stream. showPhotos rebuilds the
 * row from scratch on every call. Because the slot count comes from getWidth(), a call made before
 * layout has width 0 and shows no photos.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sync.ParentRef;

import util.ViewUtils;

import java.util.List;

import stream.ItemEmitter;

import res.DimenIds;
import res.ImageOptions;
import res.ImageSizes;
import res.LayoutIds;
import res.ViewIds;

import imaging.ImageLoaderHolder;
import imaging.ImageLoader;
import imaging.Photo;

public class PhotoStripLayoutRfi extends LinearLayout {

    ImageLoader imageLoader;

    public PhotoStripLayoutRfi(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initImageLoader();
    }

    private void initImageLoader() {
        imageLoader = ImageLoaderHolder.Companion.getImageLoader();
    }

    private static void emitItemClick(ItemEmitter<Photo> emitter, Photo photo, View v){
        emitter.onNext(photo);
    }

    public void showPhotos(List<Photo> photosList, boolean isTablet, ItemEmitter<Photo> clickStream){
        removeAllViews();

        int photoWidth = getResources().getDimensionPixelSize(DimenIds.PHOTO_WIDTH);
        int margin = getResources().getDimensionPixelSize(DimenIds.PHOTO_MARGIN);

        // Counts whole slots only: with a width of 1000px, 150px photos and 10px margins, 1000 /
        // 160 = 6 photos fit.
        int photosToAddCount = getWidth() / (photoWidth + margin);
        if (photosList == null) {
            photosToAddCount = 0;
        }
        else if (photosList.size() <= photosToAddCount) {
            photosToAddCount = photosList.size();
        }

        for (int i = 0; i < photosToAddCount; i++) {
            // Inflating with this as parent appends the item, and since all children were removed
            // first, getChildAt(i) is the item just added.
            View.inflate(getContext(), LayoutIds.PHOTO_ITEM, this);

            View photoItemView = getChildAt(i);

            ImageView photoImageView = photoItemView.findViewById(ViewIds.PHOTO_IMAGE);
            Photo p = photosList.get(i);
            String path = p.getThumbnail().url();
            imageLoader.load(path, photoImageView, ImageSizes.THUMBNAIL, ImageOptions.PLACEHOLDER);

            photoImageView.setOnClickListener(v -> emitItemClick(clickStream, p, v));

            // Only the error status shows the sync icon; other statuses leave the icon as the
            // inflated layout defines it.
            if (p.getSyncStatus() == ParentRef.SYNC_ERROR) {
                ViewUtils.show(photoItemView.findViewById(ViewIds.PHOTO_SYNC_ICON));
            }
        }
    }
}
