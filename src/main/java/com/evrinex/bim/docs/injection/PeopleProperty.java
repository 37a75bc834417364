/*
 * The five user profile fields given reserved Mixpanel people-property keys.
 */
package com.evrinex.bim.docs.injection;

public enum PeopleProperty {
    NAME,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    IDENTITY,
}
