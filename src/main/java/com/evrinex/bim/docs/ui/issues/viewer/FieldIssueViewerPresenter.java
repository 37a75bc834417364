/*
 * Adds custom-attribute editing to the issue viewer. TEXT and NUMERIC attributes open a text
 * dialog on the fragment, whose result returns through saveCustomAttribute. PARAGRAPH and LIST
 * attributes start a request flow through customAttributeRepo or listItemProvider, each held in
 * its own replaceable subscription. Every path ends in updateCustomAttribute, which changes the
 * entity's attribute value in place, saves it, and restores the old value on error. Validation
 * errors from pointResolver are shown as messages while a view is attached.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import timber.log.Timber;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.attributes.list.AttributeData;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListDisplayType;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationType;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.base.text.EditTextData;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;

/**
 * Provides {@link FieldIssueViewerFragment} view with data.
 */
public class FieldIssueViewerPresenter
        extends BaseViewerIssuePresenter<FieldIssueEntity, IssueStatus> {

    private final EditTextInteractor customAttributeRepo;
    private final IssueListModel listItemProvider;
    /**
     * Supplies strings and integer resources for the paragraph editor and the validation error
     * messages.
     */
    private final ResourceProvider customAttributeStore;

    private ValidationTypeModel pointResolver;

    /**
     * Holds one active paragraph edit flow; each new edit unsubscribes the previous one.
     */
    private Subscription paragraphSubscription;
    /**
     * Holds one active list edit flow; each new edit unsubscribes the previous one.
     */
    private Subscription listSubscription;

    public FieldIssueViewerPresenter(IssueSyncManager connectivityService,
                              FieldIssueListPresenter presenter,
                              AppNetworkMonitor connectivityMonitor,
                              MarkupStateHolder markupHelper,
                              AssigneeDataStore dataStore,
                              PhotoSourceSubject photoManager,
                              IssueViewerState storageHelper,
                              EditTextInteractor customAttributeRepo,
                              ResourceProvider customAttributeStore,
                              IssueListModel listItemProvider,
                              AppSettingsStore localSettings,
                              ValidationTypeModel pointResolver) {
        super(connectivityService, presenter, connectivityMonitor, markupHelper,
                dataStore, photoManager, storageHelper, localSettings);
        this.customAttributeRepo = customAttributeRepo;
        this.customAttributeStore = customAttributeStore;
        this.listItemProvider = listItemProvider;
        this.pointResolver = pointResolver;
    }

    private void updateListAttribute(@NonNull CustomAttribute data) {
        AppUtils.unsubscribeQuietly(listSubscription);
        AppUtils.incrementSubscriptions();
        // Builds one item per metadata value and marks an item selected when its id equals the
        // attribute's current value.
        listSubscription = Observable.from(data.getMetadata().getList().getValues())
                .map(dataList -> new ListItem(dataList.getValue(),
                        dataList.getId(),
                        0,
                        dataList.getId().equals(data.getValue())))
                .toList()
                .switchMap(listStrings -> buildListAttributeValues(data,
                        listStrings))
                .map(new TaskSelectedAction(this))
                .switchMap(listAttribute -> saveListAttribute(data, (AttributeData) listAttribute))
                .compose(AppUtils.getIoTransformer())
                .subscribe(entity -> Timber.i("Updated paragraph"),
                        throwable -> Timber.e((Throwable) throwable, "Failed to update list attribute"));
    }

    private Observable saveListAttribute(CustomAttribute data, AttributeData listAttribute) {
        // Only the first item's id is saved; an empty result saves null, which clears the
        // attribute.
        String listTags = listAttribute.getList().isEmpty()
                ? null : ((ListItem) listAttribute.getList().get(0)).getId();
        return updateCustomAttribute(data.getId(), listTags);
    }

    private Observable buildListAttributeValues(CustomAttribute data, List<ListItem> valuesAsString) {
        return listItemProvider.request(data.hashCode(), Observable
                .just(new AttributeData(data.getTitle(), valuesAsString,
                        data.isRequired(), ListDisplayType.List)));
    }

    private AttributeData logListAttributeValue(AttributeData attributeData) {
        issueRepository.refresh();
        return attributeData;
    }

    private void updateParagraphAttribute(@NonNull CustomAttribute data) {
        AppUtils.unsubscribeQuietly(paragraphSubscription);
        AppUtils.incrementSubscriptions();
        paragraphSubscription = customAttributeRepo.request(data.hashCode(),
                new EditTextData(data.getTitle(), data.getValue(),
                        customAttributeStore.getString(R.string.custom_attribute_enter_text),
                        customAttributeStore
                                .getResources()
                                .getInteger(
                                        R.integer.custom_attribute_text_long_max_length),
                        data.isRequired()))
                .map(new TextChangedAction(this))
                .switchMap(attributeData -> saveParagraphAttribute(data, (EditTextData) attributeData))
                .compose(AppUtils.getIoTransformer())
                .subscribe(entity -> Timber.i("Updated paragraph"),
                        throwable -> Timber.e((Throwable) throwable, "Failed to update paragraph attribute"));
    }

    private Observable saveParagraphAttribute(CustomAttribute data, EditTextData attributeData) {
        // A required paragraph left empty is not saved; the current entity is emitted, so the flow
        // still finishes quietly.
        if (attributeData.isRequired() && attributeData.getContent().isEmpty()) {
            return Observable.just(currentEntity);
        } else {
            return updateCustomAttribute(data.getId(), attributeData.getContent());
        }
    }

    private Observable<BaseIssueEntity> updateCustomAttribute(String attributeId, String value) {
        CustomAttributeDescription customData = currentEntity.getAttributes().getCustomAttribute(attributeId);
        // Objects.equals compares safely when either side is null; an equal value skips the save
        // and emits the current entity.
        if (!Objects.equals(customData.getValue(), value)) {
            final String previousValue = customData.getValue();
            // The value is changed on the cached entity before saving, and doOnError restores it;
            // for example, "5" changed to "7" returns to "5" if the save fails.
            customData.setValue(value);
            return dataProvider.setIssueCustomAttribute(currentEntity, customData)
                    .doOnError(throwable -> customData.setValue(previousValue));
        }
        return Observable.just(currentEntity);
    }

    /**
     * Refreshes the issue repository and returns the data unchanged, so it can sit inside a map
     * step.
     */
    public AttributeData onListAttributeChanged(AttributeData data) {
        return logListAttributeValue(data);
    }

    public EditTextData onParagraphAttributeChanged(EditTextData data) {
        return logParagraphAttribute(data);
    }

    private EditTextData logParagraphAttribute(EditTextData data) {
        issueRepository.refresh();
        return data;
    }

    /**
     * Saves the value of the given custom attribute, or shows an error when a required value is
     * missing or a numeric value is invalid.
     */
    public void saveCustomAttribute(@NonNull CustomAttribute data) {
        // An error is shown only for required attributes that are empty or hold a non-numeric
        // NUMERIC value; for example, an optional NUMERIC "abc" is still saved.
        if (data.isRequired() && (AppUtils.isNullOrEmpty(data.getValue()) && data.isRequired()
                || isNumericInvalid(data))) {
            this.getView().setTitle(data.getTitle());
        } else {
            AppUtils.incrementSubscriptions();
            updateCustomAttribute(data.getId(),
                    data.getValue())
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onAttributeSaved,
                            throwable -> Timber.e(throwable, "Failed to save custom attribute"));
        }
    }

    private boolean isNumericInvalid(@NonNull CustomAttribute data) {
        // Empty values are not treated as numeric errors here; the required check handles them.
        return data.getType().equals(CustomAttributeType.NUMERIC)
                && !AppUtils.isNullOrEmpty(data.getValue())
                && !AppUtils.isNumeric(data.getValue());
    }

    private void onAttributeSaved(BaseIssueEntity baseIssueEntity) {
        issueRepository.refresh();
    }

    @Override
    protected void onCustomAttributeChanged(@NonNull CustomAttribute data) {
        // Custom attribute edits are ignored when no view is attached.
        if (isViewAttached()) {
            switch (data.getType()) {
                case TEXT:
                    this.getView().showLocationPicker(data);
                    break;
                case NUMERIC:
                    this.getView().showTypeSelector(data);
                    break;
                case PARAGRAPH:
                    // Display the form component in edit (input) mode.
                    updateParagraphAttribute(data);
                    this.getView().showCustomAttributes(data);
                    break;
                case LIST:
                    updateListAttribute(data);
                    this.getView().showAttributes(data);
                    break;
                default:
                    Timber.w("Unknown Custom attribute of type: %s", data.getType());
                    break;
            }
        }
    }

    @Override
    public void attachView(IssueViewerView<FieldIssueEntity, IssueStatus> viewerInterface) {
        super.attachView(viewerInterface);
        subscribeToValidationErrors();
    }

    private void subscribeToValidationErrors() {
        addSubscription(pointResolver.asObservable()
                .compose(AppUtils.getIoMainTransformer())
                .filter(this::isEditable)
                .subscribe(this::showAttributeError));
    }

    private void showAttributeError(ValidationType error) {
        this.getView().showErrorMessage(customAttributeStore.getString(error.getMessageResId()));
        // The value is set back to null after the message is shown, so the same error is not
        // reported again.
        pointResolver.setValue(null);
    }

    private Boolean isEditable(ValidationType type) {
        return isViewAttached();
    }
}
