// Stand-in for the Glispa SDK: user gender.
package com.avocarrot.sdk.mediation;

public enum Gender {
    MALE, FEMALE
}
