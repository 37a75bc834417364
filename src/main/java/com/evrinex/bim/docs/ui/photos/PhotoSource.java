/*
 * The sources a photo can come from. Each one pairs an Android permission and a request code with
 * a menu title and an icon.
 */
package com.evrinex.bim.docs.ui.photos;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum PhotoSource {
    GALLERY(2, "android.permission.READ_EXTERNAL_STORAGE",
        R.string.issue_upload_photo, R.drawable.ic_photos_blue),
    CAMERA(1, "android.permission.CAMERA",
        R.string.issue_take_photo, R.drawable.ic_camera_grey);

    /**
     * Requested at runtime before the picker starts.
     */
    private String permission;
    /**
     * Used both for the permission request and for the picker's activity result, so the codes must
     * stay distinct across constants.
     */
    private int requestCode;

    @StringRes
    private int titleRes;

    @DrawableRes
    private int iconRes;

    PhotoSource(int requestCode, String permission,
                @StringRes int titleRes, @DrawableRes int iconRes) {
        this.requestCode = requestCode;
        this.permission = permission;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    public String getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
