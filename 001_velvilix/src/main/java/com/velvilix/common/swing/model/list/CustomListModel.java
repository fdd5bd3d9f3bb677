/*
 * Fills a DefaultListModel with the given list's elements, in order. A null list yields an empty
 * model.
 */
package com.velvilix.common.swing.model.list;

import java.util.List;

import javax.swing.DefaultListModel;

public class CustomListModel<T> extends DefaultListModel<T>{

	private static final long serialVersionUID = 289981842497434860L;

	public  CustomListModel(List<T> objects) {
		if(objects!=null) {
			for (T t : objects) {
				addElement(t);
			}
			
		}
	}
}
