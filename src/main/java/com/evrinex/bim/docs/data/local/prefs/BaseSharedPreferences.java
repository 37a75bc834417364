/*
 * Base for preference stores: subclasses supply the SharedPreferences, Resources and
 * RxSharedPreferences, and this class turns each PrefKey into its key string through a string
 * resource, then reads it as an Observable or writes it. Single-value writes use apply, while
 * putAll writes a whole map through one editor and commit.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseSharedPreferences {

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // Implementation hooks
  ////////////////////////////////////////////////////////////////////////////////////////////////

  protected abstract SharedPreferences getSharedPreferences();

  protected abstract Resources getResources();

  protected abstract com.f2prateek.rx.preferences.RxSharedPreferences getRxPreferences();

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // Convenience methods
  ////////////////////////////////////////////////////////////////////////////////////////////////

  private SharedPreferences.Editor edit() {
    return getSharedPreferences().edit();
  }

  /**
   * Helper method that calculates the value of a preference using it's key.
   *
   * @param key the key of the preference
   */
  private String keyOf(PrefKey key) {
    // getKey() is passed to Resources.getString, so it must be a string resource id; an unknown id
    // makes getString throw.
    return getResources().getString(key.getKey());
  }

  private void putEntries(Map<String, Object> map, SharedPreferences.Editor editor) {
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      putValue(editor, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Dispatches on the runtime type of the value. A nested Map has its entries written under their
   * own keys, and the outer key is not stored. A null or unsupported value only logs an error and
   * writes nothing.
   */
  private void putValue(final SharedPreferences.Editor editor, final String key,
      final Object entry) {
    if (entry instanceof String) {
      editor.putString(key, (String) entry);
    } else if (entry instanceof Boolean) {
      editor.putBoolean(key, (Boolean) entry);
    } else if (entry instanceof Integer) {
      editor.putInt(key, (Integer) entry);
    } else if (entry instanceof Float) {
      editor.putFloat(key, (Float) entry);
    } else if (entry instanceof Double) {
      // The editor has no double setter, so a Double is narrowed to float and keeps only float
      // precision.
      editor.putFloat(key, (float) (double) (Double) entry);
    } else if (entry instanceof Long) {
      editor.putLong(key, (Long) entry);
    } else if (entry instanceof Map) {
      // this is specific case - adding map inside pref
      putEntries((Map<String, Object>) entry, editor);
    } else if (entry instanceof List) {
      // A List is stored as its toString() text, e.g. a list of 1 and 2 becomes "[1, 2]"; nothing
      // here parses it back.
      editor.putString(key, entry.toString());
    } else {
      String simpleClassname =
          null == entry || null == entry.getClass() ? null : entry.getClass().getSimpleName();
      Timber.e(
          "Trying to enter unknown type inside a shared pref map (type = %s)",
          simpleClassname);
    }
  }

  /**
   * Each single-value put opens its own editor and applies it, which updates memory at once and
   * writes to disk in the background.
   */
  private void putInt(String key, int value) {
    edit().putInt(key, value).apply();
  }

  private void putLong(String key, long value) {
    edit().putLong(key, value).apply();
  }

  private void putString(String key, String value) {
    edit().putString(key, value).apply();
  }

  private void putBoolean(String key, boolean value) {
    edit().putBoolean(key, value).apply();
  }

  /**
   * One editor collects every entry and commit writes them all together, synchronously on the
   * calling thread; the lint suppression covers the editor being kept in a variable before commit.
   */
  @SuppressLint("CommitPrefEdits")
  public void putAll(Map<String, Object> map) {
    final SharedPreferences.Editor edit = getSharedPreferences().edit();
    putEntries(map, edit);
    edit.commit();
  }

  public boolean containsFlag(PrefKey key) {
    return containsKey(keyOf(key));
  }

  /**
   * Checks the raw key; containsFlag resolves a PrefKey to its key string first.
   */
  private boolean containsKey(String key) {
    return getSharedPreferences().contains(key);
  }

  public void removeFlag(PrefKey key) {
    removeKey(keyOf(key));
  }

  public void removeKey(String key) {
    // Applied asynchronously, like the other single-value writes.
    edit().remove(key).apply();
  }

  public rx.Observable<String> observeStringFlag(PrefKey key) {
    // Passes null as the default, so an absent key yields null rather than a fallback string.
    return observeString(keyOf(key), null);
  }

  public rx.Observable<Integer> observeIntFlag(PrefKey key, int defaultVal) {
    return observeInt(keyOf(key), defaultVal);
  }

  public rx.Observable<Long> observeLongFlag(PrefKey key, long defaultVal) {
    return observeLong(keyOf(key), defaultVal);
  }

  public rx.Observable<Boolean> observeBooleanFlag(PrefKey key, Boolean defaultVal) {
    return observeBoolean(keyOf(key), defaultVal);
  }

  public rx.Observable<String> observeStringFlagWithDefault(PrefKey key, String defaultVal) {
    return observeString(keyOf(key), defaultVal);
  }

  public void putIntFlag(PrefKey key, int value) {
    putInt(keyOf(key), value);
  }

  public void putLongFlag(PrefKey key, long value) {
    putLong(keyOf(key), value);
  }

  public void putStringFlag(PrefKey key, String value) {
    putString(keyOf(key), value);
  }

  public void putBooleanFlag(PrefKey key, boolean value) {
    putBoolean(keyOf(key), value);
  }

  private rx.Observable<Boolean> observeBoolean(String key, Boolean defaultValue) {
    // Each observe helper returns the Rx preference's observable, which emits the current value or
    // the default on subscribe and again on every change to that key.
    return getRxPreferences().getBoolean(key, defaultValue).asObservable();
  }

  private rx.Observable<String> observeString(String key, String defaultValue) {
    return getRxPreferences().getString(key, defaultValue).asObservable();
  }

  private rx.Observable<Integer> observeInt(String key, int defaultValue) {
    return getRxPreferences().getInteger(key, defaultValue).asObservable();
  }

  private rx.Observable<Long> observeLong(String key, long defaultValue) {
    return getRxPreferences().getLong(key, defaultValue).asObservable();
  }
}
