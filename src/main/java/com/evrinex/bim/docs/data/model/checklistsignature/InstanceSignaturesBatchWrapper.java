package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.base.DataWrapper;

/**
 * Wrapper holding an instance signatures batch as its data.
 */
@SuppressWarnings("unused")
public class InstanceSignaturesBatchWrapper extends DataWrapper<InstanceSignaturesBatch> {

    public InstanceSignaturesBatchWrapper(InstanceSignaturesBatch data) {
        super(data);
    }

}
