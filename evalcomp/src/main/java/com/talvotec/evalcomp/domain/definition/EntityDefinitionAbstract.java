package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.User;

import java.util.HashSet;
import java.util.Set;

/**
 * The entities (users and groups) that fill one process role definition.
 */
public abstract class EntityDefinitionAbstract extends EObject {
	Long id;
	ProcessRoleDefinition processRoleDefinition;
	Set<Entity> entites = new HashSet<Entity>();

	public Long getId() {
		return id;
	}

	public ProcessRoleDefinition getProcessRoleDefinition() {
		return processRoleDefinition;
	}

	public Set<Entity> getEntites() {
		return entites;
	}

	/**
	 * The users of every entity: a user stands for itself, a group for its members. A new set is
	 * built on each call.
	 */
	public Set<User> getUsers() {
		Set<User> su = new HashSet<User>();
		for (Entity e : entites) {
			su.addAll(e.getUsers());
		}
		return su;
	}

	/**
	 * True when the role definition filled here is the init role of its process.
	 */
	public boolean isAssociateWithInitRoleDefinition() {
		return processRoleDefinition != null && processRoleDefinition.getInitRole();
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setProcessRoleDefinition(ProcessRoleDefinition processRoleDefinition) {
		this.processRoleDefinition = processRoleDefinition;
	}

	public void setEntites(Set<Entity> entites) {
		this.entites = entites;
	}
}
