// Stand-in for the Fyber SDK: an error reported by the currency server.
package com.fyber.currency;

public interface VirtualCurrencyErrorResponse {
    String getErrorMessage();
}
