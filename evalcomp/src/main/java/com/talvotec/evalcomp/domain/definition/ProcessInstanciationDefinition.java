package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Entity;

import java.util.HashSet;
import java.util.Set;

public class ProcessInstanciationDefinition extends EObject {
	public Long getId() {
		return id;
	}
	/**
	 * Returns the first role with initRole set, or null. If several roles have it set, the HashSet
	 * order decides.
	 */
	public ProcessRoleDefinition getInitRole(){
		ProcessRoleDefinition init=null;
		for(ProcessRoleDefinition prd:processRoleDefinitions){
			if(prd.initRole){
				init=prd;
				break;
			}
		}
		return init;
	}
	public Set<ProcessRoleDefinition> getProcessRoleDefinitions() {
		return processRoleDefinitions;
	}
	public Set<Property> getProperties() {
		return properties;
	}
	/**
	 * Select properties by type. A property matches when its type equals the given type
	 * or starts with the given type followed by "-".
	 *  
	 * @param type The property type, e.g. "ACTIVITY".
	 * @return the list of the properties with the same type.
	 */
	public Set<Property> getPropertiesByType(String type){
		Set<Property> sp=new HashSet<Property>();
		for(Property p:properties){
			// The "-" suffix rule means "ACTIVITY" matches "ACTIVITY" and "ACTIVITY-SUB" but not
			// "ACTIVITYX". Properties with a null type are skipped.
			if(p.getType()!=null&&(p.getType().equals(type)||p.getType().startsWith(type+"-"))){
				sp.add(p);
			}
		}
		return sp;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setProcessRoleDefinitions(
			Set<ProcessRoleDefinition> processRoleDefinitions) {
		this.processRoleDefinitions = processRoleDefinitions;
	}
	public void setProperties(Set<Property> properties) {
		this.properties = properties;
	}
	public ScenarioDefinitionAbstract getScenarioDefinitionAbstract() {
		return scenarioDefinitionAbstract;
	}
	public void setScenarioDefinitionAbstract(
			ScenarioDefinitionAbstract scenarioDefinitionAbstract) {
		this.scenarioDefinitionAbstract = scenarioDefinitionAbstract;
	}
	Long id;
	String[] widgetClasses;
	Set<ProcessRoleDefinition> processRoleDefinitions=new HashSet<ProcessRoleDefinition>();
	Set<Property> properties=new HashSet<Property>();
	ScenarioDefinitionAbstract scenarioDefinitionAbstract;
	/**
	 * Returns null, not an empty set, when no role has this name. If several roles share the name,
	 * the entities of all of them are returned.
	 */
	public Set<Entity> getEntitiesByRole(String role){
		Set<Entity> entities=null;
		for(ProcessRoleDefinition prd:processRoleDefinitions){
			if(prd.getName().equals(role)){
				if(entities==null) entities=new HashSet<Entity>();
				for(EntityDefinitionAbstract EDA:prd.getEntityDefinitions()){
					entities.addAll(EDA.getEntites());
				}
			}
		}
		return entities;
	}
	public String[] getWidgetClasses() {
		return widgetClasses;
	}
	public void setWidgetClasses(String[] widgetClasses) {
		this.widgetClasses = widgetClasses;
	}
}
