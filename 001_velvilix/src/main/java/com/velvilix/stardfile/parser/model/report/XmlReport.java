/*
 * Mutable holder for one fault summary. Phase, position, secondary current and voltage, impedance,
 * faultUNo and chzResult are strings; the act, jump, clear and chz times are floats; protection
 * digital inputs are a list of the hdr package's DigitalEvent. Nothing is parsed here, and values
 * are set only through the setters.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.List;

public class XmlReport {

    private String phase;

    private String position;

    /**
     * Float fields default to 0.0 when never set, so an unset time cannot be told apart from a
     * real zero.
     */
    private float faultClearTime;

    private float chzTime;

    /**
     * String fields default to null until set.
     */
    private String secondaryI;

    private String secondaryU;

    private float relayActTime;

    private float relayActAgainTime;

    private float breakerJumpTime;

    private float breakerJumpAgainTime;

    private String impedance;

    private String faultUNo;

    /**
     * 保护开入量
     */
    private List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> digitalEventList;

    private String chzResult;

    public String getChzResult() {
        return chzResult;
    }

    public void setChzResult(String chzResult) {
        this.chzResult = chzResult;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this report.
     */
    public List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> getDigitalEventList() {
        return digitalEventList;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show through
     * here.
     */
    public void setDigitalEventList(List<com.velvilix.stardfile.parser.model.hdr.DigitalEvent> digitalEventList) {
        this.digitalEventList = digitalEventList;
    }

    public String getFaultUNo() {
        return faultUNo;
    }

    public void setFaultUNo(String faultUNo) {
        this.faultUNo = faultUNo;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public float getFaultClearTime() {
        return faultClearTime;
    }

    public void setFaultClearTime(float faultClearTime) {
        this.faultClearTime = faultClearTime;
    }

    public float getChzTime() {
        return chzTime;
    }

    public void setChzTime(float chzTime) {
        this.chzTime = chzTime;
    }

    public String getSecondaryI() {
        return secondaryI;
    }

    public void setSecondaryI(String secondaryI) {
        this.secondaryI = secondaryI;
    }

    public String getSecondaryU() {
        return secondaryU;
    }

    public void setSecondaryU(String secondaryU) {
        this.secondaryU = secondaryU;
    }

    public float getRelayActTime() {
        return relayActTime;
    }

    public void setRelayActTime(float relayActTime) {
        this.relayActTime = relayActTime;
    }

    public float getRelayActAgainTime() {
        return relayActAgainTime;
    }

    public void setRelayActAgainTime(float relayActAgainTime) {
        this.relayActAgainTime = relayActAgainTime;
    }

    public float getBreakerJumpTime() {
        return breakerJumpTime;
    }

    public void setBreakerJumpTime(float breakerJumpTime) {
        this.breakerJumpTime = breakerJumpTime;
    }

    public float getBreakerJumpAgainTime() {
        return breakerJumpAgainTime;
    }

    public void setBreakerJumpAgainTime(float breakerJumpAgainTime) {
        this.breakerJumpAgainTime = breakerJumpAgainTime;
    }

    public String getImpedance() {
        return impedance;
    }

    public void setImpedance(String impedance) {
        this.impedance = impedance;
    }


    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset string prints as 'null'. Floats print
        // unquoted, and the event list prints through its own toString.
        return "XmlReport{" +
                "phase='" + phase + '\'' +
                ", position='" + position + '\'' +
                ", faultClearTime=" + faultClearTime +
                ", chzTime=" + chzTime +
                ", secondaryI='" + secondaryI + '\'' +
                ", secondaryU='" + secondaryU + '\'' +
                ", relayActTime=" + relayActTime +
                ", relayActAgainTime=" + relayActAgainTime +
                ", breakerJumpTime=" + breakerJumpTime +
                ", breakerJumpAgainTime=" + breakerJumpAgainTime +
                ", impedance='" + impedance + '\'' +
                ", faultUNo='" + faultUNo + '\'' +
                ", digitalEventList=" + digitalEventList +
                '}';
    }
}
