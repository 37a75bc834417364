/*
 * Loads the properties of the currently selected model part and hands them to the attached view.
 * attach registers the view and subscribes at once. The first part id from the selection holder is
 * turned into a cache lookup. The result either fills the view or switches it to its empty state,
 * while a failure is reported through ErrorReporter with the generic error message.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPart;
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPartCategory;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import rx.Observable;

public class ModelPartPropertiesPresenter extends BasePresenter<ModelPartPropertiesView> {

    private final ModelPartCache repository;
    private final ModelPartSelectionHolder modelPartsUseCase;

    public ModelPartPropertiesPresenter(ModelPartCache repository, ModelPartSelectionHolder modelPartsUseCase) {
        this.repository = repository;
        this.modelPartsUseCase = modelPartsUseCase;
    }

    public void attach(ModelPartPropertiesView view) {
        super.attachView(view);
        subscribeToProperties();
    }

    private void subscribeToProperties() {
        // first() takes only the id available at subscription time, so selecting another part
        // later does not reload this screen. switchMap then replaces the id stream with the
        // cache's observable for that id.
        addSubscription(modelPartsUseCase.observePartId()
                                         .first()
                                         .switchMap(this::fetchProperties)
                                         .compose(AppUtils.getIoMainTransformer())
                                         .subscribe(this::onPropertiesLoaded, error -> ErrorReporter.presentError(this, error,
                                                 R.string.error_generic_message, ErrorInfo.ErrorType.GENERAL_ERROR)));
    }

    private void onPropertiesLoaded(ModelPart properties) {
        //Show properties when loaded, show empty state when there are none
        if (isViewAttached()) {
            if (properties != null) {
                String name = properties.getName();
                List<ModelPartCategory> modelParts = properties.getCategories();
                getView().showProperties(name, modelParts);
            } else {
                getView().showEmptyState();
            }
        }
    }

    /**
     * Loads the properties of the model part with the given id
     *
     */
    private Observable<ModelPart> fetchProperties(String elementId) {
        // The selection holder supplies ids as strings while the cache is keyed by Integer, so for
        // example "42" is looked up as 42.
        Integer id = AppUtils.parseIntOrZero(elementId);
        return repository.getModelPartProperties(id);
    }
}
