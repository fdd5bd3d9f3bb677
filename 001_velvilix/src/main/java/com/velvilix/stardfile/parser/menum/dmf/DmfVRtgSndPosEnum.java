/*
 * Maps the keys "BUS" and "LINE" to display text. Its lookups test BUS and then LINE, and fall
 * back to an empty string and to null rather than to NONE as the other enumerations do.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

public class DmfVRtgSndPosEnum extends Menum<String, String> {
    private static final long serialVersionUID = 2658025461715196100L;

    public DmfVRtgSndPosEnum(String key, String value) {
        super(key, value);
    }

    /**
     * NONE appears only in getlistIncludeNone. Neither lookup returns NONE or its value.
     */
    public static final DmfVRtgSndPosEnum NONE = new DmfVRtgSndPosEnum("", "无");
    public static final DmfVRtgSndPosEnum BUS = new DmfVRtgSndPosEnum("BUS", "母线侧");
    public static final DmfVRtgSndPosEnum LINE = new DmfVRtgSndPosEnum("LINE", "线路侧");

    public static DmfVRtgSndPosEnum[] getlistIncludeNone() {
        DmfVRtgSndPosEnum[] enums = { NONE, BUS, LINE };
        return enums;
    }

    public static DmfVRtgSndPosEnum[] getlist() {
        DmfVRtgSndPosEnum[] enums = { BUS, LINE };
        return enums;
    }

    /**
     * Any key other than "BUS" or "LINE", including null, gives an empty string.
     */
    public static String getValue(String key) {
        if (BUS.key.equals(key)) {
            return BUS.value;
        } else if (LINE.key.equals(key)) {
            return LINE.value;
        }
        return "";
    }

    public static DmfVRtgSndPosEnum getEnum(String key) {
        if (BUS.key.equals(key)) {
            return BUS;
        } else if (LINE.key.equals(key)) {
            return LINE;
        }
        // An unmatched key, null included, yields null, so callers must check the result before
        // using it.
        return null;
    }

    /**
     * Two instances are equal when both key and value match. A null argument gives false.
     */
    @Override
    public boolean equals(Menum<String, String> mEnum) {
        if (mEnum == null) {
            return false;
        }
        if (this.key.equals(mEnum.key) && this.value.equals(mEnum.value)) {
            return true;
        }
        return false;
    }

}
