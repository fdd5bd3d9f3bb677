/*
 * Facade holding a pluggable IXmlCompare engine, which is given at construction and can be
 * replaced through the setter; its xmlCompare takes separate rule arrays for each document.
 */
package com.velvilix.stardfile.parser.model.comparexml;

/**
 * 
 * 外观:
 * 检查输入的xml文件的格式(文件头,文件尾等),
 * 使用输入它的比较引擎就行比较,生成比较结果
 * @param iXmlCompare 具体的比较算法接口,接口实现类能自定义比较格式和算法
 */
public class FinalXmlCompare {
	private IXmlCompare iXmlCompare;
	
	public FinalXmlCompare(IXmlCompare iXmlCompare){
		this.iXmlCompare = iXmlCompare;
	}
	public DiffPos xmlCompare(String content1,CompareRule[] outRules1,String content2,CompareRule[] outRules2) throws XmlFormatException{
		
		return null;
	}
	public IXmlCompare getiXmlCompare() {
		return iXmlCompare;
	}
	public void setiXmlCompare(IXmlCompare iXmlCompare) {
		this.iXmlCompare = iXmlCompare;
	}
}
