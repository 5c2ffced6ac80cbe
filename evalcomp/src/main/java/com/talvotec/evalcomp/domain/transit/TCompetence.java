/*
 * Holds a competence's id, name, description, required flag and domain as plain fields set through
 * accessors.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

/**
 * Transit form of a competence. Equality and hash use only id, like TReferentiel, since it keys
 * TReferentiel's competence maps.
 */
public class TCompetence extends EObject {
	Long id;
	String name;
	String description;
	boolean required = false;
	TDomain domain;

	@Override
	public boolean equals(Object obj) {
		// Any exception, such as a ClassCastException for another type or a NullPointerException
		// on a null id or null argument, gives false. A subclass instance with the same id counts
		// as equal.
		try {
			TCompetence o = (TCompetence) obj;
			return (this.getId().equals(o.getId()));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the id, so ids 1 and 4294967297 share a hash while equals
		// still tells them apart; a null id throws NullPointerException.
		return getId().intValue();
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public TDomain getDomain() {
		return domain;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setDomain(TDomain domain) {
		this.domain = domain;
	}
}
