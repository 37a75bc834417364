/*
 * Extends the create-issue view contract with the fields a point-based issue form reads and
 * writes: coordinates, dates, assignee, notes, type, priority, category and loading or progress
 * state.
 */
package com.evrinex.bim.docs.ui.issues.create;

public interface IssueFormView extends CreateIssueView {

  String getVerticalOffset();

  String getNotes();

  String getDueDate();

  void setDueDateEnabled(boolean enabled);

  void setDueDate(String text);

  /**
   * Coordinates are set as doubles but read back as Strings through getX, getY and getZ. Callers
   * must therefore parse the text and handle input that is not a number.
   */
  void setX(double x);

  String getAssigneeName();

  void setAttachmentsVisible(boolean visible);

  void showPointTypePicker();

  void setLoading(boolean isLoading);

  void setAssigneeName(String name);

  String getX();

  String getY();

  String getPointType();

  void setLocation(String location);

  void setPointType(String pointType);

  void showPointRolePicker();

  void showProgress();

  void setStartDate(String text);

  String getStartDate();

  void setStatus(String name);

  void hideProgress();

  String getPriority();

  String getType();

  void setPriorityEnabled(boolean enabled);

  void setY(double y);

  String getCategory();

  String getZ();

  void setZ(double z);
}
