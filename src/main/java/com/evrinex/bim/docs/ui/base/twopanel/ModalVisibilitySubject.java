/*
 * Boolean value subject, created only within this package through its package-private constructor.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

public class ModalVisibilitySubject extends ValueSubject<Boolean> {
    ModalVisibilitySubject() {
    }
}
