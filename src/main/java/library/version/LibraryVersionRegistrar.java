package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for firebase-common's GlobalLibraryVersionRegistrar: the set of
 * library versions that LibraryVersionList appends to its user-agent string.
 */
public final class LibraryVersionRegistrar {
  public final HashSet<LibraryVersion> target = new HashSet<>();

  /** A live read-only view of the registered versions; only creating it takes the set's lock. */
  public Set<LibraryVersion> getLibraries() {
    synchronized (target) {
      return Collections.unmodifiableSet(target);
    }
  }
}
