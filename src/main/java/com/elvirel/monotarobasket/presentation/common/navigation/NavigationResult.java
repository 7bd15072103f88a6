/*
 * Outcomes a navigation step reports: whether a login succeeded or was canceled, and which failure
 * occurred.
 */
package com.elvirel.monotarobasket.presentation.common.navigation;

public enum NavigationResult {
    LoginSuccess,
    LoginCanceled,
    NotFound,
    NotFoundDeliveryCompany,
    NotFoundShippingInfo,
    NetworkError,
    OtherError
}
