/*
 * Builds a row holder for a custom-attribute type. Text, paragraph, numeric and list types share
 * one layout and holder. Any other type is only logged, and null is returned, so callers must
 * handle null.
 */
package com.evrinex.bim.docs.ui.issues.create.attributes

import timber.log.Timber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.evrinex.bim360.docs.layout.R

class CustomAttributeViewFactory {

  companion object {

    @JvmStatic
    fun create(parent: ViewGroup, type: CustomAttributeType): BaseAttributeViewHolder? {
      val inflater = LayoutInflater.from(parent.context)

      var viewHolder: BaseAttributeViewHolder? = null

      when (type) {
        CustomAttributeType.TEXT, CustomAttributeType.PARAGRAPH, CustomAttributeType.NUMERIC, CustomAttributeType.LIST -> {
          // The view is inflated unattached so it gets the parent's layout params, then added to
          // the parent here, so the returned holder's view is already in the parent.
          var view: View = inflater.inflate(R.layout.create_issue_attribute, parent, false);
          parent.addView(view)
          viewHolder = CustomAttributeViewHolder(view);
        };

        else ->
          // custom attribute type is inappropriate or not implemented.
          Timber.d("There is no related layout to %s data type", type.name);
      }
      return viewHolder
    }
  }
}
