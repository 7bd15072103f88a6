package com.elvirel.monotarobasket.presentation.orderhistory.detail;

public interface StartupGate {
    /**
     * Always true. Computing it loads StartupGateHolder once, when this interface is initialized.
     */
    boolean started = begin();

    static boolean begin() {
        // Reading the holder forces its class to be initialized
        StartupGateHolder holder = StartupGateHolder.instance;
        return true;
    }

    final class StartupGateHolder {
        static final StartupGateHolder instance = new StartupGateHolder();

        private StartupGateHolder() {
        }
    }
}
