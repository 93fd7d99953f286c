// Stand-in for AMap's com.amap.api.services.route.DriveStep (search SDK): one leg of a driving path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Unlike AMap's DriveStep, this has no distance, duration or orientation getters.
 */
public class DriveStep {
    private final String instruction, action, road, assistantAction;
    private final List<LatLonPoint> polyline;

    DriveStep(String instruction, String action, String road, String assistantAction, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.action = action;
        this.road = road;
        this.assistantAction = assistantAction;
        this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }

    public String getAction() { return action; }

    public String getRoad() { return road; }

    public String getAssistantAction() { return assistantAction; }

    public List<LatLonPoint> getPolyline() { return polyline; }
}
