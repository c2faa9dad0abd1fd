// Stand-in for material's ClearTextEndIconDelegate as R8 named it (com.google.android.material
// :material, internal): only its end-icon view `d`, whose alpha the clear icon's fade animates.
package com.google.android.material.textfield;

import android.view.View;

public class i {
    public View d;
}
