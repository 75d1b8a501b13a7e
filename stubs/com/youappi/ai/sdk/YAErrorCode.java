// Stand-in for the YouAppi SDK: why a load or show failed.
package com.youappi.ai.sdk;

public enum YAErrorCode {
    NOT_INITIALIZED, NO_FILL
}
