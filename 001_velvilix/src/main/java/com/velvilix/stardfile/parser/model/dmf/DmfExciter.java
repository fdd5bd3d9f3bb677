/*
 * Serializable type with no fields or methods beyond its serial version.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

public class DmfExciter implements Serializable{
	
	private static final long serialVersionUID = -8231624673597472974L;
}
