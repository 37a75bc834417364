/*
 * Returns the subject stored under the id, or creates, stores and returns a new BehaviorSubject
 * with no initial value on the first request.
 */
package com.evrinex.bim.docs.ui.filters.location

import rx.subjects.BehaviorSubject

fun MutableMap<String, BehaviorSubject<String>>.getOrDefault(id: String): BehaviorSubject<String> {
  val subject = get(id)
  if (subject != null) {
    return subject
  }

  val newSubject = BehaviorSubject.create<String>()
  put(id, newSubject)
  return newSubject
}
