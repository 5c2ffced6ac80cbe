/*
 * Abstract base for users and groups, holding their affectations, roles, definitions and subscribe
 * restrictions. getRoles lazily builds and caches the role set from the affectations, and hasRole
 * reads it. hasEOByRole reads the affectations directly. Equality rests on getUid, which
 * subclasses override.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.definition.EntityDefinitionAbstract;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.plan.SubscribeRestriction;

import java.util.HashSet;
import java.util.Set;

import net.sf.gilead.annotations.ServerOnly;

public abstract class Entity extends EObject {

	/**
	 * Status codes held in status. An entity starts as VALID (0).
	 */
	public static final int DELETED = 2;

	public static final String EXTERN = "E";

	public static final String INTERN = "I";

	public static final int NOTHERE = 3;
	public static final int OBSOLETE = 1;
	public static final int VALID = 0;
	@ServerOnly
	Set<Affectation> affectations;
	Set<Role> roles;
	Set<EntityDefinitionAbstract> entityDefinitions;
	Long id;
	String modifyTimeStamp;
	int status = VALID;
	Set<SubscribeRestriction> subscribeRestrictions;

	/**
	 * Equal only when the getUid values match and both objects are User instances or both are
	 * Group instances. Two entities of any other subclass never compare equal, even with the same
	 * uid.
	 */
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if ((o instanceof Entity) && this.getUid().equals(((Entity) o).getUid())) {
			if (((o instanceof User) && (this instanceof User)) || ((o instanceof Group) && (this instanceof Group))) {
				ret = true;
			}
		}
		return ret;
	}

	public Set<Affectation> getAffectations() {
		return affectations;
	}

	public abstract Set<User> getUsers();
	
	public Set<EntityDefinitionAbstract> getEntityDefinitions() {
		return entityDefinitions;
	}

	public Long getId() {
		return id;
	}

	public String getModifyTimeStamp() {
		return modifyTimeStamp;
	}

	/**
	 * Rebuilds when roles is null or empty, adding each affectation's role to a new set that
	 * becomes the cache. A non-empty set given to setRoles is kept as is. With no affectations the
	 * cache is an empty set, which is rebuilt on the next call. An exception during the build
	 * leaves roles as it was.
	 */
	public Set<Role> getRoles() {
		if ((roles == null) || roles.isEmpty()) {
			final Set<Role> sr = new HashSet<>();
			try {
				if (affectations != null) {
					for (final Affectation a : affectations) {
						sr.add(a.getRole());
					}
				}
				roles = sr;
			} catch (final Exception e) {

			}
		}
		return roles;
	}

	public int getStatus() {
		return status;
	}

	public String getUid() {
		return "";
	}

	/**
	 * True when some affectation carries the named role and an evaluation object whose id equals
	 * EO's id. Affectations without an evaluation object are skipped.
	 */
	public boolean hasEOByRole(String role, EvaluationObject EO) {

		for (Affectation a : affectations) {
			if (a.getEvaluationObject() != null) {
				if (a.getRole().getName().equals(role)) {
					if (a.getEvaluationObject().getId().equals(EO.getId())) {
						return true;
					}
				}
			}

		}
		return false;

	}

	/**
	 * Goes through getRoles, so it may trigger the lazy role build.
	 */
	public boolean hasRole(String role) {
		for (final Role r : getRoles()) {
			if (r.getName().equals(role)) {
				return true;
			}
		}
		return false;
	}

	public void setAffectations(Set<Affectation> affectations) {
		this.affectations = affectations;
	}

	public void setEntityDefinitions(Set<EntityDefinitionAbstract> entityDefinitions) {
		this.entityDefinitions = entityDefinitions;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setModifyTimeStamp(String modifyTimeStamp) {
		this.modifyTimeStamp = modifyTimeStamp;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	public Set<SubscribeRestriction> getSubscribeRestrictions() {
		return this.subscribeRestrictions;
	}

	public void setSubscribeRestrictions(Set<SubscribeRestriction> subscribeRestrictions) {
		this.subscribeRestrictions = subscribeRestrictions;
	};
}
