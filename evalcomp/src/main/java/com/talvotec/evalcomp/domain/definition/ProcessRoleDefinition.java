/*
 * A named role inside a ProcessInstanciationDefinition (pid), holding the entity definitions
 * assigned to it and two flags. ProcessInstanciationDefinition.getInitRole reads initRole directly
 * and returns the first flagged role from a HashSet, so with several flagged roles the pick
 * depends on set order. getEntitiesByRole there matches roles by this name.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;

import java.util.HashSet;
import java.util.Set;

public class ProcessRoleDefinition extends EObject {

	
	public Set<EntityDefinitionAbstract> getEntityDefinitions() {
		return entityDefinitions;
	}
	public Long getId() {
		return id;
	}
	public boolean getInitRole() {
		return initRole;
	}
	public String getName() {
		return name;
	}
	public ProcessInstanciationDefinition getPid() {
		return pid;
	}
	public void setEntityDefinitions(
			Set<EntityDefinitionAbstract> entityDefinitions) {
		this.entityDefinitions = entityDefinitions;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setInitRole(boolean initRole) {
		this.initRole = initRole;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPid(ProcessInstanciationDefinition pid) {
		this.pid = pid;
	}
	Long id;
	String name;
	boolean initRole=false;
	/**
	 * Only stored and read in the shown code; nothing here limits entityDefinitions to one member.
	 */
	boolean singleMember=false;
	Set<EntityDefinitionAbstract> entityDefinitions=new HashSet<EntityDefinitionAbstract>();
	ProcessInstanciationDefinition pid;
	public boolean isSingleMember() {
		return singleMember;
	}
	public void setSingleMember(boolean singleMember) {
		this.singleMember = singleMember;
	}
}
