// Stand-in for the ad SDK's error: getFullErrorInfo() is its text.
package com.anythink.core.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getFullErrorInfo() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
