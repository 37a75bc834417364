/*
 * A Provider that builds a new PhotoSourcePicker on every get(), taking the permission-result
 * stream and the activity-result subject from their providers at call time. create and newInstance
 * are static shortcuts for building the factory or a picker directly.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.PairDataSource;

import javax.inject.Provider;

public final class PhotoSourcePickerFactory
        implements Provider<PhotoSourcePicker> {
    private final Provider<PairDataSource> pairDataSourceProvider;
    private final Provider<ActivityResultSubject> resultProvider;

    public PhotoSourcePickerFactory(Provider<PairDataSource> pairDataSourceProvider, Provider<ActivityResultSubject> resultProvider) {
        this.pairDataSourceProvider = pairDataSourceProvider;
        this.resultProvider = resultProvider;
    }


    @Override
    public PhotoSourcePicker get() {
        // Each picker gets its own rationale subject and dialog field, while the two streams are
        // whatever the providers return.
        return newInstance(pairDataSourceProvider.get(), resultProvider.get());
    }

    public static PhotoSourcePickerFactory create(Provider<PairDataSource> pairDataSourceProvider, Provider<ActivityResultSubject> resultProvider) {
        return new PhotoSourcePickerFactory(pairDataSourceProvider, resultProvider);
    }

    public static PhotoSourcePicker newInstance(PairDataSource baseHost, ActivityResultSubject resultSource) {
        return new PhotoSourcePicker(baseHost, resultSource);
    }
}
