/*
 * Holds one reward plan as Gson reads it from the server JSON inside ServerAdConfig; the
 * snake_case field names are the JSON keys, so renaming a field breaks the parse.
 */
package com.evrimex.core.ovm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward plan of the server config: plan_state 0 closes it, lock_city 1 gives locked-city users
 * the audit ad instead.
 */
public class OvmPlanRewardBean {
    private String plan_name;
    private int plan_state;
    private int lock_city;
    private List<OvmAdInfo> ovmAdInfoList = new ArrayList<>();

    public String getPlan_name() {
        return plan_name;
    }

    public int getPlan_state() {
        return plan_state;
    }

    public int getLock_city() {
        return lock_city;
    }

    public List<OvmAdInfo> getOvmAdInfoList() {
        return ovmAdInfoList;
    }
}
