/*
 * Describes which issue field or action is being edited, as a ViewMode whose state is an
 * IssueActionType. Parameterless actions are shared static instances. The two actions that need
 * data are built fresh by factory methods, which attach that data with setParam under a fixed
 * string key that any reader of the param must use unchanged.
 */
package com.evrinex.bim.docs.issue.change;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

/**
 * This class is a ViewMode subclass specialized on the IssueAction
 */
public class IssueAction extends ViewMode<IssueActionType> {

  /**
   * There is one shared instance per parameterless type, covering the twenty enum values other
   * than OPEN_DOCUMENT and ISSUE_CUSTOM_ATTRIBUTE, so callers reuse these rather than building
   * their own.
   */
  public static final IssueAction NONE = new IssueAction(IssueActionType.NONE);
  public static final IssueAction ASSIGN_TO = new IssueAction(IssueActionType.ASSIGN_TO);
  public static final IssueAction DUE_DATE = new IssueAction(IssueActionType.DUE_DATE);
  public static final IssueAction POINT_ROLE = new IssueAction(IssueActionType.POINT_ROLE);
  public static final IssueAction POINT_TYPE = new IssueAction(IssueActionType.POINT_TYPE);
  public static final IssueAction POINT_NOTES = new IssueAction(IssueActionType.POINT_NOTES);
  public static final IssueAction POINT_OFFSET_DISTANCE = new IssueAction(IssueActionType.POINT_OFFSET_DISTANCE);
  public static final IssueAction POINT_OFFSET_AZIMUTH = new IssueAction(IssueActionType.POINT_OFFSET_AZIMUTH);
  public static final IssueAction POINT_OFFSET_VERTICAL = new IssueAction(IssueActionType.POINT_OFFSET_VERTICAL);
  public static final IssueAction TITLE = new IssueAction(IssueActionType.TITLE);
  public static final IssueAction DESCRIPTION = new IssueAction(IssueActionType.DESCRIPTION);
  public static final IssueAction LOCATION_DESCRIPTION = new IssueAction(IssueActionType.LOCATION_DESCRIPTION);
  public static final IssueAction RESPONSE = new IssueAction(IssueActionType.RESPONSE);
  public static final IssueAction OFFICIAL_RESPONSE = new IssueAction(IssueActionType.OFFICIAL_RESPONSE);
  public static final IssueAction ISSUE_TYPE = new IssueAction(IssueActionType.ISSUE_TYPE);
  public static final IssueAction OWNER = new IssueAction(IssueActionType.OWNER);
  public static final IssueAction ROOT_CAUSE = new IssueAction(IssueActionType.ROOT_CAUSE);
  public static final IssueAction LBS_LOCATION = new IssueAction(IssueActionType.LBS_LOCATION);
  public static final IssueAction PHOTO_GALLERY = new IssueAction(IssueActionType.PHOTO_GALLERY);
  public static final IssueAction REVIEW_PHOTO = new IssueAction(IssueActionType.REVIEW_PHOTO);

  /**
   * The constructor is private, so instances come only from the constants above or the factory
   * methods below.
   */
  private IssueAction(IssueActionType state) {
    super(state);
  }

  /**
   * Returns a new instance on each call, carrying the given attribute under
   * "CUSTOM_ATTRIBUTE_KEY", so unlike the constants it is never shared between callers.
   */
  public static IssueAction forCustomAttribute(@NonNull CustomAttribute customAttribute) {
    IssueAction tag = new IssueAction(IssueActionType.ISSUE_CUSTOM_ATTRIBUTE);
    tag.setParam("CUSTOM_ATTRIBUTE_KEY", customAttribute);
    return tag;
  }

  /**
   * Follows the same pattern as forCustomAttribute, storing the file under "FILE_ENTITY_KEY" on a
   * new OPEN_DOCUMENT instance.
   */
  public static IssueAction forOpenDocument(@NonNull FileEntity fileEntity) {
    IssueAction tag = new IssueAction(IssueActionType.OPEN_DOCUMENT);
    tag.setParam("FILE_ENTITY_KEY", fileEntity);
    return tag;
  }
}
