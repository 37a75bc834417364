package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

import app.logging.Logger;

/**
 * {@link DailyLogStatus} represents the statuses regularly applied to {@link DailyLogEntity daily logs}. Has
 * corresponding status drawable and text.
 */
public enum DailyLogStatus {

  /**
   * The first argument must match the server status string exactly; fromValue compares
   * case-sensitively.
   */
  NEW("NEW",
      R.string.new_label, R.drawable.shape_label_not_started),
  IN_PROGRESS("IN_PROGRESS",
      R.string.in_progress_adjective, R.drawable.shape_label_in_progress),
  PUBLISHED("PUBLISHED",
      R.string.status_published, R.drawable.shape_label_completed);

  private final String mValue;
  @StringRes
  final int mTextResId;
  @DrawableRes
  final int mLabelDrawableResId;

  DailyLogStatus(String value,
                 @StringRes int textResId, @DrawableRes int labelDrawableResId) {
    mValue = value;
    mTextResId = textResId;
    mLabelDrawableResId = labelDrawableResId;
  }

  /**
   * Parses a status value to return the associated {@link DailyLogStatus}.
   *
   * @param value status value
   * @return {@link DailyLogStatus daily log status}, {@link #NEW} for unknown values
   */
  public static DailyLogStatus fromValue(String value) {
    // A linear scan over three constants is cheap. A null value matches nothing and falls through
    // to NEW.
    for (DailyLogStatus status : values()) {
      if (status.mValue.equals(value)) {
        return status;
      }
    }

    // Unknown values are logged as an error rather than thrown, so a new server status degrades to
    // NEW.
    Logger.e("Unsupported DailyLogStatus value: %s", value);
    return NEW;
  }

  public String getValue() {
    return mValue;
  }

  @DrawableRes
  public int getLabelDrawableResId() {
    return mLabelDrawableResId;
  }

  @StringRes
  public int getTextResId() {
    return mTextResId;
  }
}
