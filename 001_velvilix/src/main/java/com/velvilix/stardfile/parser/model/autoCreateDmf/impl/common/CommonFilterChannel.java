/*
 * Removes analog and digital channels whose ch_id matches configured exclusion rules. Each filter
 * first copies the input into a new list, then applies its rule array in order, removing items
 * through an iterator. A rule whose relation is "in" removes any channel whose ch_id contains one
 * of its strings, while any other relation removes only exact matches. The constructor fixes the
 * rule arrays, and every call uses them.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonFilterChannel implements IFilterChannel {
    /**
     * Either array may be null or empty, in which case the matching filter returns its copy
     * unchanged.
     */
    private CommonRule[] analogOutRules, digitalOutRules;

    public CommonFilterChannel(CommonRule[] analogOutRules, CommonRule[] digitalOutRules) {
        super();
        this.analogOutRules = analogOutRules;
        this.digitalOutRules = digitalOutRules;
    }

    @Override
    public List<AnalogOfRelatedDevice> filterAnalog(List<AnalogOfRelatedDevice> analogs) {
        // A null list yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (analogs == null)
            return new ArrayList<AnalogOfRelatedDevice>(0);
        // Copying keeps the caller's list intact; only the copy is pruned, though it holds the
        // same channel objects.
        List<AnalogOfRelatedDevice> filterAnalogs = new ArrayList<>(analogs.size());
        for (int i = 0; i < analogs.size(); i++) {
            filterAnalogs.add(analogs.get(i));
        }

        if (analogOutRules != null && analogOutRules.length > 0) {
            for (CommonRule outRule : analogOutRules) {
                // The relation test is an exact, case-sensitive comparison with "in". Example:
                // rule strings {"Ia"} remove "Line1 Ia" on this branch, but on the else branch
                // only a ch_id equal to "Ia" is removed.
                if (outRule.getRelation().equals("in")) {
                    Iterator<AnalogOfRelatedDevice> iterator = filterAnalogs.iterator();
                    while (iterator.hasNext()) {
                        AnalogOfRelatedDevice item = iterator.next();
                        for (String mapString : outRule.getRules()) {
                            if (item.cfgAnalog.ch_id.indexOf(mapString) != -1) {
                                // Removing through the iterator avoids
                                // ConcurrentModificationException. The break stops the checks once
                                // the item is gone, since a second remove on the same step would
                                // throw IllegalStateException.
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    Iterator<AnalogOfRelatedDevice> iterator = filterAnalogs.iterator();
                    while (iterator.hasNext()) {
                        AnalogOfRelatedDevice item = iterator.next();
                        for (String mapString : outRule.getRules()) {
                            if (item.cfgAnalog.ch_id.equals(mapString)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return filterAnalogs;
    }

    /**
     * Same steps as filterAnalog, but matched against cfgDigital.ch_id and driven by
     * digitalOutRules.
     */
    @Override
    public List<DigitalOfRelatedDevice> filterDigital(List<DigitalOfRelatedDevice> digitals) {
        if (digitals == null)
            return new ArrayList<DigitalOfRelatedDevice>(0);
        List<DigitalOfRelatedDevice> filterDigitals = new ArrayList<>(digitals.size());
        for (int i = 0; i < digitals.size(); i++) {
            filterDigitals.add(digitals.get(i));
        }

        if (digitalOutRules != null && digitalOutRules.length > 0) {
            for (CommonRule outRule : digitalOutRules) {
                if (outRule.getRelation().equals("in")) {
                    Iterator<DigitalOfRelatedDevice> iterator = filterDigitals.iterator();
                    while (iterator.hasNext()) {
                        DigitalOfRelatedDevice item = iterator.next();
                        for (String mapString : outRule.getRules()) {
                            if (item.cfgDigital.ch_id.indexOf(mapString) != -1) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    Iterator<DigitalOfRelatedDevice> iterator = filterDigitals.iterator();
                    while (iterator.hasNext()) {
                        DigitalOfRelatedDevice item = iterator.next();
                        for (String mapString : outRule.getRules()) {
                            if (item.cfgDigital.ch_id.equals(mapString)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return filterDigitals;
    }

}
