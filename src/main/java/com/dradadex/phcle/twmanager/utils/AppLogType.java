/*
 * Reports use each constant's own name, so renaming one changes the event.
 */
package com.dradadex.phcle.twmanager.utils;

/**
 * Events reported to the backend.
 */
public enum AppLogType {
    ap_splash;

    public String getEventName() {
        return name();
    }
}
