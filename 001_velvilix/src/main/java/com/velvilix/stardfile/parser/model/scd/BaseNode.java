/*
 * Serializable base for SCD model nodes holding a route URI, a name and a voltage; the no-argument
 * constructor keeps the defaults of an empty URI, a null name and 220, and toString returns the
 * name.
 */
package com.velvilix.stardfile.parser.model.scd;

import java.io.Serializable;

/**
 * scd节点基类:通用
 */
public class BaseNode implements Serializable {

    private static final long serialVersionUID = 1992069969688763562L;

    /**
     * 路由地址
     */
    public String rSclUri = "";

    /**
     * 名称
     */
    public String name;

    /**
     * 电压
     */
    public int voltage = 220;

    public BaseNode() {
    }

    /**
     * @param rSrcUri       路由地址
     * @param name          名称
     * @param voltage		电压
     */
    public BaseNode(String rSrcUri, String name, int voltage) {
        this.rSclUri = rSrcUri;
        this.name = name;
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        return name;
    }
}
