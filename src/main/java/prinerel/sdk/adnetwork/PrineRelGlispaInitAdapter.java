/*
 * Passes the PrineRel user's gender and age to Avocarrot when initialize runs; the server ids are
 * not used. getVersion reports the Avocarrot SDK version.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.mediation.Gender;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PrineRelGlispaInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelGlispaInitAdapter() {
        super(true, 0, 14, true);
    }

    @Override
    public void initialize(Activity act, String[] appIdsFromServer) {
        setAsInitialized();
        // Gender 0 maps to male and 1 to female; any other value leaves the Avocarrot gender
        // unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                Avocarrot.setUserGender(Gender.MALE);
                break;
            case 1:
                Avocarrot.setUserGender(Gender.FEMALE);
                break;
        }
        if (PrineRel.getInstance().getAge() > 0) {
            // The birthday is estimated as the current year minus the age. Calendar months are
            // zero-based, so month 1 is February: for example, age 30 in year Y gives February 1
            // of year Y minus 30.
            GregorianCalendar calendar = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge(), 1, 1);
            Avocarrot.setUserBirthday(calendar.getTime());
        }
    }

    @Override
    public String getVersion() {
        return Avocarrot.sdkVersion();
    }
}
