/*
 * Maps transformer winding-location keys to display text using static constants, two list builders
 * and two lookups. The lookups test HIGH, MEDIUM, LOW and COMMON in that order and fall back to
 * NONE.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

public class DmfTransformerWindingLocationEnum extends Menum<String, String> {
    private static final long serialVersionUID = 6354706450912298786L;

    public DmfTransformerWindingLocationEnum(String key, String value) {
        super(key, value);
    }

    /**
     * Both lookups return NONE, or its value, for any key outside the four locations, including
     * null, because String.equals(null) is false.
     */
    public static final DmfTransformerWindingLocationEnum NONE = new DmfTransformerWindingLocationEnum("", "无");
    public static final DmfTransformerWindingLocationEnum HIGH = new DmfTransformerWindingLocationEnum("High", "高压侧");
    public static final DmfTransformerWindingLocationEnum MEDIUM = new DmfTransformerWindingLocationEnum("Medium", "中压侧");
    public static final DmfTransformerWindingLocationEnum LOW = new DmfTransformerWindingLocationEnum("Low", "低压侧");
    public static final DmfTransformerWindingLocationEnum COMMON = new DmfTransformerWindingLocationEnum("Common", "公共绕组");

    /**
     * getlist leaves NONE out, while getlistIncludeNone puts NONE first. Both create a new array
     * on every call, so editing one result leaves the others untouched.
     */
    public static DmfTransformerWindingLocationEnum[] getlist() {
        DmfTransformerWindingLocationEnum[] enums = { HIGH, MEDIUM, LOW, COMMON };
        return enums;
    }

    public static DmfTransformerWindingLocationEnum[] getlistIncludeNone() {
        DmfTransformerWindingLocationEnum[] enums = { NONE, HIGH, MEDIUM, LOW, COMMON };
        return enums;
    }

    /**
     * Keys match by exact, case-sensitive String.equals, so "high" or "HIGH" yields NONE's value,
     * not HIGH's.
     */
    public static String getValue(String key) {
        if (HIGH.key.equals(key)) {
            return HIGH.value;
        } else if (MEDIUM.key.equals(key)) {
            return MEDIUM.value;
        } else if (LOW.key.equals(key)) {
            return LOW.value;
        } else if (COMMON.key.equals(key)) {
            return COMMON.value;
        }
        return NONE.value;
    }

    /**
     * Uses the same test order as getValue, so the two lookups always agree on which constant a
     * key names.
     */
    public static DmfTransformerWindingLocationEnum getEnum(String key) {
        if (HIGH.key.equals(key)) {
            return HIGH;
        } else if (MEDIUM.key.equals(key)) {
            return MEDIUM;
        } else if (LOW.key.equals(key)) {
            return LOW;
        } else if (COMMON.key.equals(key)) {
            return COMMON;
        }
        return NONE;
    }

    /**
     * Equality needs both key and value to match. A null argument gives false.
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
