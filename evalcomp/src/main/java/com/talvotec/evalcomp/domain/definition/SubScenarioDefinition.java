/*
 * Child scenario definition that keeps a parent link.
 */
package com.talvotec.evalcomp.domain.definition;

public class SubScenarioDefinition extends ScenarioDefinitionAbstract {

	public ScenarioDefinitionAbstract getParent() {
		return parent;
	}

	public void setParent(ScenarioDefinitionAbstract parent) {
		this.parent = parent;
	}

	ScenarioDefinitionAbstract parent;

	@Override
	public ScenarioDefinitionAbstract getTop(){
		// Follows parents recursively; the root has no parent and returns itself through the base
		// getTop.
		if(parent!=null){
			return parent.getTop();
		} else {
			return super.getTop();
		}
	}
}
