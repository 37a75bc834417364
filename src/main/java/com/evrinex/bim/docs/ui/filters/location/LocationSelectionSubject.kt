/*
 * Shares one lazily created selection stream per id between the presenters that publish and read
 * locations.
 */
package com.evrinex.bim.docs.ui.filters.location

import rx.subjects.BehaviorSubject

class LocationSelectionSubject {

  private val subjects: MutableMap<String, BehaviorSubject<String>> = mutableMapOf()

  fun getSubject(id: String): BehaviorSubject<String> {
    return subjects.getOrDefault(id)
  }

}
