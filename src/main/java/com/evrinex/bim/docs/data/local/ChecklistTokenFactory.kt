/*
 * Builds a UserProfile for checklist access from the given id, container id and access token, with
 * the container type always set to "checklist"; create is the only public path into build.
 */
package com.evrinex.bim.docs.data.local

import com.evrinex.bim.docs.data.model.auth.UserProfile

class ChecklistTokenFactory {
    companion object ChecklistTokenFactoryCompanion {

        @JvmStatic
        fun create(id: String, containerId: String, token: String): UserProfile = build(
            id = id,
            containerId = containerId,
            type = "checklist",
            token = token
        )

        private fun build(id: String, containerId: String, type: String, token: String): UserProfile {
            return UserProfile(
                id = id,
                containerId = containerId,
                containerType = type,
                accessToken = token
            )
        }
    }
}
