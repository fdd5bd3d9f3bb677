/*
 * Serializable dmf system configuration type declaring nothing beyond serialVersionUID.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

/**
 * dmf文件的系统配置项
 *
 */
public class DmfSysConfig implements Serializable {

    private static final long serialVersionUID = 8137138339120202571L;

}
