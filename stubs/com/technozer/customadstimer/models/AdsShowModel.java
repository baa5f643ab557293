/*
 * Stand-in for the maker's ad library model (com.technozer.customadstimer, not served): one entry of
 * the "show_key_of_ads" JSON that AdConfigLoader parses with Gson, {placementName, show}, where show
 * "Google" turns the placement on. Only the getters AdConfigLoader calls.
 */
package com.technozer.customadstimer.models;

public class AdsShowModel {
    private String placementName;
    private String show;

    public String getPlacementName() {
        return placementName;
    }

    public String getShow() {
        return show;
    }
}
