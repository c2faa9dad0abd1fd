// Stand-in for androidx.webkit's Chromium boundary interface (shipped inside the androidx.webkit AAR, not a dependency here): the factory the WebView APK hands out.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object getStatics();

    Object createWebView(WebView webView);

    Object getDropDataProvider();

    String[] getSupportedFeatures();
}
