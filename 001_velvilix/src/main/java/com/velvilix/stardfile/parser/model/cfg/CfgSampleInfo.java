/*
 * Holds one sampling-rate line of a CFG file, a rate and the last sample number it covers, and
 * parses runs of such lines. toArray calls toClass line by line and stops at the first line whose
 * first field is an nn/nn/nnnn date, which ends the rate lines.
 */
package com.velvilix.stardfile.parser.model.cfg;

import com.velvilix.common.tool.StringOpt;

import java.io.Serializable;

/**
 * CFG文件采样率信息
 * 
 */
public class CfgSampleInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 7683694013144148186L;

    /*
     * 采样率 samp 为一组，endsamp 为对应的最后一笔录
     */
    public int samp;

    /*
     * 结束笔录
     */
    public int endsamp;

    /**
     * 复制
     * 
     * @return 复制的采样率信息
     * @throws CloneNotSupportedException
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // All fields are ints, so the copy from Object.clone is complete.
        return super.clone();
    }

    /**
     * 解析一行采样率信息
     * 
     * @param strInfo
     *            要分析的字符串
     * @return 采样率信息；该行为日期时返回null
     */
    public static CfgSampleInfo toClass(String strInfo) {
        CfgSampleInfo sampleInfo = new CfgSampleInfo();
        // Splits on an ASCII or a full-width comma; a date in the first field means this is not a
        // rate line.
        String[] contents = strInfo.split(",|，");
        String firstStr = contents[0].trim();
        if (firstStr.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return null;
        }
        sampleInfo.samp = Integer.parseInt(StringOpt.getDigitFromCharacter(firstStr));
        // A line with only one field throws ArrayIndexOutOfBoundsException here.
        sampleInfo.endsamp = Integer.parseInt(StringOpt.getDigitFromCharacter(contents[1].trim()));
        return sampleInfo;
    }

    /**
     * 解析多行采样率信息，遇到日期行时截止
     * 
     * @param strInfo
     *            要分析的字符串
     * @param startIndex
     *            起始索引
     * @param num
     *            要分析的行数
     * @param micro99
     *            是否为1999版格式（未使用）
     * @return 采样率信息数组
     */
    public static CfgSampleInfo[] toArray(String[] strInfo, int startIndex, int num, boolean micro99) {
        // strInfo must hold startIndex + num lines unless a date line comes earlier. After i rate
        // lines and a date, a new array of length i with copies of those entries is returned, so
        // the result has no null slots.
        CfgSampleInfo[] sampleInfos = new CfgSampleInfo[num];
        for (int i = 0; i < num; i++) {
            CfgSampleInfo sampleInfo = toClass(strInfo[i + startIndex]);
            if (sampleInfo == null) {
                CfgSampleInfo[] newSampleInfos = new CfgSampleInfo[i];
                for (int j = 0; j < i; j++) {
                    newSampleInfos[j] = new CfgSampleInfo();
                    newSampleInfos[j].endsamp = sampleInfos[j].endsamp;
                    newSampleInfos[j].samp = sampleInfos[j].samp;
                }
                return newSampleInfos;
            } else {
                sampleInfos[i] = sampleInfo;
            }
        }
        return sampleInfos;
    }
}
