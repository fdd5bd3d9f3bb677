/*
 * Answers position questions about a CFG file whose sampling is split into segments, each ending
 * at the sample number in its endsamp. Each segment lookup scans cfgFile.sampInfos in order and
 * takes the first segment whose endsamp is at or past the position, so segments must be listed in
 * ascending endsamp order. getPos combines a position's rate with these segment bounds to step by
 * cycles, recursing across segment borders. A separate lookup filters digital channels by regular
 * expression.
 */
package com.velvilix.stardfile.parser.model.cfg;

import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CFG文件工具类
 * 
 */
public class CfgFileUtil {

    /**
     * CFG文件
     */
    private CfgFile cfgFile;

    /**
     * 实例化一个CFG文件工具
     * 
     * @param cfg
     *            CFG文件
     * @return CFG文件工具
     */
    public static CfgFileUtil useCfgFile(CfgFile cfg) {
        CfgFileUtil cfgFileUtil = new CfgFileUtil();
        cfgFileUtil.cfgFile = cfg;
        return cfgFileUtil;
    }

    /**
     * 返回笔录所在采样率段的索引
     * 
     * @param pos
     *            笔录位置
     * @return 对应CFG文件中的采样频率节点索引
     */
    public int getSampleInfoIndex(int pos) {
        // A position past the last endsamp matches no segment and gives -1, which callers must
        // check before indexing.
        for (int i = 0; i < cfgFile.sampInfos.length; i++) {
            if (pos <= cfgFile.sampInfos[i].endsamp) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回笔录所在采样率段的比例
     * 
     * @param pos
     *            笔录位置
     * @return 对应的于该采样率段的比例
     */
    public float getCurrentSamplePercent(int pos) {
        for (int i = 0; i < cfgFile.sampInfos.length; i++) {
            if (pos <= cfgFile.sampInfos[i].endsamp) {
                if (i == 0) {
                    // The 0.1 factors cancel, leaving the fraction of the segment covered. With
                    // segment ends 1000 and 3000, pos 2000 gives (2000 - 1000) / (3000 - 1000) =
                    // 0.5.
                    return (float) ((pos) * 0.1
                            / cfgFile.sampInfos[i].endsamp / 0.1);
                } else {
                    return (float) ((pos - cfgFile.sampInfos[i - 1].endsamp)
                            * 0.1
                            / (cfgFile.sampInfos[i].endsamp - cfgFile.sampInfos[i - 1].endsamp) / 0.1);
                }

            }
        }
        return 0f;
    }

    /**
     * 返回笔录所在采样率段的起始笔录号
     * 
     * @param pos
     *            笔录位置
     * @return 笔录所在采样率段的起始笔录号
     */
    public int getSampRateStartPos(int pos) {
        for (int i = 0; i < cfgFile.sampInfos.length; i++) {
            if (pos <= cfgFile.sampInfos[i].endsamp) {
                if (i == 0) {
                    // Sample numbers are 1-based, so the first segment starts at 1 and each later
                    // one starts just after the previous endsamp.
                    return 1;
                } else {
                    return cfgFile.sampInfos[i - 1].endsamp + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 返回笔录所在采样率段的终止笔录号
     * 
     * @param pos
     *            笔录位置
     * @return 笔录所在采样率段的终止笔录号
     */
    public int getSampRateEndPos(int pos) {
        for (CfgSampleInfo sampInfo : cfgFile.sampInfos) {
            if (pos <= sampInfo.endsamp) {
                return sampInfo.endsamp;
            }
        }
        return -1;
    }

    /**
     * 返回笔录前/后指定周波数的笔录位置
     * 
     * @param pos
     *            起始笔录
     * @param before
     *            true：返回笔录之前；false：返回笔录之后
     * @param waveNum
     *            笔录前后间隔的周波数
     * @return 笔录前/后指定周波数的笔录位置
     */
    public int getPos(int pos, boolean before, float waveNum) {
        if (before) {
            // One cycle spans sampRate / cfgFile.lf samples; with rate 1000 and lf 50 that is 20
            // samples, so waveNum 5 moves 100 samples.
            int sampRate = cfgFile.getSampRate(pos);
            int posOfSampleRate = getSampRateStartPos(pos);
            if (pos - (int) (waveNum * (sampRate / cfgFile.lf)) <= 0) {
                return 1;
            } else if (pos - (int) (waveNum * (sampRate / cfgFile.lf)) >= posOfSampleRate) {
                return pos - (int) (waveNum * (sampRate / cfgFile.lf));
            } else {
                // The step leaves the segment, so the cycles already covered are subtracted and
                // the rest is taken from the previous segment's last sample at that segment's
                // rate. Example: start 1001, pos 1050, 20 samples per cycle, waveNum 5 gives 950,
                // below 1001, so it recurses at 1000 with 5 - 49 / 20 = 2.55 cycles.
                return getPos(posOfSampleRate - 1, before, waveNum
                        - (pos - posOfSampleRate) / ((float) sampRate / (float) cfgFile.lf));
            }
        } else {
            int sampRate = cfgFile.getSampRate(pos);
            int posOfSampleRate = getSampRateEndPos(pos);
            // Stepping forward never passes the last sample of the last segment; that sample is
            // returned instead.
            if (pos + (int) (waveNum * (sampRate / cfgFile.lf)) >= cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp) {
                return cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp;
            } else if (pos + (int) (waveNum * (sampRate / cfgFile.lf)) <= posOfSampleRate) {
                return pos + (int) (waveNum * ((float) sampRate / (float) cfgFile.lf));
            } else {
                return getPos(posOfSampleRate + 1, before, waveNum
                        - (posOfSampleRate - pos) / ((float) sampRate / (float) cfgFile.lf));
            }
        }
    }

    /**
     * 根据正则表达式返回对应的数字量信息
     * 
     * @param regex
     *            正则表达式
     * @return 返回符合条件的数字量信息
     */
    public List<DmfStaChn> getDmfStaChnByRegularExp(String regex) {
        Pattern pattern = Pattern.compile(regex);
        List<DmfStaChn> staChns = new ArrayList<>();
        // No digital channels gives an empty list, not null. find() accepts a match anywhere in
        // ch_id, so a whole-name match needs ^ and $ in the pattern.
        if (cfgFile.digitalChns != null) {
            for (CfgDigitalChn cfgDigtalChn : cfgFile.digitalChns) {
                Matcher matcher = pattern.matcher(cfgDigtalChn.ch_id);
                if (matcher.find()) {
                    staChns.add(new DmfStaChn(cfgDigtalChn.Dn));
                }
            }
        }
        return staChns;
    }
}
