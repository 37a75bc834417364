/*
 * Holds seven nullable lists parsed from one JSON object. Each list comes from the key of the same
 * name, except sectionItems, which comes from "items". No property has a default, so a missing key
 * leaves its list null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "attachments")
    val attachments: List<Attachment>?,
    @Json(name = "instances")
    val instances: List<Instance>?,
    @Json(name = "instancesIssues")
    val instancesIssues: List<InstancesIssue>?,
    @Json(name = "items")
    val sectionItems: List<SectionItem>?,
    @Json(name = "sections")
    val sections: List<Section>?,
    @Json(name = "signatures")
    val signatures: List<Signature>?,
    @Json(name = "supplementalAttachments")
    val supplementalAttachments: List<SupplementalAttachment>?
)
