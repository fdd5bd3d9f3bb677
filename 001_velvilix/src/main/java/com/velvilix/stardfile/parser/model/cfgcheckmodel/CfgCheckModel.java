/*
 * Holds the outcome of comparing an old and a new set of cfg entries: names in only one of the
 * sets, plus a list of CfgChange records. There is no logic here. Setters store the given
 * references and getters return those same references, so callers share the objects.
 */
package com.velvilix.stardfile.parser.model.cfgcheckmodel;

import java.util.List;

public class CfgCheckModel {
    /**
     * All three lists start as null because nothing here creates them; callers must set each one
     * before reading it, or handle null.
     */
    private List<String>    oldCfgOnly;
    private List<String>    newCfgOnly;
    private List<CfgChange> cfgChanges;

    public List<String> getOldCfgOnly() {
        return oldCfgOnly;
    }

    public void setOldCfgOnly(List<String> oldCfgOnly) {
        this.oldCfgOnly = oldCfgOnly;
    }

    public List<String> getNewCfgOnly() {
        return newCfgOnly;
    }

    public void setNewCfgOnly(List<String> newCfgOnly) {
        this.newCfgOnly = newCfgOnly;
    }

    public List<CfgChange> getCfgChanges() {
        return cfgChanges;
    }

    public void setCfgChanges(List<CfgChange> cfgChanges) {
        this.cfgChanges = cfgChanges;
    }

    /**
     * Static nested, so it can be created without a CfgCheckModel instance. Every detail,
     * including channel changes, additions and reductions, is held as a single String, so the
     * format of those texts is fixed by the code that fills them, not here.
     */
    public static class CfgChange {
        /**
         * Every field starts as null until its setter runs.
         */
        private String equipmentId;
        private String stationName;
        private String cfgName;
        /**
         * The analog and digital fields pair up as change, add and reduce; the digital add and
         * reduce accessors lack the Chn that their analog counterparts carry.
         */
        private String analogChnChange;
        private String analogChnAdd;
        private String analogChnReduce;
        private String digitalChnChange;
        private String digitalAdd;
        private String digitalReduce;
        private String dis;
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public String getAnalogChnChange() {
            return analogChnChange;
        }

        public void setAnalogChnChange(String analogChnChange) {
            this.analogChnChange = analogChnChange;
        }

        public String getAnalogChnAdd() {
            return analogChnAdd;
        }

        public void setAnalogChnAdd(String analogChnAdd) {
            this.analogChnAdd = analogChnAdd;
        }

        public String getAnalogChnReduce() {
            return analogChnReduce;
        }

        public void setAnalogChnReduce(String analogChnReduce) {
            this.analogChnReduce = analogChnReduce;
        }

        public String getDigitalChnChange() {
            return digitalChnChange;
        }

        public void setDigitalChnChange(String digitalChnChange) {
            this.digitalChnChange = digitalChnChange;
        }

        public String getDigitalAdd() {
            return digitalAdd;
        }

        public void setDigitalAdd(String digitalAdd) {
            this.digitalAdd = digitalAdd;
        }

        public String getDigitalReduce() {
            return digitalReduce;
        }

        public void setDigitalReduce(String digitalReduce) {
            this.digitalReduce = digitalReduce;
        }

    }

}
