// Stand-in for the Flurry SDK: told when the agent's session has started.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
