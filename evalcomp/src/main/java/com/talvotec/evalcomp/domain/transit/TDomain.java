package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

/**
 * Transit form of a domain. Equality and hash use only id, like TReferentiel, so it can key the
 * map of TReferentiel.getCompetencesByDomains.
 */
public class TDomain extends EObject {
	Long id;
	String name;
	String description;

	@Override
	public boolean equals(Object obj) {
		try {
			TDomain o = (TDomain) obj;
			return (this.getId().equals(o.getId()));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return getId().intValue();
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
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
}
