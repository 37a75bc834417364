/*
 * A Boolean value holder; each emission flips the pager chrome visibility in PhotoPagerPresenter.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

public class ToggleSubject extends ValueSubject<Boolean> {
    // Only created through ToggleSubjectProvider.
    ToggleSubject() {

    }
}
