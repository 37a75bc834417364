package com.evrinex.bim.docs.util;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.layout.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import app.logging.Logger;

/**
 * Bottleneck for delegating date formatting opertaions.
 */
public class DateFormatter {

  private final Context context;
  /**
   * Localised "any" text, refreshed on every updateFormats call.
   */
  public String anyText;

  /**
   * SimpleDateFormat is not thread safe and these instances are shared, so concurrent callers need
   * external synchronisation.
   */
  private SimpleDateFormat utcIsoFormat;
  private SimpleDateFormat utcIsoFormatAlt;

  private SimpleDateFormat dateOnlyFormat;
  private SimpleDateFormat monthDayFormat;
  private SimpleDateFormat monthDayYearFormat;
  private SimpleDateFormat monthDayYearTimeFormat;
  private SimpleDateFormat monthDayYearHourMinuteFormat;
  private SimpleDateFormat hourMinuteFormat;
  private SimpleDateFormat hourMinuteAmPmFormat;
  private SimpleDateFormat yearFormat;
  private SimpleDateFormat weekdayMonthDayFormat;
  
  private Locale currentLocale = null;

  public DateFormatter(Context context) {
    this.context = context;
    updateFormats();
  }

  /**
   * Sheds the hour/sec/ms from the date and set it to 00s and 00ms
   *
   * @param date date to strip its time
   * @return date without time if a date is provided, null otherwise
   */
  public static Date stripTime(Date date) {
    if (date == null) {
      return null;
    }
    // Trim off any hours and seconds to get min date
    final Calendar startCalendar = new GregorianCalendar();
    startCalendar.setTime(date);
    final GregorianCalendar startDate =
        new GregorianCalendar(
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DAY_OF_MONTH));

    return startDate.getTime();
  }

  private void updateFormats() {
    // Reference comparison: formats are rebuilt only when the default Locale object changes, not
    // when an equal one is set.
    if (Locale.getDefault() != currentLocale) {
      currentLocale = Locale.getDefault();
      utcIsoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      // The literal 'Z' only matches text; the GMT zone is what makes parsing and formatting UTC.
      utcIsoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

      utcIsoFormatAlt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      utcIsoFormatAlt.setTimeZone(TimeZone.getTimeZone("GMT"));

      dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      monthDayFormat = new SimpleDateFormat("MMM dd", currentLocale);
      monthDayYearFormat = new SimpleDateFormat("MMM dd, yyyy", currentLocale);
      monthDayYearTimeFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm a", currentLocale);
      monthDayYearHourMinuteFormat = new SimpleDateFormat("MMM dd, yyyy, HH:mm", currentLocale);
      hourMinuteFormat = new SimpleDateFormat("HH:mm", currentLocale);
      hourMinuteAmPmFormat = new SimpleDateFormat("h:mm a", currentLocale);
      yearFormat = new SimpleDateFormat("yyyy", currentLocale);
      weekdayMonthDayFormat = new SimpleDateFormat("EEE, MMM d", currentLocale);
    }
    // Runs every call, even when the locale is unchanged.
    anyText = context.getString(R.string.any);
  }

  /**
   * Checks if two dates is the same day.
   *
   * @param date1 first date
   * @param date2 second date
   * @return True if date1 = date2
   */
  public static Boolean isSameDay(Date date1, Date date2) {
    // Returns false when date1 is null; a null date2 gives false since equals(null) is false.
    return date1 != null && stripTime(date1).equals(stripTime(date2));
  }

  public String formatNow() {
    return formatIsoUtc(new Date());
  }

  /**
   * Format a server date string into a date string depending on the {@link DateFormatType}
   * provided.
   *
   * @param dateFormatType Date format type to use to format the server date string
   * @param dateString     Server date string in UTC that should match the format
   *                       yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
   * @return Formatted date string by the {@link DateFormatType} that was provided
   */
  public String formatServerDate(DateFormatType dateFormatType, String dateString) {
    final Date date = parseServerDate(dateString);
    return formatDate(dateFormatType, date);
  }

  /**
   * Formats a {@link Date} into a string depending on the {@link DateFormatType} that was
   * provided
   *
   * @param dateFormatType Date format type to use for formatting the date
   * @param date           Java date to format
   * @return Formatted date string according to the {@link DateFormatType} that was provided
   */
  public String formatDate(DateFormatType dateFormatType, Date date) {
    updateFormats();
    final SimpleDateFormat format;
    boolean is24Hour;
    // MDY and any unlisted type fall to the default month-day-year format; a null type throws.
    switch (dateFormatType) {
      case MD:
        format = monthDayFormat;
        break;
      case HM:
        format = hourMinuteFormat;
        break;
      case HMA:
        format = hourMinuteAmPmFormat;
        break;
      case MDYHM:
        // Checked per call so a change to the device 12/24 hour setting applies immediately.
        is24Hour = DateFormat.is24HourFormat(context);
        format = is24Hour ? monthDayYearHourMinuteFormat : monthDayYearTimeFormat;
        break;
      case Y:
        format = yearFormat;
        break;
      case EMD:
        format = weekdayMonthDayFormat;
        break;
      default:
        format = monthDayYearFormat;
        break;
    }
    String dateStr = null;
    // A null date yields null rather than throwing.
    if (date != null) {
      dateStr = format.format(date);
    }
    return dateStr;
  }

  /**
   * Converts a java Date to a date string using the yyyy-MM-dd format. Unlike
   * 'formatIsoUtc' this method does not take timezones into account
   *
   * @param date Date to be converted
   * @return Date string
   */
  public String formatDateOnly(@NonNull Date date) {
    updateFormats();
    return dateOnlyFormat.format(date);
  }

  /**
   * Converts a java Date to a Date Time string using the ISO UTC format
   *
   * @param date Date to be converted
   * @return Date Time string
   */
  public String formatIsoUtc(@NonNull Date date) {
    updateFormats();
    return utcIsoFormat.format(date);
  }

  /**
   * Converts the current date to a Date Time string using the alternative ISO UTC format
   *
   * @return Date Time string
   */
  public String formatNowIso() {
    return formatIsoUtcAlt(new Date());
  }

  /**
   * Converts a java Date to a Date Time string using the alternative ISO UTC format
   *
   * @param date Date to be converted
   * @return Date Time string
   */
  public String formatIsoUtcAlt(@NonNull Date date) {
    updateFormats();
    return utcIsoFormatAlt.format(date);
  }

  /**
   * Tests if a Date is on the inside of a future time period (in terms of days).
   *
   * @param date  Date to test
   * @param limit Number of days in the time period
   * @return True if the given Date is within the given number of days from now
   */
  public boolean isWithinDays(@NonNull Date date, int limit) {
    final long nowMs = System.currentTimeMillis();
    final long dateMs = date.getTime();
    // Milliseconds per day, 86,400,000; float division keeps fractions, so 1.5 days away is within
    // a limit of 2.
    final float daysFromSeconds = 24f * 60f * 60f * 1000;
    final float daysAway = (dateMs - nowMs) / daysFromSeconds;
    // Strict bounds: past dates and dates exactly limit days away are excluded.
    return daysAway < limit && daysAway > 0;
  }

  /**
   * Tests if a Date is earlier than 24 hours from now.
   *
   * @param date Date to test
   * @return True if the given Date is before the same time tomorrow
   */
  public boolean isBeforeTomorrow(@NonNull Date date) {
    final long nowMs = System.currentTimeMillis();
    final long dateMs = date.getTime();

    // Set the time-since-epoch of 'tomorrow' in ms
    final float oneDayMs = 24f * 60f * 60f * 1000f;
    // Float has about 7 significant digits, so near epoch-millisecond values this sum is rounded
    // by tens of seconds.
    final float tomorrowDelta = nowMs + oneDayMs;

    // Check if the date is before the same time tomorrow
    return dateMs < tomorrowDelta;
  }

  /**
   * Tests if a Date is set in the past.
   *
   * @param date Date to test
   * @return True if the given {@link Date} is in the past
   */
  public boolean isInPast(@NonNull Date date) {
    return date.getTime() < System.currentTimeMillis();
  }

  /**
   * Parses a UTC date string in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' format and converts it into
   * a java Date
   *
   * @param dateRepr Date in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' format
   * @return A java Date if one if successfully parsed, null otherwise.
   */
  public Date parseServerDate(String dateRepr) {
    return parseDate(dateRepr, false);
  }

  /**
   * Tries to parse a Date string into a Date object.
   *
   * @param dateRepr     Arbitrary string to try and parse into a java Date
   * @param dateOnlyFlag Flag that indicates what date format will be used to parse the date string
   * @return A java Date, or null if parsing was unsuccessful.
   */
  public Date parseDate(String dateRepr, boolean dateOnlyFlag) {
    updateFormats();
    try {
      SimpleDateFormat format;
      if (dateOnlyFlag) {
        format = dateOnlyFormat;
      } else {
        format = utcIsoFormat;
      }
      // Parsing is lenient by default and accepts trailing text after a match.
      return dateRepr != null ? format.parse(dateRepr) : null;
    } catch (ParseException e) {
      Logger.error(e, "Unable to parse server date [%s]", dateRepr);
      return null;
    } catch (RuntimeException e) {
      Logger.error(e, "Unable to parse server date");
      return null;
    }
  }

  /**
   * Date format types supported by {@link DateFormatter#formatDate(DateFormatType, Date)}.
   */
  public enum DateFormatType {
    MD,
    MDY,
    HM,
    HMA,
    MDYHM,
    Y,
    EMD
  }
}
