package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;

/**
 * Stateless; the scale is forwarded as given, with no range check.
 */
public class ExplodeTool {
    /**
     *
     * Set the scale that is passed to the explode tool
     *
     * @param explodeScale the scale to explode at
     */
    public void setExplodeScale(Float explodeScale) {
        JsCmd.setExplodeScale(explodeScale);
    }
}
