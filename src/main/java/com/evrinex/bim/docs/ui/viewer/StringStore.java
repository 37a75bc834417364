/*
 * String-valued NonNullSubject with no members of its own; all its behaviour comes from the base
 * type.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;

public final class StringStore extends NonNullSubject<String> {
}
