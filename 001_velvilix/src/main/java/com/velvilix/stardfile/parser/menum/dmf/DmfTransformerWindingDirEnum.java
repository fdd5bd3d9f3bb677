/*
 * Maps transformer winding-direction keys to display text through shared static constants.
 * getValue and getEnum test the key against POS, UNC and NEG in that order, and fall back to NONE
 * when none of them matches.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

public class DmfTransformerWindingDirEnum extends Menum<String, String> {
    private static final long serialVersionUID = -2559310723154588730L;

    public DmfTransformerWindingDirEnum(String key, String value) {
        super(key, value);
    }

    /**
     * NONE is the fallback that both lookups give for an unmatched key, null included, because
     * String.equals(null) returns false for every constant key.
     */
    public static final DmfTransformerWindingDirEnum NONE = new DmfTransformerWindingDirEnum("", "无");
    public static final DmfTransformerWindingDirEnum POS = new DmfTransformerWindingDirEnum("POS", "正方向");
    public static final DmfTransformerWindingDirEnum NEG = new DmfTransformerWindingDirEnum("NEG", "反方向");
    public static final DmfTransformerWindingDirEnum UNC = new DmfTransformerWindingDirEnum("UNC", "方向不清楚");

    /**
     * Each call builds a new array, so a caller that edits the returned array does not change what
     * later calls return.
     */
    public static DmfTransformerWindingDirEnum[] getlistIncludeNone() {
        DmfTransformerWindingDirEnum[] enums = { NONE, POS, NEG, UNC };
        return enums;
    }

    public static DmfTransformerWindingDirEnum[] getlist() {
        DmfTransformerWindingDirEnum[] enums = { POS, NEG, UNC };
        return enums;
    }

    /**
     * Matching is exact and case-sensitive, so "pos" gives NONE's value rather than POS's.
     */
    public static String getValue(String key) {
        if (POS.key.equals(key)) {
            return POS.value;
        } else if (UNC.key.equals(key)) {
            return UNC.value;
        } else if (NEG.key.equals(key)) {
            return NEG.value;
        }
        return NONE.value;
    }

    public static DmfTransformerWindingDirEnum getEnum(String key) {
        if (POS.key.equals(key)) {
            return POS;
        } else if (UNC.key.equals(key)) {
            return UNC;
        } else if (NEG.key.equals(key)) {
            return NEG;
        }
        return NONE;
    }

    /**
     * Two instances are equal when both key and value match. A null argument gives false instead
     * of throwing.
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
