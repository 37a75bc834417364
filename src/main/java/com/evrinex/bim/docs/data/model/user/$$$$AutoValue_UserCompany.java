/*
 * Holds a company's name as a value: equality, hash and text come from the name alone, and the
 * nested builder collects a name before build creates the instance.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of UserCompany.
 */
abstract class $$$$AutoValue_UserCompany extends UserCompany {
    private final String name;

    $$$$AutoValue_UserCompany(
            @Nullable String name) {
        this.name = name;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "UserCompany{"
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserCompany) {
            UserCompany that = (UserCompany) o;
            // Compares with any UserCompany through getName, so an instance of another subclass
            // with the same name is equal; two null names are equal too.
            return (this.name == null ? that.getName() == null : this.name.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a null name the result is 1 * 1000003 = 1000003; otherwise the name's hash is XORed
        // into that.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        return h$;
    }

    static final class Builder extends UserCompany.Builder {
        private String name;

        Builder() {
        }

        private Builder(UserCompany source) {
            this.name = source.getName();
        }

        @Override
        public UserCompany.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public UserCompany build() {
            return new AutoValue_UserCompany(this.name);
        }
    }
}
