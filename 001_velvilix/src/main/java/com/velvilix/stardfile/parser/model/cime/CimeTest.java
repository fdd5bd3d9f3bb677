/*
 * A row type for CimeParser. Every field is public, String-typed and starts as null, so fromCime
 * matches header tokens to field names and sets values through Field.set, while toEfile reads them
 * back through the getters.
 */
package com.velvilix.stardfile.parser.model.cime;

public class CimeTest {
    /**
     * The order returned by getFields sets the column order that toEfile writes, and Java
     * reflection does not promise declaration order.
     */
    public String mRID;
    public String name;
    public String begin_station;
    public String end_station;
    public String length;
    public String r;
    public String x;
    public String r0;
    public String x0;
    public String voltage_id;
    public String operationtype;
    
    

    /**
     * The getter is named getMRID because toEfile builds get plus the field name with its first
     * letter upper-cased, which turns mRID into getMRID.
     */
    public String getMRID() {
        return mRID;
    }



    public void setMRID(String mRID) {
        this.mRID = mRID;
    }



    public String getName() {
        return name;
    }



    public void setName(String name) {
        this.name = name;
    }



    /**
     * Underscores stay in the accessor name, which matches the getBegin_station name that toEfile
     * looks up.
     */
    public String getBegin_station() {
        return begin_station;
    }



    public void setBegin_station(String begin_station) {
        this.begin_station = begin_station;
    }



    public String getEnd_station() {
        return end_station;
    }



    public void setEnd_station(String end_station) {
        this.end_station = end_station;
    }



    public String getLength() {
        return length;
    }



    public void setLength(String length) {
        this.length = length;
    }



    public String getR() {
        return r;
    }



    public void setR(String r) {
        this.r = r;
    }



    public String getX() {
        return x;
    }



    public void setX(String x) {
        this.x = x;
    }



    public String getR0() {
        return r0;
    }



    public void setR0(String r0) {
        this.r0 = r0;
    }



    public String getX0() {
        return x0;
    }



    public void setX0(String x0) {
        this.x0 = x0;
    }



    public String getVoltage_id() {
        return voltage_id;
    }



    public void setVoltage_id(String voltage_id) {
        this.voltage_id = voltage_id;
    }



    public String getOperationtype() {
        return operationtype;
    }



    public void setOperationtype(String operationtype) {
        this.operationtype = operationtype;
    }

}
