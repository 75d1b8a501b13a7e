// Stand-in for the Glispa SDK: user targeting and the SDK version.
package com.avocarrot.sdk;

import com.avocarrot.sdk.mediation.Gender;

import java.util.Date;

public class Avocarrot {
    private static Gender sGender;
    private static Date sBirthday;

    public static void setUserGender(Gender gender) {
        sGender = gender;
    }

    public static void setUserBirthday(Date birthday) {
        sBirthday = birthday;
    }

    public static String sdkVersion() {
        return "1.0.0";
    }
}
