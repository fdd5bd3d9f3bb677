/*
 * Maps winding connection-group keys to display text. A key is "y", "d" or "yn" followed by a
 * number from 0 to 12. getValue and getEnum walk the array built by getlistIncludeNone rather than
 * testing constants one by one, so a constant resolves only if it is in that array. For unmatched
 * keys the two lookups differ: getValue gives an empty string, while getEnum gives NONE.
 */
package com.velvilix.stardfile.parser.menum.dmf;

import com.velvilix.stardfile.parser.menum.Menum;

public class DmfTransformerWindingwGEnum extends Menum<String, String> {
    private static final long serialVersionUID = -1508830952000004102L;

    public DmfTransformerWindingwGEnum(String key, String value) {
        super(key, value);
    }

    /**
     * getEnum returns NONE for an unmatched key, but getValue returns an empty string rather than
     * NONE's value.
     */
    public static final DmfTransformerWindingwGEnum NONE = new DmfTransformerWindingwGEnum("", "无");

    /**
     * Each family has thirteen constants numbered 0 to 12. The key is the lower-case prefix
     * followed by the number, so Y5 has the key "y5".
     */
    public static final DmfTransformerWindingwGEnum Y0 = new DmfTransformerWindingwGEnum("y0", "星型角度0");
    public static final DmfTransformerWindingwGEnum Y1 = new DmfTransformerWindingwGEnum("y1", "星型角度1");
    public static final DmfTransformerWindingwGEnum Y2 = new DmfTransformerWindingwGEnum("y2", "星型角度2");
    public static final DmfTransformerWindingwGEnum Y3 = new DmfTransformerWindingwGEnum("y3", "星型角度3");
    public static final DmfTransformerWindingwGEnum Y4 = new DmfTransformerWindingwGEnum("y4", "星型角度4");
    public static final DmfTransformerWindingwGEnum Y5 = new DmfTransformerWindingwGEnum("y5", "星型角度5");
    public static final DmfTransformerWindingwGEnum Y6 = new DmfTransformerWindingwGEnum("y6", "星型角度6");
    public static final DmfTransformerWindingwGEnum Y7 = new DmfTransformerWindingwGEnum("y7", "星型角度7");
    public static final DmfTransformerWindingwGEnum Y8 = new DmfTransformerWindingwGEnum("y8", "星型角度8");
    public static final DmfTransformerWindingwGEnum Y9 = new DmfTransformerWindingwGEnum("y9", "星型角度9");
    public static final DmfTransformerWindingwGEnum Y10 = new DmfTransformerWindingwGEnum("y10", "星型角度10");
    public static final DmfTransformerWindingwGEnum Y11 = new DmfTransformerWindingwGEnum("y11", "星型角度11");
    public static final DmfTransformerWindingwGEnum Y12 = new DmfTransformerWindingwGEnum("y12", "星型角度12");

    /**
     * The triangle family uses the prefix "d" in the same pattern, so D7 has the key "d7".
     */
    public static final DmfTransformerWindingwGEnum D0 = new DmfTransformerWindingwGEnum("d0", "三角型角度0");
    public static final DmfTransformerWindingwGEnum D1 = new DmfTransformerWindingwGEnum("d1", "三角型角度1");
    public static final DmfTransformerWindingwGEnum D2 = new DmfTransformerWindingwGEnum("d2", "三角型角度2");
    public static final DmfTransformerWindingwGEnum D3 = new DmfTransformerWindingwGEnum("d3", "三角型角度3");
    public static final DmfTransformerWindingwGEnum D4 = new DmfTransformerWindingwGEnum("d4", "三角型角度4");
    public static final DmfTransformerWindingwGEnum D5 = new DmfTransformerWindingwGEnum("d5", "三角型角度5");
    public static final DmfTransformerWindingwGEnum D6 = new DmfTransformerWindingwGEnum("d6", "三角型角度6");
    public static final DmfTransformerWindingwGEnum D7 = new DmfTransformerWindingwGEnum("d7", "三角型角度7");
    public static final DmfTransformerWindingwGEnum D8 = new DmfTransformerWindingwGEnum("d8", "三角型角度8");
    public static final DmfTransformerWindingwGEnum D9 = new DmfTransformerWindingwGEnum("d9", "三角型角度9");
    public static final DmfTransformerWindingwGEnum D10 = new DmfTransformerWindingwGEnum("d10", "三角型角度10");
    public static final DmfTransformerWindingwGEnum D11 = new DmfTransformerWindingwGEnum("d11", "三角型角度11");
    public static final DmfTransformerWindingwGEnum D12 = new DmfTransformerWindingwGEnum("d12", "三角型角度12");

    /**
     * The keys use the prefix "yn". Matching uses exact equals, not prefix tests, so "y1" never
     * matches YN1 and "yn1" never matches Y1.
     */
    public static final DmfTransformerWindingwGEnum YN0 = new DmfTransformerWindingwGEnum("yn0", "星型接地角度0");
    public static final DmfTransformerWindingwGEnum YN1 = new DmfTransformerWindingwGEnum("yn1", "星型接地角度1");
    public static final DmfTransformerWindingwGEnum YN2 = new DmfTransformerWindingwGEnum("yn2", "星型接地角度2");
    public static final DmfTransformerWindingwGEnum YN3 = new DmfTransformerWindingwGEnum("yn3", "星型接地角度3");
    public static final DmfTransformerWindingwGEnum YN4 = new DmfTransformerWindingwGEnum("yn4", "星型接地角度4");
    public static final DmfTransformerWindingwGEnum YN5 = new DmfTransformerWindingwGEnum("yn5", "星型接地角度5");
    public static final DmfTransformerWindingwGEnum YN6 = new DmfTransformerWindingwGEnum("yn6", "星型接地角度6");
    public static final DmfTransformerWindingwGEnum YN7 = new DmfTransformerWindingwGEnum("yn7", "星型接地角度7");
    public static final DmfTransformerWindingwGEnum YN8 = new DmfTransformerWindingwGEnum("yn8", "星型接地角度8");
    public static final DmfTransformerWindingwGEnum YN9 = new DmfTransformerWindingwGEnum("yn9", "星型接地角度9");
    public static final DmfTransformerWindingwGEnum YN10 = new DmfTransformerWindingwGEnum("yn10", "星型接地角度10");
    public static final DmfTransformerWindingwGEnum YN11 = new DmfTransformerWindingwGEnum("yn11", "星型接地角度11");
    public static final DmfTransformerWindingwGEnum YN12 = new DmfTransformerWindingwGEnum("yn12", "星型接地角度12");

    /**
     * Y0 and D0 appear only in the second list, though YN0 appears in both. The first list gives 37
     * groups (12 y, 12 d, 13 yn); the second gives all 39 groups, plus NONE.
     */
    public static DmfTransformerWindingwGEnum[] getlist() {
        // The order is the y group, then the d group, then the yn group, each ascending. A caller
        // that needs Y0 or D0 in the list must use getlistIncludeNone.
        DmfTransformerWindingwGEnum[] enums = { Y1, Y2, Y3, Y4, Y5, Y6, Y7, Y8, Y9, Y10, Y11, Y12, D1, D2, D3, D4, D5,
                D6, D7, D8, D9, D10, D11, D12, YN0, YN1, YN2, YN3, YN4, YN5, YN6, YN7, YN8, YN9, YN10, YN11, YN12 };
        return enums;
    }

    public static DmfTransformerWindingwGEnum[] getlistIncludeNone() {
        DmfTransformerWindingwGEnum[] enums = { NONE, Y0, Y1, Y2, Y3, Y4, Y5, Y6, Y7, Y8, Y9, Y10, Y11, Y12, D0, D1, D2, D3, D4,
                D5, D6, D7, D8, D9, D10, D11, D12, YN0, YN1, YN2, YN3, YN4, YN5, YN6, YN7, YN8, YN9, YN10, YN11,
                YN12 };
        return enums;
    }

    /**
     * Does a linear search over getlistIncludeNone, which builds a new array on every call.
     * Y0 and D0 are in that array, so "y0" and "d0" are matched like the other keys.
     */
    public static String getValue(String key) {
        // The loop visits NONE, then Y0 to Y12, D0 to D12 and YN0 to YN12. For "yn3" it matches on
        // the 31st element: 1 + 13 + 13 + 4.
        for (DmfTransformerWindingwGEnum temp : getlistIncludeNone()) {
            // temp.key is a constant's non-null key, so a null argument fails every comparison and
            // falls through instead of throwing.
            if (temp.key.equals(key)) {
                return temp.value;
            }
        }
        // Callers that display this result see a blank for an unknown key, not NONE's label.
        return "";
    }

    /**
     * Searches the same list as getValue, so "y0" and "d0" resolve to Y0 and D0 here too. Null and
     * unknown keys also give NONE, never null.
     */
    public static DmfTransformerWindingwGEnum getEnum(String key) {
        // Matching is exact and case-sensitive, so "Y5" or "yn 5" return NONE and only "y5" gives
        // Y5.
        for (DmfTransformerWindingwGEnum temp : getlistIncludeNone()) {
            if (temp.key.equals(key)) {
                return temp;
            }
        }
        return NONE;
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
