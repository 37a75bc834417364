package com.evrinex.bim.docs.ui.base.text

/**
 * The Edit Text UI data holder.
 *
 * @property title - the top text of the edit text field.
 * @property content - the text entered in the edit text field.
 * @property hint - the hint below the edit text field.
 * @property maxChars - the maximum allowed characters in the edit text field.
 * @property isRequired - flag whether a value is required in the edit text field.
 */
data class EditTextData(
        val title: String?,
        val content: String?,
        val hint: String?,
        val maxChars: Int,
        val isRequired: Boolean
)
