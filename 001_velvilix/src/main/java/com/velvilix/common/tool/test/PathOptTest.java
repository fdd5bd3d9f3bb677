/*
 * A JUnit 3 TestCase subclass that declares no test methods.
 */
package com.velvilix.common.tool.test;

import junit.framework.TestCase;

public class PathOptTest extends TestCase{

}
