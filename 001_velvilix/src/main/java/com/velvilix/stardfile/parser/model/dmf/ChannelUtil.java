/*
 * Static lookups that turn index values stored in configuration units into channel objects.
 * getStatusChannels and getAnalogChannels hand each lookup to the channel classes' indexByIdx.
 * getAnalogChannelByIdx searches a list itself, and isPtCt1 builds on it to test a channel's
 * ratio.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.util.ArrayList;
import java.util.List;

public class ChannelUtil {

    /**
     * 根据状态通道单元的状态索引值，获取实际对应的状态信息
     * 
     * @param dmfStatusChannels
     * @param dmfStaChns
     * @return
     */
    public static List<DmfStatusChannel> getStatusChannels(List<DmfStatusChannel> dmfStatusChannels,
            List<DmfStaChn> dmfStaChns) {
        // If either list is null the result is null, not an empty list; otherwise it has one entry
        // per dmfStaChns element, in the same order.
        if (dmfStaChns == null || dmfStatusChannels == null)
            return null;
        List<DmfStatusChannel> statusChannels = new ArrayList<DmfStatusChannel>();
        for (DmfStaChn dmfStaChn : dmfStaChns) {
            statusChannels.add(DmfStatusChannel.indexByIdx(dmfStatusChannels, dmfStaChn.idx_cfg));
        }
        return statusChannels;
    }

    /**
     * 根据交流支路单元设置信息，过滤出交流支路数据信息<br>
     * 电流根据交流支路单元中的电流索引
     * 
     * @param dmfAnalogChannels
     * @param dmfAccBran
     * @return
     */
    public static List<DmfAnalogChannel> getAnalogChannels(List<DmfAnalogChannel> dmfAnalogChannels,
            DmfAccBran dmfAccBran) {
        if (dmfAnalogChannels == null || dmfAccBran == null)
            return null;
        List<DmfAnalogChannel> filterdAnalogChannels = new ArrayList<DmfAnalogChannel>();
        // With non-null inputs the result always has four entries, in the order ia, ib, ic, in,
        // holding whatever indexByIdx returns for each index.
        DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ia_idx);
        filterdAnalogChannels.add(dmfAnalogChannel);
        dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ib_idx);
        filterdAnalogChannels.add(dmfAnalogChannel);
        dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ic_idx);
        filterdAnalogChannels.add(dmfAnalogChannel);
        dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.in_idx);
        filterdAnalogChannels.add(dmfAnalogChannel);
        return filterdAnalogChannels;
    }
    
    /**
     * 根据索引值获取对应的模拟量数据信息
     * 
     * @param analogChannels
     * @param idx
     * @return
     */
    public static DmfAnalogChannel getAnalogChannelByIdx(List<DmfAnalogChannel> analogChannels, int idx) {
        if (analogChannels == null || idx < 0) return null;
        //1.先按位置快速查找
        if(idx >= 1 && idx <= analogChannels.size()){
        	DmfAnalogChannel analogChannel = analogChannels.get(idx - 1);
            if (analogChannel.idx_cfg == idx) {
                return analogChannel;
            }
        }
        //2.效率比较低的方法(迭代整个表)
        for (DmfAnalogChannel analogChannel : analogChannels) {
            if (analogChannel.idx_cfg == idx) {
                return analogChannel;
            }
        }
        return null;
    }
    
    /**
     * 判断索引值对应的变比是否为1(二次值为0时也视为1)，找不到此索引时返回false
     * 
     * @param analogChannels
     * @param idx
     * @return
     */
    public static boolean isPtCt1(List<DmfAnalogChannel> analogChannels, int idx) {
        DmfAnalogChannel analogChannel = ChannelUtil.getAnalogChannelByIdx(analogChannels, idx);
        // A channel with secondary 0 counts as ratio 1, and a missing channel gives false; primary
        // 100 with secondary 100 gives true.
        if (analogChannel != null && (analogChannel.secondary == 0 || analogChannel.primary / analogChannel.secondary == 1)) {
            return true;
        } else {
            return false;
        }
    }
}
