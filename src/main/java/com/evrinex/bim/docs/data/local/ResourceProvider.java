/*
 * Thin wrapper around a Context that hands out resources, strings, booleans, raw resource streams
 * and the files directory. Classes such as AssigneeManager can take it in place of a Context. Each
 * getter reads from the Context at call time.
 */
package com.evrinex.bim.docs.data.local;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.BoolRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import java.io.File;
import java.io.InputStream;

public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Boolean getBoolean(@BoolRes int resourceId) {
        return context.getResources().getBoolean(resourceId);
    }

    public File getFilesDir() {
        return context.getFilesDir();
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(@StringRes int stringId) {
        return context.getString(stringId);
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public InputStream openRawResource(@RawRes int rawResourceId) {
        return context.getResources().openRawResource(rawResourceId);
    }

}
