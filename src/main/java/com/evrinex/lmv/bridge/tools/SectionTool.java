/*
 * Keeps no state of its own and forwards each sectioning call straight to JsCmd; activate passes
 * the SectionType's string, e.g. Z as "Z".
 */
package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;

public class SectionTool
{
    public void activate(SectionType sectionType)
    {
        JsCmd.activateSectioning(sectionType.toString());
    }

    public void deactivate()
    {
        JsCmd.deactivateSectioning();
    }

    public void setSectionPlane(float offset, float zRotate)
    {
        JsCmd.setSectionPlane(offset, zRotate);
    }

    public void setSectionBox()
    {
        JsCmd.setSectionBox();
    }

    public enum SectionType
    {
        X("X"),
        Y("Y"),
        Z("Z"),
        BOX("BOX");
        /**
         * Returned by toString and passed to JsCmd.activateSectioning; each value equals the
         * constant's name.
         */
        private String mSectionType;

        SectionType(String sectionType)
        {
            mSectionType = sectionType;
        }

        @Override
        public String toString()
        {
            return mSectionType;
        }
    }
}
