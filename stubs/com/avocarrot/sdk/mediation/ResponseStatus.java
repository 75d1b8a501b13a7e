// Stand-in for the Glispa SDK: why an ad request failed.
package com.avocarrot.sdk.mediation;

public enum ResponseStatus {
    ERROR
}
