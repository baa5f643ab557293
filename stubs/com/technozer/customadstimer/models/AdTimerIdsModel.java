/*
 * Stand-in for the maker's ad library model (com.technozer.customadstimer, not served): one entry of
 * the ad ids JSON that AdConfigLoader parses with Gson, {placementName, googleId1, googleId2,
 * googleId3, timer}. Only the getters AdConfigLoader calls.
 */
package com.technozer.customadstimer.models;

public class AdTimerIdsModel {
    private String placementName;
    private String googleId1;
    private String googleId2;
    private String googleId3;
    private String timer;

    public String getPlacementName() {
        return placementName;
    }

    public String getGoogleId1() {
        return googleId1;
    }

    public String getGoogleId2() {
        return googleId2;
    }

    public String getGoogleId3() {
        return googleId3;
    }

    public String getTimer() {
        return timer;
    }
}
