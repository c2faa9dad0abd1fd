// Stand-in for androidx.webkit's Chromium boundary interface (shipped inside the androidx.webkit AAR, not a dependency here): the drag-and-drop content provider.
package org.chromium.support_lib_boundary;

public interface DropDataContentProviderBoundaryInterface {
}
