/*
 * Declares the public class D5000Column, which has no declared members.
 */
package com.velvilix.stardfile.parser.model.d5000;

public class D5000Column {

}
