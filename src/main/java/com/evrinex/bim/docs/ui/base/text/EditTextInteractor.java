/*
 * Request channel typed to EditTextData; the presenters load their model and send results through
 * it.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class EditTextInteractor extends RequestChannel<EditTextData> {
}
