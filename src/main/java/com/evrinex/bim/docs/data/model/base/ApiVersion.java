/*
 * Lists the known API versions in ascending order and turns each "major.minor[.patch]" string into
 * one integer code for comparison. Versions from 2.17 on use the one-argument constructor, which
 * multiplies the major part by ten more. Their codes therefore stay above every earlier code.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.NonNull;

public enum ApiVersion {
    VERSION_1_0("1.0", false),
    VERSION_1_1("1.1", false),
    VERSION_1_2("1.2", false),
    VERSION_1_3("1.3", false),
    VERSION_1_4("1.4", false),
    VERSION_1_5("1.5", false),
    VERSION_1_6("1.6", false),
    VERSION_1_7("1.7", false),
    VERSION_1_8("1.8", false),
    VERSION_1_9("1.9", false),
    VERSION_1_9_1("1.9.1", false),
    VERSION_2_0("2.0", false),
    VERSION_2_0_1("2.0.1", false),
    VERSION_2_1("2.1", false),
    VERSION_2_1_1("2.1.1", false),
    VERSION_2_1_2("2.1.2", false),
    VERSION_2_2("2.2", false),
    VERSION_2_2_1("2.2.1", false),
    VERSION_2_2_2("2.2.2", false),
    VERSION_2_3("2.3", false),
    VERSION_2_3_1("2.3.1", false),
    VERSION_2_3_2("2.3.2", false),
    VERSION_2_4("2.4", false),
    VERSION_2_4_1("2.4.1", false),
    VERSION_2_5("2.5", false),
    VERSION_2_5_1("2.5.1", false),
    VERSION_2_6("2.6", false),
    VERSION_2_7("2.7", false),
    VERSION_2_8("2.8", false),
    VERSION_2_9("2.9", false),
    VERSION_2_10("2.10", false),
    VERSION_2_11("2.11", false),
    VERSION_2_12("2.12", false),
    VERSION_2_12_1("2.12.1", false),
    VERSION_2_12_2("2.12.2", false),
    VERSION_2_13("2.13", false),
    VERSION_2_14("2.14", false),
    VERSION_2_15("2.15", false),
    VERSION_2_16("2.16", false),
    VERSION_2_17("2.17"),
    VERSION_2_18("2.18"),
    VERSION_2_19("2.19"),
    VERSION_2_20("2.20"),
    VERSION_2_21("2.21"),
    VERSION_2_22("2.22"),
    VERSION_2_23("2.23"),
    VERSION_2_23_1("2.23.1"),
    VERSION_2_24("2.24"),
    VERSION_2_25("2.25"),
    VERSION_2_25_1("2.25.1"),
    VERSION_2_25_2("2.25.2"),
    VERSION_2_25_3("2.25.3"),
    VERSION_2_25_4("2.25.4"),
    VERSION_2_25_5("2.25.5"),
    VERSION_2_25_6("2.25.6"),
    VERSION_2_25_7("2.25.7"),
    VERSION_2_25_8("2.25.8"),
    VERSION_2_26_1("2.26.1"),
    VERSION_2_27_1("2.27.1"),
    VERSION_2_28_1("2.28.1"),
    VERSION_2_29_1("2.29.1"),
    VERSION_2_30_1("2.30.1"),
    VERSION_2_31_1("2.31.1"),
    VERSION_2_32_1("2.32.1");

    /**
     * Numeric form of the version string, or -1 if the string has an invalid format.
     */
    public final int mVersionCode;

    /**
     * Marks the version as not a patch update, which raises its major weight tenfold.
     */
    ApiVersion(@NonNull String version) {
        this(version, true);
    }

    ApiVersion(@NonNull String version, boolean isNotPatchUpdate) {
        // Splitting "2.25.6" gives three parts and "2.17" gives two. A part that is not numeric
        // makes parseInt throw while the enum is being initialized.
        final String [] parts = version.split("\\."); // Escaping '.' symbol in regex
        // In case there's no patch version, it is set to 0
        int major, minor, patch = 0;
        // One part, or more than three, is logged and stored as -1.
        if ((parts.length > 3) || (parts.length < 2)) {
            timber.log.Timber.e("Invalid version code format %s", version);
            mVersionCode = -1;
            return;
        } else if (parts.length == 3) {
            patch = Integer.parseInt(parts[2]);
        }

        major = Integer.parseInt(parts[0]);
        minor = Integer.parseInt(parts[1]);

        // For example, "2.25.6" with factor 1 gives 2*10,000,000 + 25*100,000 + 6*10,000 =
        // 22,560,000. "2.17" with factor 10 gives 200,000,000 + 1,700,000 = 201,700,000, which
        // keeps the codes rising in declaration order. A minor of 100 or more, or a patch of 10 or
        // more, would spill into the next place.
        int factor = isNotPatchUpdate ? 10 : 1;

        mVersionCode = major * VersionPart.MAJOR.getFactor() * factor + minor * VersionPart.MINOR.getFactor() + patch * VersionPart.PATCH.getFactor();
    }

    public static ApiVersion getDefaultVersion() {
        // Fixed constant that does not follow getCurrent, so it does not change when newer
        // versions are appended.
        return VERSION_2_25_6;
    }

    public int getCode() {
        return mVersionCode;
    }

    /** The newest version this build knows: the last one declared. */
    public static ApiVersion getCurrent() {
        // values() returns the constants in declaration order, so a new version must be added
        // last.
        ApiVersion[] versions = values();
        return versions[versions.length - 1];
    }

    private enum VersionPart {
        /**
         * These weights give a patch 10,000 per step, a minor 100,000 and a major 10,000,000,
         * before the extra factor.
         */
        MAJOR(10000000), MINOR(100000), PATCH(10000);

        private final int mFactor;

        VersionPart(int factor) {
            mFactor = factor;
        }

        public int getFactor() {
            return mFactor;
        }
    }
}
