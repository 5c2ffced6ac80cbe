/*
 * A distinct subtype that adds nothing; all of its state and role logic is inherited.
 */
package com.talvotec.evalcomp.domain.instance;

public class ScenarioInstanceValidation extends
		ScenarioInstanceAbstract {



	

}
