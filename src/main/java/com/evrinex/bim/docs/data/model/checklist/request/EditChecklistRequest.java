/*
 * Wraps one EditChecklistData in the DataWrapper envelope to form a checklist edit request.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.base.DataWrapper;

public class EditChecklistRequest extends DataWrapper<EditChecklistData> {
    public EditChecklistRequest(EditChecklistData inData) {
        super(inData);
    }
}
