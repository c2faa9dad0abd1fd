// Stand-in for androidx.webkit's Chromium boundary interface (shipped inside the androidx.webkit AAR, not a dependency here): one WebView's provider.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
