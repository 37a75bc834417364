/*
 * Reads an AccountStatus from two fixed cursor columns and writes it back to the same two
 * ContentValues keys, so a value written by writeAccountStatus can be read back by
 * readAccountStatus.
 */
package com.evrinex.bim.docs.data.model.project.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.project.AccountStatus;

public class AccountStatusMapper {

  // The prefix is not applied to the column names.
  public AccountStatus readAccountStatus(Cursor c, @SuppressWarnings("SameParameterValue") String prefix) {
    String category = c.getString(c.getColumnIndex("account_status_category"));
    String priceModel = c.getString(c.getColumnIndex("account_status_price_model"));

    // Both columns must be non-null; a row with only one of them set yields null rather than a
    // partial status.
    return category != null && priceModel != null
        ? AccountStatus.create(category, priceModel)
        : null;
  }

  public void writeAccountStatus(ContentValues values,
      @SuppressWarnings("SameParameterValue") String prefix,
      AccountStatus accountStatus) {
    // A null status puts nothing, leaving any values already in the ContentValues for these keys
    // untouched.
    if (accountStatus != null) {

      values.put("account_status_category", accountStatus.getCategory());
      values.put("account_status_price_model", accountStatus.getPriceModel());
    }
  }
}
