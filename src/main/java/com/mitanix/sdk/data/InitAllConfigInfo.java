/*
 * A lazily created singleton holding two URL strings, both "" until their setters run; they are
 * stored and returned as given, with no checking.
 */
package com.mitanix.sdk.data;

/**
 * Addresses the SDK is configured with: the GS welfare server's info and simulation pay URLs.
 */
public class InitAllConfigInfo {
    private static InitAllConfigInfo instance;
    /**
     * Both start as "" rather than null, so a caller can detect an unset address with isEmpty.
     */
    private String welfareInfoUrl = "";
    private String simulationPayUrl = "";

    public static InitAllConfigInfo getInstance() {
        if (instance == null) {
            instance = new InitAllConfigInfo();
        }
        return instance;
    }

    public String getWelfareInfoUrl() {
        return welfareInfoUrl;
    }

    public void setWelfareInfoUrl(String welfareInfoUrl) {
        this.welfareInfoUrl = welfareInfoUrl;
    }

    public String getSimulationPayUrl() {
        return simulationPayUrl;
    }

    public void setSimulationPayUrl(String simulationPayUrl) {
        this.simulationPayUrl = simulationPayUrl;
    }
}
