/*
 * Fills the first header of a NavigationView with a user's display name, email and large profile
 * image, then hides the default avatar view.
 */
package com.evrinex.bim.docs.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evrinex.bim.docs.data.model.user.UserEntity
import com.evrinex.bim360.docs.layout.R
import com.google.android.material.navigation.NavigationView

fun bindUser(navigationView: NavigationView, userEntity: UserEntity) {
    // Only header index 0 is used; with no header the let block is skipped and nothing is bound.
    val header = navigationView.getHeaderView(0)
    header?.let {
        header.findViewById<TextView>(R.id.user_name)?.let {
            it.text = userEntity.getDisplayName(it.resources)
        }
        header.findViewById<TextView>(R.id.user_email)?.let {
            it.text = userEntity.email
        }

        AssigneeDisplay.loadAvatar(
            header.context,
            userEntity.profileImageLarge,
            header.findViewById<ImageView>(R.id.profile_image)
        )
        AppUtils.setInvisible(header.findViewById<View>(R.id.profile_image_default))
    }
}
