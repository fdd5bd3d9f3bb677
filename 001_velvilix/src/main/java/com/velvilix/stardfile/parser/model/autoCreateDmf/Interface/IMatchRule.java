/*
 * A single predicate that says whether a given string satisfies a rule.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

public interface IMatchRule {

	public boolean match(String s);

}
