/*
 * Aligns each voltage or current channel's primary/secondary pair with the transformer ratio
 * stored on the line that is its first related device. Channels flagged ACV are checked against
 * the line's TvP/TvS pair and ACC channels against TaP/TaS. The list's own objects are edited in
 * place, so nothing is returned, and a null list does nothing.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.common;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IChangePtCt;

import java.util.List;

public class CommonChangePtCt implements IChangePtCt {

    @Override
    public void changePtCt(List<AnalogOfRelatedDevice> analogs) {
        if (analogs != null) {
            for (AnalogOfRelatedDevice analog : analogs) {
                // Channels with no first device, or with one that is not an ILine, are left
                // untouched.
                if (analog.getiDeviceOne() == null || !(analog.getiDeviceOne() instanceof ILine)) {
                    continue;
                }
                ILine tempIline = (ILine) analog.getiDeviceOne();
                if (analog.flag.equals(DmfAnalogFlagEnum.ACV.key)) {
                    // Both secondaries must exceed 1e-7 and the line values must be non-null, so
                    // neither ratio divides by zero or calls floatValue on null.
                    if (analog.secondary > 0.0000001 && tempIline.getTvP() != null
                            && tempIline.getTvS() != null
                            && tempIline.getTvS().floatValue() > 0.0000001) {
                        // Replace the channel ratio with the line's PT ratio when they differ
                        if (Math.abs(analog.primary * 1.0f / analog.secondary
                                - tempIline.getTvP().floatValue() * 1.0f / tempIline.getTvS().floatValue()) > 0.0001) {
                            // Example: a channel at 1200/5 (240) against a line at 600/5 (120)
                            // differs, so primary becomes 600 and secondary 5. A channel at
                            // 2400/10 against 1200/5 has the same ratio and keeps its own numbers.
                            analog.primary = tempIline.getTvP().floatValue();
                            analog.secondary = tempIline.getTvS().floatValue();
                        }
                    }
                } else if (analog.flag.equals(DmfAnalogFlagEnum.ACC.key)) {
                    if (analog.secondary > 0.0000001 && tempIline.getTaP() != null
                            && tempIline.getTaS() != null
                            && tempIline.getTaS().floatValue() > 0.0000001) {
                        // Replace the channel ratio with the line's CT ratio when they differ
                        if (Math.abs(analog.primary * 1.0f / analog.secondary
                                - tempIline.getTaP().floatValue() * 1.0f / tempIline.getTaS().floatValue()) > 0.0001) {
                            analog.primary = tempIline.getTaP().floatValue();
                            analog.secondary = tempIline.getTaS().floatValue();
                        }
                    }
                }
            }
        }
    }

}
