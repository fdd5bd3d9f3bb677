/*
 * Mutable holder for three lists (setting values, digital events and digital statuses), exposed
 * through getters and setters and printed by toString. The fields start as null until a setter
 * assigns them.
 */
package com.velvilix.stardfile.parser.model.report;

import com.velvilix.stardfile.parser.model.hdr.DigitalStatus;
import com.velvilix.stardfile.parser.model.hdr.SettingValue;

import java.util.List;

public class HdrReport {
    private List<SettingValue> settingValues;
    /**
     * Fully qualified to use the hdr package's DigitalEvent rather than the DigitalEvent class in
     * this report package.
     */
    private List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> digitalEvents;
    private List<DigitalStatus> digitalStatuses;

    public List<SettingValue> getSettingValues() {
        return settingValues;
    }

    public void setSettingValues(List<SettingValue> settingValues) {
        this.settingValues = settingValues;
    }

    public List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> getDigitalEvents() {
        return digitalEvents;
    }

    public void setDigitalEvents(List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> digitalEvents) {
        this.digitalEvents = digitalEvents;
    }

    public List<DigitalStatus> getDigitalStatuses() {
        return digitalStatuses;
    }

    public void setDigitalStatuses(List<DigitalStatus> digitalStatuses) {
        this.digitalStatuses = digitalStatuses;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString. A list that was never set shows as
        // "null".
        return "HdrReport{" +
                "settingValues=" + settingValues +
                ", digitalEvents=" + digitalEvents +
                ", digitalStatuses=" + digitalStatuses +
                '}';
    }
}
