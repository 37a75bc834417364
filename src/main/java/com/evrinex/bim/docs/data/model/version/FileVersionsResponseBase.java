/*
 * Stores the required versions list and bases value semantics on it alone. Construction rejects a
 * null list, and equals and hashCode delegate to the list. So two responses are equal when their
 * lists hold equal entities in the same order.
 */
package com.evrinex.bim.docs.data.model.version;

import java.util.List;

abstract class FileVersionsResponseBase extends FileVersionsResponse {
  private final List<FileVersionEntity> versions;

  FileVersionsResponseBase(List<FileVersionEntity> versions) {
    if (versions == null) {
      throw new NullPointerException("Null versions");
    }
    this.versions = versions;
  }

  @Override public List<FileVersionEntity> getVersions() {
    return versions;
  }

  @Override
  public String toString() {
    return "FileVersionsResponse{"
        + "versions=" + versions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileVersionsResponse) {
      FileVersionsResponse that = (FileVersionsResponse) o;
      return this.versions.equals(that.getVersions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies 1 by 1000003 and XORs in the list's hash, so the result depends only on the list.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= versions.hashCode();
    return h$;
  }
}
