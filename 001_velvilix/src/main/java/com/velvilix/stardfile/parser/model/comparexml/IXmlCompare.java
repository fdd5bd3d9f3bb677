/*
 * Contract for comparing two XML strings under optional filter rules, reporting parse failures as
 * DocumentException.
 */
package com.velvilix.stardfile.parser.model.comparexml;

import org.dom4j.DocumentException;

public interface IXmlCompare {
	public XmlCompareRst xmlCompare(String content1,String content2,CompareRule[] outRules) throws DocumentException;
}
