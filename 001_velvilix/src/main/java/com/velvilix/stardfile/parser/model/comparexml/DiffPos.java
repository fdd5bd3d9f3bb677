package com.velvilix.stardfile.parser.model.comparexml;

/**
 * 比较结果中的差异位置
 */
public class DiffPos {
}
