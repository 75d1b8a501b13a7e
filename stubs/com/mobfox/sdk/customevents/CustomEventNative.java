// Stand-in for the Mobfox SDK: holder of a native ad that reports clicks on the view it registers.
package com.mobfox.sdk.customevents;

import android.view.View;

public class CustomEventNative {
    private final View.OnClickListener mOnClick;

    public CustomEventNative(View.OnClickListener onClick) { mOnClick = onClick; }
    public void registerViewForInteraction(View view) { view.setOnClickListener(mOnClick); }
}
