package com.velvilix.stardfile.parser.model.comparexml;

/**
 * xml 比较结果
 */
public class XmlCompareRst {
}
