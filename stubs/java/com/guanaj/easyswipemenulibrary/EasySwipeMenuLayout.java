// Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout, not on Maven Central):
// the swipe-to-reveal row of the chat list. The project calls none of its own members, so it is a
// plain FrameLayout that holds the row's content and menu views.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasySwipeMenuLayout extends FrameLayout {
    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
