/*
 * Gives each NativeAction a fixed case number from 1 to 20, stored at that action's ordinal, so a
 * switch can branch on $SwitchMap$app$basket$factory$NativeAction[action.ordinal()]. The array is
 * sized to the enum and is filled once, in the static block, when the class first loads.
 */
package app.basket.factory;

public final class ActionSwitchMap {
    // Case number for each action, indexed by ordinal
    public static final int[] $SwitchMap$app$basket$factory$NativeAction = new int[NativeAction.values().length];

    static {
        // Numbers run from 1 to 20 in the order of these assignments, and any action not assigned
        // here keeps the array default of 0. For example, STORE_FETCH gets 3 wherever it sits in
        // the enum, so reordering the enum leaves the case numbers unchanged.
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.OPEN_SPEECH_TO_TEXT.ordinal()] = 1;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.OPEN_BARCODE_SCANNER.ordinal()] = 2;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STORE_FETCH.ordinal()] = 3;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STORE_PUT.ordinal()] = 4;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STORE_FETCH_DECRYPT.ordinal()] = 5;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STORE_PUT_ENCRYPT.ordinal()] = 6;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STATUS_FETCH.ordinal()] = 7;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STATUS_PUT.ordinal()] = 8;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STATUS_FETCH_ALL.ordinal()] = 9;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.STATUS_PUT_ALL.ordinal()] = 10;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.SET_LOADING.ordinal()] = 11;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.ON_FINISH_LOGIN.ordinal()] = 12;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.UPDATE_PUSH_NOTIFICATION.ordinal()] = 13;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.LOG_FIREBASE_EVENT.ordinal()] = 14;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.SET_ANALYTICS_USER_ID.ordinal()] = 15;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.ON_SHOWING_KEYBOARD.ordinal()] = 16;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.ON_SHARE_URL.ordinal()] = 17;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.BIOMETRIC_AUTH_SAVE_PASSWORD.ordinal()] = 18;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.BIOMETRIC_AUTH_FETCH_PASSWORD.ordinal()] = 19;
        $SwitchMap$app$basket$factory$NativeAction[NativeAction.FETCH_NOTIFICATION_INFO.ordinal()] = 20;
    }
}
