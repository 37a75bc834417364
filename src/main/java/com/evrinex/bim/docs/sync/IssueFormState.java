/*
 * Holds the in-progress edit state of an issue form on top of IssueStateHolder: custom attributes
 * and their values by id, description, attachments, extra data, the chosen type and subtype, and a
 * filter string. replaceAttribute keeps the attribute list and the attributeValues map in step,
 * and areRequiredAttributesFilled checks values in the list. clearItem and startEditSaving both
 * wipe this state before handing on to the superclass. The current IssueType lives in a
 * BehaviorSubject seeded with null.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.issue.list.view.nested.Category;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the editing state of an issue: custom attributes, description, type and filter.
 */
public class IssueFormState extends IssueStateHolder<BaseIssueEntity> {

  /**
   * Seeded with null in the constructor, so getStateObservable returns null until pushState is
   * first called.
   */
  protected rx.subjects.BehaviorSubject<IssueType> issueTypeSubject;
  protected List<CustomAttribute> customAttributes = new ArrayList<>();
  /**
   * Contains custom attribute values by its IDs
   */
  protected Map<String, String> attributeValues = new HashMap<>();
  protected String description = "";

  private List<Category> attachments;

  private IssueTypeEntity issueType;

  private IssueSubTypeEntity issueSubType;

  private CustomAttribute selectedAttribute;

  private Map<String, String> extraData;

  private String filterText;

  public IssueFormState() {
    super();
    issueTypeSubject = rx.subjects.BehaviorSubject.create((IssueType) null);
    attachments = new ArrayList<>();
    selectedAttribute = null;
    extraData = new HashMap<>();
    filterText = "";
    issueSubType = null;
    issueType = null;
  }

  /**
   * Leaves description and selectedAttribute untouched. Attachments and extraData are cleared in
   * place, so a list or map passed to setAttachmentsAndExtraData is emptied as well.
   */
  private void clearState() {
    customAttributes.clear();
    attributeValues.clear();
    attachments.clear();
    extraData.clear();
    filterText = "";
    issueSubType = null;
    issueType = null;
  }

  public void setFilterText(String text) {
    filterText = text;
  }

  public void setIssueTypeAndSubType(IssueTypeEntity type, IssueSubTypeEntity subType) {
    issueType = type;
    issueSubType = subType;
  }

  /**
   * Rebuilds the first attribute whose id matches, copying every field of the old one and passing
   * value as the last constructor argument. id must not be null, since id.equals is called on it.
   */
  public void replaceAttribute(String value, String id) {
    for (int i = 0; i < customAttributes.size(); i++) {
      CustomAttribute loopAttribute = customAttributes.get(i);
      if (id.equals(loopAttribute.getId())) {
        CustomAttribute updatedAttribute = new CustomAttribute(
            loopAttribute.getId(),
            loopAttribute.getContainerId(),
            loopAttribute.getTitle(),
            loopAttribute.getDescription(),
            loopAttribute.getDataType(),
            loopAttribute.getDefaultValue(),
            loopAttribute.isRequiredDefault(),
            loopAttribute.getMetadata(),
            loopAttribute.getMappedItemType(),
            loopAttribute.getMappedItemId(),
            loopAttribute.getOrder(),
            loopAttribute.isRequired(),
            value
        );
        // Removing and then inserting at the same index keeps the attribute's position in the
        // list.
        customAttributes.remove(i);
        customAttributes.add(i, updatedAttribute);
        break;
      }
    }
    // Runs after the loop, so the map records the value even when no attribute in the list has
    // this id.
    attributeValues.put(id, value);
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Reads only the map that replaceAttribute fills, not the attribute list, and returns null for
   * an id never set.
   */
  public String getAttributeValue(String id) {
    return attributeValues.get(id);
  }

  public void onEditModeChanged(boolean isEditMode) {
  }

  @Override
  public void clearItem() {
    clearState();
    super.clearItem();
  }

  @Override
  public void startEditSaving() {
    clearState();
    super.startEditSaving();
  }

  /**
   * Returns the item currently held in the inherited itemSubject; no new issue is built here.
   */
  public BaseIssueEntity createDefaultIssue() {
    return itemSubject.getValue();
  }

  public IssueType getStateObservable() {
    return issueTypeSubject.getValue();
  }

  /**
   * Returns the stored list itself, unlike getCustomAttributes, which returns a copy.
   */
  public List<Category> getAttachments() {
    return attachments;
  }

  /**
   * A copy, so callers cannot change the internal list, and later replaceAttribute calls do not
   * show in it.
   */
  public List<CustomAttribute> getCustomAttributes() {
    return new ArrayList<>(customAttributes);
  }

  public CustomAttribute getSelectedAttribute() {
    return selectedAttribute;
  }

  public String getFilterText() {
    return filterText;
  }

  public IssueSubTypeEntity getIssueSubType() {
    return issueSubType;
  }

  public IssueTypeEntity getIssueType() {
    return issueType;
  }

  /**
   * Stops at the first required attribute with a null or empty value; an empty list gives true.
   * Example: [A required with value "", B optional] returns false at A.
   */
  public boolean areRequiredAttributesFilled() {
    for (int i = 0; i < customAttributes.size(); i++) {
      CustomAttribute loopAttribute = customAttributes.get(i);
      if (loopAttribute.isRequired() && AppUtils.isNullOrEmpty(loopAttribute.getValue())) {
        return false;
      }
    }
    return true;
  }

  public boolean hasDescription() {
    return !AppUtils.isNullOrEmpty(description);
  }

  /**
   * Replaces the list contents in place; attributeValues is not touched, so values from an earlier
   * list stay until clearState runs.
   */
  public void setCustomAttributes(List<CustomAttribute> attributes) {
    customAttributes.clear();
    customAttributes.addAll(attributes);
  }

  /**
   * Emits to subscribers and becomes the value getStateObservable returns.
   */
  public void pushState(IssueType state) {
    issueTypeSubject.onNext(state);
  }

  /**
   * Keeps the given references without copying, so clearState later empties these same objects.
   */
  public void setAttachmentsAndExtraData(List<Category> attachments,
                                 Map<String, String> extraData) {
    this.attachments = attachments;
    this.extraData = extraData;
  }

  public void setSelectedAttribute(CustomAttribute attribute) {
    selectedAttribute = attribute;
  }

}
