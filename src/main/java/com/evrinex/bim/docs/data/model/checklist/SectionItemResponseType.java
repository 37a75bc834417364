package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.logging.Logger;

/**
 * Describes how a section item is answered: a type code, a name, and optional JSON metadata such
 * as possible answers.
 */
@AutoValue
abstract public class SectionItemResponseType implements Parcelable {

	/**
	 * The Maximum supported response type Id.
	 */
	public static final int MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID = ResponseType.NUMERIC.mCode;

	abstract public Integer getTypeCode();

	abstract public String getName();

	@Nullable
	abstract public JsonElementStringWrapper getWrapper();

	abstract public ContentValues getContentValues();

	/**
	 * Creates a SectionItemResponseType instance from the provided values.
	 *
	 * @param typeCode The typeCode of the object.
	 * @return A new SectionItemResponseType instance.
	 */
	public static SectionItemResponseType of(Integer typeCode, String name, JsonElementStringWrapper wrapper) {
		return new AutoValue_SectionItemResponseType(typeCode, name, wrapper);
	}

	/**
	 * Returns null when there is no wrapper, when the wrapper value is null, or when the parsed
	 * metadata is null. Malformed JSON is not caught, so Gson's exception propagates.
	 */
	public SectionItemPossibleAnswerListResponse getPossibleAnswerList() {
		String value = getWrapper() != null ? getWrapper().getValue() : null;
		SectionItemPossibleAnswerMetadata sectionItemPossibleAnswerMetadata = value != null
				? AppUtils.getGson().fromJson(value, SectionItemPossibleAnswerMetadata.class) : null;
		return sectionItemPossibleAnswerMetadata != null ? sectionItemPossibleAnswerMetadata.getAnswerList() : null;
	}

	static public SectionItemResponseType fromCursor(Cursor cursor) {
		return $$$AutoValue_SectionItemResponseType.createFromCursor(cursor);
	}

	static public TypeAdapter<SectionItemResponseType> typeAdapter(Gson gson) {
		return new $AutoValue_SectionItemResponseType.GsonTypeAdapter(gson);
	}

	/**
	 * Returns a ResponseType instance created from its backing data value.
	 *
	 * @return A ResponseType instance created from its backing data value.
	 */
	public ResponseType getResponseType() {
		// May return null for an unknown code, so callers must handle null. A null type code fails
		// on unboxing to int.
		return ResponseType.fromCode(getTypeCode());
	}

	/**
	 * The different response types for section item.
	 */
	public enum ResponseType {
		YES_NO(1,
				R.string.yes,
				R.string.no,
				R.string.not_applicable_abbreviation
		),
		PLUS_MINUS(2,
				R.string.plus_sign,
				R.string.minus_sign,
				R.string.not_applicable_abbreviation,
				true  // Plus and Minus are extra large text.
		),
		TRUE_FALSE(3,
				R.string.true_adjective,
				R.string.false_adjective,
				R.string.not_applicable_abbreviation
		),
		PASS_FAIL(4,
				R.string.pass,
				R.string.fail,
				R.string.not_applicable_abbreviation
		),
		/**
		 * Free-form and list types have no fixed positive or negative label, so 0 is returned for
		 * those values.
		 */
		TEXT(5,
				0,
				0,
				R.string.not_applicable_abbreviation
		),
		LIST_SINGLE(6,
				0,
				0,
				R.string.not_applicable_abbreviation
		),
		LIST_MULTIPLE(7,
				0,
				0,
				R.string.not_applicable_abbreviation
		),
		NUMERIC(8,
				0,
				0,
				R.string.not_applicable_abbreviation
		);

		private final int mCode;
		private final boolean mIsExtraLargeText;
		@StringRes private final int mPositive;
		@StringRes private final int mNegative;
		@StringRes private final int mNotApplicable;

		ResponseType(int code, @StringRes int positive, @StringRes int negative, @StringRes int notApplicable) {
			this(code, positive, negative, notApplicable, false);
		}

		ResponseType(int code,
		             @StringRes int positive,
		             @StringRes int negative,
		             @StringRes int notApplicable,
		             boolean isExtraLargeText) {
			mCode = code;
			mPositive = positive;
			mNegative = negative;
			mNotApplicable = notApplicable;
			mIsExtraLargeText = isExtraLargeText;
		}

		/**
		 * Returns a ResponseType instance initialized from its backing data value.
		 *
		 * @return A ResponseType instance initialized from its backing data value.
		 */
		@Nullable
		public static ResponseType fromCode(int code) {
			// Linear scan over the eight constants. The first match wins, so codes must stay
			// unique.
			for (ResponseType value : ResponseType.values()) {
				if (value.mCode == code) {
					return value;
				}
			}
			// Unknown codes are logged and null is returned rather than throwing.
			Logger.error("Unknown ResponseType code: %s", code);
			return null;
		}

		/**
		 * Whether the response type is displayed with extra large text.
		 *
		 * @return Whether the response type is extra large text.
		 */
		public boolean isExtraLargeText() {
			return mIsExtraLargeText;
		}

		/**
		 * Returns the string resource for a given {@link ResponseValue}.
		 *
		 * @param value A ResponseValue to return a string resource for.
		 * @return A string resource for a given response value.
		 */
		@StringRes
		public int getStringRes(@NonNull ResponseValue value) {
			switch (value) {
				case POSITIVE:
					return mPositive;
				case NEGATIVE:
					return mNegative;
				case NOT_APPLICABLE:
					return mNotApplicable;
				// Only reached if ResponseValue gains a constant; in that case it logs and returns
				// 0, meaning no resource.
				default:
					Logger.error("Missing implementation for response type value %s", value);
					return 0;
			}
		}
	}

	/**
	 * The different types of values contained within a response type.
	 * <br/>
	 * e.g. YES_NO has the values "true", "false" and "na".
	 */
	public enum ResponseValue {
		POSITIVE("true"),
		NEGATIVE("false"),
		NOT_APPLICABLE("na");

		private final String mValue;

		ResponseValue(String value) {
			mValue = value;
		}

		/**
		 * Returns the ResponseValue associated with the provided backing data value.
		 *
		 * @param value The backing data value
		 * @return A ResponseValue enum instance associated with the value provided.
		 */
		@Nullable
		public static ResponseValue fromValue(String value) {
			// Comparison is exact and case-sensitive. A null input matches nothing and returns
			// null, because equals(null) is false.
			for (ResponseValue type : values()) {
				if (type.mValue.equals(value)) {
					return type;
				}
			}
			return null;
		}

		/**
		 * Returns the value of the ResponseValue instance.
		 *
		 * @return The value of the ResponseValue instance.
		 */
		@NonNull
		public String getValue() {
			return mValue;
		}
	}
}
