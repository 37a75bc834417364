/*
 * Immutable pair of optional account strings, category and price model, built through create. The
 * adapter returned from createTypeAdapter converts it to JSON under the keys "category" and
 * "price_model", and either value may be null.
 */
package com.evrinex.bim.docs.data.model.project;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AccountStatus implements Parcelable {

    public static AccountStatus create(String category, String priceModel) {

        return new AutoValue_AccountStatus(category, priceModel);
    }

    public static TypeAdapter<AccountStatus> createTypeAdapter(Gson gson) {

        return new $AutoValue_AccountStatus.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("category")
    public abstract String getCategory();

    @Nullable
    @SerializedName("price_model")
    public abstract String getPriceModel();
}
