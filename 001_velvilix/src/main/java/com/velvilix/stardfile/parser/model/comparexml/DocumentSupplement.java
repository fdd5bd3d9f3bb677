package com.velvilix.stardfile.parser.model.comparexml;

/**
 * 文档比较时补充的内容
 */
public class DocumentSupplement {
}
