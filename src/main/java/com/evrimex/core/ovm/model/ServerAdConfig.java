/*
 * Keeps the server's ad config as one process-wide instance that load replaces whole, so readers
 * should call getConfig each time rather than hold an older instance.
 */
package com.evrimex.core.ovm.model;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config the server sends: reward plans, the other ad placements, and whether this is a
 * user in a locked city.
 */
public class ServerAdConfig {
    private static ServerAdConfig config = new ServerAdConfig();

    private boolean user;
    private List<OvmPlanRewardBean> ovmPlanReward = new ArrayList<>();
    private List<OvmAdInfo> ovmAdInfo = new ArrayList<>();

    /**
     * @return the loaded config; empty lists before {@link #load}
     */
    public static ServerAdConfig getConfig() {
        return config;
    }

    /**
     * Takes the server part of the config; null gives an empty config.
     */
    public static void load(JSONObject server) {
        // Gson builds the object through its no-arg constructor, so keys absent from the JSON keep
        // the empty lists and false; loading "{}" gives a config with no plans.
        config = server == null ? new ServerAdConfig() : new Gson().fromJson(server.toString(), ServerAdConfig.class);
    }

    public boolean isUser() {
        return user;
    }

    public List<OvmPlanRewardBean> getOvmPlanReward() {
        return ovmPlanReward;
    }

    public List<OvmAdInfo> getOvmAdInfo() {
        return ovmAdInfo;
    }
}
