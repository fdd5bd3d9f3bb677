/*
 * Turns parsed configuration channels into DMF channel records that keep the source channel
 * alongside derived DMF attributes. The list methods map each element in order through the
 * single-channel methods, so each output index matches its input index. Analog channels get unit,
 * flag, multiplier and ratio from their own unit text and scale values. Digital channels take
 * status flag and type from the first transform rule whose match accepts the channel name, and
 * otherwise fall back to a general/other classification. The constructor fixes the rules.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogMultiplierEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusContactEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ITransform2DmfChannel;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CommonTransform2DmfChannel implements ITransform2DmfChannel {

    private CommonRule[] transformeRules;

    public CommonTransform2DmfChannel(CommonRule[] rules) {
        super();
        this.transformeRules = rules;
    }

    @Override
    public List<AnalogOfRelatedDevice> transformAnalogs(List<CfgAnalogChn> analogs) {
        // Null or empty input gives a new empty list, never null.
        if (analogs == null || analogs.size() == 0) {
            return new ArrayList<AnalogOfRelatedDevice>();
        }

        List<AnalogOfRelatedDevice> analogsOfRelatedDevice = new ArrayList<>(analogs.size());
        for (int i = 0; i < analogs.size(); i++) {
            analogsOfRelatedDevice.add(transformAnalog(analogs.get(i)));
        }
        return analogsOfRelatedDevice;
    }

    @Override
    public List<DigitalOfRelatedDevice> transformDigitals(List<CfgDigitalChn> digitals) {
        if (digitals == null || digitals.size() == 0) {
            return new ArrayList<DigitalOfRelatedDevice>();
        }

        List<DigitalOfRelatedDevice> digitalOfRelatedDevices = new ArrayList<>(digitals.size());
        for (int i = 0; i < digitals.size(); i++) {
            digitalOfRelatedDevices.add(transformDigital(digitals.get(i)));
        }
        return digitalOfRelatedDevices;
    }

    @Override
    public AnalogOfRelatedDevice transformAnalog(CfgAnalogChn cfgAnalogChn) {
        AnalogOfRelatedDevice dmfAnalogChannel = new AnalogOfRelatedDevice();
        // idx_cfg and idx_org both start as the configuration index An; nothing here makes them
        // differ.
        dmfAnalogChannel.idx_cfg = cfgAnalogChn.An;
        dmfAnalogChannel.name = cfgAnalogChn.ch_id;

        dmfAnalogChannel.cfgAnalog = cfgAnalogChn;

        dmfAnalogChannel.idx_org = cfgAnalogChn.An;

        dmfAnalogChannel.ph = cfgAnalogChn.ph;

        // The V test runs after the A test, so unit text holding both letters, such as "VA", ends
        // as V/ACV. Text with neither letter leaves sIUnit and flag as the new object had them.
        if (cfgAnalogChn.uu.toUpperCase().indexOf("A") != -1) {
            dmfAnalogChannel.sIUnit = "A";
            dmfAnalogChannel.flag = DmfAnalogFlagEnum.ACC.key;
        }

        if (cfgAnalogChn.uu.toUpperCase().indexOf("V") != -1) {
            dmfAnalogChannel.sIUnit = "V";
            dmfAnalogChannel.flag = DmfAnalogFlagEnum.ACV.key;
        }

        // Both letter cases are checked, so "kV" and "KA" both get the k multiplier. Example: "kV"
        // gives sIUnit V, flag ACV and multiplier k.
        if (cfgAnalogChn.uu.indexOf("k") != -1 || cfgAnalogChn.uu.indexOf("K") != -1) {
            dmfAnalogChannel.multiplier = DmfAnalogMultiplierEnum.k.key;
        }

        // 交流电压电流功率
        dmfAnalogChannel.flagValue = DmfAnalogFlagEnum.getValue(dmfAnalogChannel.flag);

        dmfAnalogChannel.type = DmfAnalogTypeEnum.A.key;
        dmfAnalogChannel.au = cfgAnalogChn.a;
        dmfAnalogChannel.bu = cfgAnalogChn.b;
        // primary and secondary are copied as given; ratioStr keeps them as text joined by a
        // slash.
        dmfAnalogChannel.primary = cfgAnalogChn.primary;
        dmfAnalogChannel.secondary = cfgAnalogChn.secondary;
        dmfAnalogChannel.ratioStr = cfgAnalogChn.primary + "/" + cfgAnalogChn.secondary;
        // The guard skips the division when secondary is zero, leaving ratioValue unset. Example:
        // 110000/100 formats as "1100", with no thousands separator because grouping is off. At
        // most four decimals are kept, and the decimal sign follows the default locale.
        if (dmfAnalogChannel.secondary != 0) {
            NumberFormat format = NumberFormat.getInstance();
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(4);
            dmfAnalogChannel.ratioValue = format.format(dmfAnalogChannel.primary / dmfAnalogChannel.secondary);
        }

        dmfAnalogChannel.ps = cfgAnalogChn.PS;

        return dmfAnalogChannel;

    }

    @Override
    public DigitalOfRelatedDevice transformDigital(CfgDigitalChn digitalChn) {
        DigitalOfRelatedDevice dmfStatusChannel = new DigitalOfRelatedDevice();
        dmfStatusChannel.idx_cfg = digitalChn.Dn;
        dmfStatusChannel.name = digitalChn.ch_id;

        dmfStatusChannel.idx_org = digitalChn.Dn;

        // Rules are tried in array order. A rule that matches but names an unknown flag, or a flag
        // with no status type, is passed over and the next rule is tried.
        if (transformeRules != null) {
            for (CommonRule transformeRule : transformeRules) {
                if (transformeRule.match(dmfStatusChannel.name)) {
                    DmfStatusFlagEnum flagEnum = DmfStatusFlagEnum.getEnum(transformeRule.getFlag());
                    if (flagEnum != null) {
                        DmfStatusTypeEnum typeEnum = DmfStatusFlagEnum.getStatusType(flagEnum);
                        if (typeEnum != null) {
                            dmfStatusChannel.type = typeEnum.key;
                            dmfStatusChannel.type_value = typeEnum.value;

                            dmfStatusChannel.flag = flagEnum.key;
                            dmfStatusChannel.flag_value = flagEnum.value;

                            // Both the rule path and the default path set the contact to normally
                            // open and attach the source channel.
                            dmfStatusChannel.contact = DmfStatusContactEnum.NORMALLY_OPEN.key;
                            dmfStatusChannel.contact_value = DmfStatusContactEnum.NORMALLY_OPEN.value;

                            dmfStatusChannel.cfgDigital = digitalChn;
                            return dmfStatusChannel;
                        }
                    }

                }
            }
        }

        // 默认
        dmfStatusChannel.type = DmfStatusTypeEnum.OTHER.key;
        // Reached when rules are null, none match, or none resolve to a flag with a type; the
        // channel then gets type OTHER and flag GENERAL.
        dmfStatusChannel.type_value = DmfStatusTypeEnum.OTHER.value;

        dmfStatusChannel.flag = DmfStatusFlagEnum.GENERAL.key;
        dmfStatusChannel.flag_value = DmfStatusFlagEnum.GENERAL.value;

        dmfStatusChannel.contact = DmfStatusContactEnum.NORMALLY_OPEN.key;
        dmfStatusChannel.contact_value = DmfStatusContactEnum.NORMALLY_OPEN.value;

        dmfStatusChannel.cfgDigital = digitalChn;

        return dmfStatusChannel;
    }
}
