/*
 * Fields start as column labels, which CimeParser matches against header tokens.
 */
package com.velvilix.stardfile.parser.model.cime;

public class D5kEvent {
    public String occur_time = "厂站名";
    public String st_id = "厂站ID";
    public String bay_id = "开关名";
    public String content = "开关ID";
}
