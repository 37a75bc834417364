package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.PairDataSource;

import j.a.a;

/**
 * Pulls fresh dependencies from the providers on every get(), so each call returns a new picker.
 */
public final class PhotoSourcePickerFactory
        implements a<PhotoSourcePicker> {
    private final a<PairDataSource> baseProvider;
    private final a<ActivityResultSubject> resultProvider;

    public PhotoSourcePickerFactory(a<PairDataSource> baseProvider, a<ActivityResultSubject> resultProvider) {
        this.baseProvider = baseProvider;
        this.resultProvider = resultProvider;
    }


    @Override
    public PhotoSourcePicker get() {
        return newInstance(baseProvider.get(), resultProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static PhotoSourcePickerFactory create(a<PairDataSource> baseProvider, a<ActivityResultSubject> resultProvider) {
        return new PhotoSourcePickerFactory(baseProvider, resultProvider);
    }

    public static PhotoSourcePicker newInstance(PairDataSource baseHost, ActivityResultSubject resultSource) {
        return new PhotoSourcePicker(baseHost, resultSource);
    }
}
