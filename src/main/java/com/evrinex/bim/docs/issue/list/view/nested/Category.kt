/*
 * Labelled group of ListItems, shown under a header row once flattened.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import com.evrinex.bim.docs.attributes.item.ListItem

data class Category(val label : String, val items : List<ListItem>)
