// Stand-in for material's ClearTextEndIconDelegate (com.google.android.material:material, package-private): only
// its end-icon view, whose alpha the clear icon's fade animates.
package com.google.android.material.textfield;

import android.view.View;

public class ClearTextEndIcon {
    public View endIconView;
}
