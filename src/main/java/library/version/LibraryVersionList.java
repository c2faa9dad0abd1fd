/*
 * Builds a space-separated string of name/version tokens, starting from a fixed set of libraries
 * given at construction and adding, on request, the libraries a registrar currently holds. The
 * fixed part is joined once in the constructor, while the registrar's part is read again on every
 * call to getVersionString.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
  public final String versionString;
  public final LibraryVersionRegistrar versions;

  public LibraryVersionList(Set<LibraryVersion> versions, LibraryVersionRegistrar nativeVersions) {
    this.versionString = joinVersions(versions);
    this.versions = nativeVersions;
  }

  /**
   * Example: entries (a, 1) and (b, 2) give "a/1 b/2", in the set's iteration order; an empty set
   * gives an empty string.
   */
  public static String joinVersions(Set<LibraryVersion> libraries) {
    StringBuilder strBuilder = new StringBuilder();
    Iterator<LibraryVersion> it = libraries.iterator();

    while (it.hasNext()) {
      LibraryVersion version = it.next();
      strBuilder.append(version.libraryName);
      strBuilder.append('/');
      strBuilder.append(version.version);
      // The separator is written only when another entry follows, so the result never ends with a
      // space.
      if (it.hasNext()) {
        strBuilder.append(' ');
      }
    }

    return strBuilder.toString();
  }

  public final String getVersionString() {
    LibraryVersionRegistrar holder = this.versions;
    Set libraries;
    synchronized ((HashSet) holder.target) {
      libraries = Collections.unmodifiableSet((HashSet) holder.target);
    }
    // The registrar's set is checked under its own lock; a single space joins the two parts only
    // when it has entries.
    if (libraries.isEmpty()) {
      return this.versionString;
    } else {
      return this.versionString + " " + joinVersions(holder.getLibraries());
    }
  }
}
