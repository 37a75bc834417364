/*
 * Wraps an InstanceItemAttachment and turns the whole wrapper, not only the attachment, into a
 * JsonObject using the app's default Gson instance.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.base.DataWrapper;
import com.evrinex.bim.docs.util.AppUtils;

public class ChecklistSectionItemJsonWrapper extends DataWrapper<InstanceItemAttachment> {

    public ChecklistSectionItemJsonWrapper(InstanceItemAttachment data) {
        super(data);
    }

    public com.google.gson.JsonObject toJson() {
        return AppUtils.getGsonDefault().toJsonTree(this).getAsJsonObject();
    }
}
