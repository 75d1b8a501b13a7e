// Stand-in for the Fyber SDK: result of a virtual currency request.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onError(VirtualCurrencyErrorResponse errorResponse);
    void onSuccess(VirtualCurrencyResponse response);
    void onRequestError(RequestError requestError);
}
